/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.valueobject;

/**
 * メソッドのパラメータです。
 */
public class BlancoCgParameter {
    /**
     * パラメータ名。
     */
    private final String fName;

    /**
     * 型の名前(完全修飾名またはプリミティブ型名)。
     */
    private final String fType;

    /**
     * 説明。
     */
    private final String fDescription;

    /**
     * パラメータを作成します。
     *
     * @param argName
     *            パラメータ名
     * @param argType
     *            型の名前
     * @param argDescription
     *            説明
     */
    public BlancoCgParameter(final String argName, final String argType,
            final String argDescription) {
        fName = argName;
        fType = argType;
        fDescription = argDescription;
    }

    /**
     * パラメータ名を取得します。
     *
     * @return パラメータ名
     */
    public String getName() {
        return fName;
    }

    /**
     * 型の名前を取得します。
     *
     * @return 型の名前
     */
    public String getType() {
        return fType;
    }

    /**
     * 説明を取得します。
     *
     * @return 説明
     */
    public String getDescription() {
        return fDescription;
    }
}
