/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.valueobject;

import java.util.ArrayList;
import java.util.List;

/**
 * 1つの Java ソースファイルです。
 */
public class BlancoCgSourceFile {
    /**
     * パッケージ名。
     */
    private final String fPackage;

    /**
     * 説明。
     */
    private final String fDescription;

    /**
     * 言語ドキュメント。
     */
    private final BlancoCgLangDoc fLangDoc = new BlancoCgLangDoc();

    /**
     * 明示的に import するクラスの完全修飾名の一覧。
     */
    private final List<String> fImportList = new ArrayList<String>();

    /**
     * クラスの一覧。
     */
    private final List<BlancoCgClass> fClassList = new ArrayList<BlancoCgClass>();

    /**
     * ソースファイルを作成します。
     *
     * @param argPackage
     *            パッケージ名
     * @param argDescription
     *            説明
     */
    public BlancoCgSourceFile(final String argPackage,
            final String argDescription) {
        fPackage = argPackage;
        fDescription = argDescription;
    }

    /**
     * パッケージ名を取得します。
     *
     * @return パッケージ名
     */
    public String getPackage() {
        return fPackage;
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
     * import するクラスの一覧を取得します。
     *
     * @return import するクラスの一覧
     */
    public List<String> getImportList() {
        return fImportList;
    }

    /**
     * クラスの一覧を取得します。
     *
     * @return クラスの一覧
     */
    public List<BlancoCgClass> getClassList() {
        return fClassList;
    }
}
