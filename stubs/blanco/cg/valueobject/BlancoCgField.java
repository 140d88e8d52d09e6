/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.valueobject;

/**
 * クラスのフィールドです。名前、型、説明はパラメータと同じ形で持ちます。
 */
public class BlancoCgField extends BlancoCgParameter {
    /**
     * static かどうか。
     */
    private boolean fStatic = false;

    /**
     * フィールドを作成します。
     *
     * @param argName
     *            フィールド名
     * @param argType
     *            型の名前
     * @param argDescription
     *            説明
     */
    public BlancoCgField(final String argName, final String argType,
            final String argDescription) {
        super(argName, argType, argDescription);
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
}
