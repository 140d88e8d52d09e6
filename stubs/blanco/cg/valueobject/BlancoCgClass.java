/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.valueobject;

import java.util.ArrayList;
import java.util.List;

/**
 * ソースファイルに含まれるクラスです。
 */
public class BlancoCgClass {
    /**
     * クラス名。
     */
    private final String fName;

    /**
     * 説明。
     */
    private final String fDescription;

    /**
     * 言語ドキュメント。
     */
    private final BlancoCgLangDoc fLangDoc = new BlancoCgLangDoc();

    /**
     * 継承するクラスの一覧。
     */
    private final List<BlancoCgType> fExtendClassList = new ArrayList<BlancoCgType>();

    /**
     * フィールドの一覧。
     */
    private final List<BlancoCgField> fFieldList = new ArrayList<BlancoCgField>();

    /**
     * メソッドの一覧。
     */
    private final List<BlancoCgMethod> fMethodList = new ArrayList<BlancoCgMethod>();

    /**
     * abstract かどうか。
     */
    private boolean fAbstract = false;

    /**
     * クラスを作成します。
     *
     * @param argName
     *            クラス名
     * @param argDescription
     *            説明
     */
    public BlancoCgClass(final String argName, final String argDescription) {
        fName = argName;
        fDescription = argDescription;
    }

    /**
     * クラス名を取得します。
     *
     * @return クラス名
     */
    public String getName() {
        return fName;
    }

    /**
     * 説明を取得します。
     *
     * @return 説明
     */
    public String getDescription() {
        return fDescription;
    }

    /**
     * 言語ドキュメントを取得します。
     *
     * @return 言語ドキュメント
     */
    public BlancoCgLangDoc getLangDoc() {
        return fLangDoc;
    }

    /**
     * 継承するクラスの一覧を取得します。
     *
     * @return 継承するクラスの一覧
     */
    public List<BlancoCgType> getExtendClassList() {
        return fExtendClassList;
    }

    /**
     * フィールドの一覧を取得します。
     *
     * @return フィールドの一覧
     */
    public List<BlancoCgField> getFieldList() {
        return fFieldList;
    }

    /**
     * メソッドの一覧を取得します。
     *
     * @return メソッドの一覧
     */
    public List<BlancoCgMethod> getMethodList() {
        return fMethodList;
    }

    /**
     * abstract かどうかを設定します。
     *
     * @param arg
     *            abstract かどうか
     */
    public void setAbstract(final boolean arg) {
        fAbstract = arg;
    }

    /**
     * abstract かどうか。
     *
     * @return abstract かどうか
     */
    public boolean getAbstract() {
        return fAbstract;
    }
}
