/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.valueobject;

import java.util.ArrayList;
import java.util.List;

/**
 * クラスのメソッド(またはコンストラクタ)です。
 */
public class BlancoCgMethod {
    /**
     * メソッド名。
     */
    private final String fName;

    /**
     * 説明。
     */
    private final String fDescription;

    /**
     * パラメータの一覧。
     */
    private final List<BlancoCgParameter> fParameterList = new ArrayList<BlancoCgParameter>();

    /**
     * 送出する例外の一覧。
     */
    private final List<BlancoCgType> fThrowList = new ArrayList<BlancoCgType>();

    /**
     * 本体の行の一覧。
     */
    private final List<String> fLineList = new ArrayList<String>();

    /**
     * 戻り値。未設定なら void です。
     */
    private BlancoCgType fReturn = null;

    /**
     * static かどうか。
     */
    private boolean fStatic = false;

    /**
     * コンストラクタかどうか。
     */
    private boolean fConstructor = false;

    /**
     * メソッドを作成します。
     *
     * @param argName
     *            メソッド名
     * @param argDescription
     *            説明
     */
    public BlancoCgMethod(final String argName, final String argDescription) {
        fName = argName;
        fDescription = argDescription;
    }

    /**
     * メソッド名を取得します。
     *
     * @return メソッド名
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
     * パラメータの一覧を取得します。
     *
     * @return パラメータの一覧
     */
    public List<BlancoCgParameter> getParameterList() {
        return fParameterList;
    }

    /**
     * 送出する例外の一覧を取得します。
     *
     * @return 送出する例外の一覧
     */
    public List<BlancoCgType> getThrowList() {
        return fThrowList;
    }

    /**
     * 本体の行の一覧を取得します。
     *
     * @return 本体の行の一覧
     */
    public List<String> getLineList() {
        return fLineList;
    }

    /**
     * 戻り値を設定します。
     *
     * @param arg
     *            戻り値
     */
    public void setReturn(final BlancoCgType arg) {
        fReturn = arg;
    }

    /**
     * 戻り値を取得します。
     *
     * @return 戻り値。未設定なら null
     */
    public BlancoCgType getReturn() {
        return fReturn;
    }

    /**
     * static かどうかを設定します。
     *
     * @param arg
     *            static かどうか
     */
    public void setStatic(final boolean arg) {
        fStatic = arg;
    }

    /**
     * static かどうか。
     *
     * @return static かどうか
     */
    public boolean getStatic() {
        return fStatic;
    }

    /**
     * コンストラクタかどうかを設定します。
     *
     * @param arg
     *            コンストラクタかどうか
     */
    public void setConstructor(final boolean arg) {
        fConstructor = arg;
    }

    /**
     * コンストラクタかどうか。
     *
     * @return コンストラクタかどうか
     */
    public boolean getConstructor() {
        return fConstructor;
    }
}
