/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.valueobject;

/**
 * 型とその説明です。継承するクラス、メソッドの戻り値、送出する例外を表します。
 */
public class BlancoCgType {
    /**
     * 型の名前(完全修飾名またはプリミティブ型名)。
     */
    private final String fName;

    /**
     * 説明。
     */
    private final String fDescription;

    /**
     * 型を作成します。
     *
     * @param argName
     *            型の名前
     * @param argDescription
     *            説明
     */
    public BlancoCgType(final String argName, final String argDescription) {
        fName = argName;
        fDescription = argDescription;
    }

    /**
     * 型の名前を取得します。
     *
     * @return 型の名前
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
}
