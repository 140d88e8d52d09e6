/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg;

import blanco.cg.valueobject.BlancoCgClass;
import blanco.cg.valueobject.BlancoCgField;
import blanco.cg.valueobject.BlancoCgMethod;
import blanco.cg.valueobject.BlancoCgParameter;
import blanco.cg.valueobject.BlancoCgSourceFile;
import blanco.cg.valueobject.BlancoCgType;

/**
 * ソースコードのモデルを構成するオブジェクトを作成するファクトリです。
 */
public class BlancoCgObjectFactory {
    /**
     * ファクトリのインスタンスを取得します。
     *
     * @return ファクトリのインスタンス
     */
    public static BlancoCgObjectFactory getInstance() {
        return new BlancoCgObjectFactory();
    }

    /**
     * ソースファイルを作成します。
     *
     * @param argPackage
     *            パッケージ名
     * @param argDescription
     *            説明
     * @return ソースファイル
     */
    public BlancoCgSourceFile createSourceFile(final String argPackage,
            final String argDescription) {
        return new BlancoCgSourceFile(argPackage, argDescription);
    }

    /**
     * クラスを作成します。
     *
     * @param argName
     *            クラス名
     * @param argDescription
     *            説明
     * @return クラス
     */
    public BlancoCgClass createClass(final String argName,
            final String argDescription) {
        return new BlancoCgClass(argName, argDescription);
    }

    /**
     * 型を作成します。
     *
     * @param argName
     *            型の完全修飾名
     * @return 型
     */
    public BlancoCgType createType(final String argName) {
        return new BlancoCgType(argName, null);
    }

    /**
     * フィールドを作成します。
     *
     * @param argName
     *            フィールド名
     * @param argType
     *            型の名前
     * @param argDescription
     *            説明
     * @return フィールド
     */
    public BlancoCgField createField(final String argName,
            final String argType, final String argDescription) {
        return new BlancoCgField(argName, argType, argDescription);
    }

    /**
     * メソッドを作成します。
     *
     * @param argName
     *            メソッド名
     * @param argDescription
     *            説明
     * @return メソッド
     */
    public BlancoCgMethod createMethod(final String argName,
            final String argDescription) {
        return new BlancoCgMethod(argName, argDescription);
    }

    /**
     * パラメータを作成します。
     *
     * @param argName
     *            パラメータ名
     * @param argType
     *            型の名前
     * @param argDescription
     *            説明
     * @return パラメータ
     */
    public BlancoCgParameter createParameter(final String argName,
            final String argType, final String argDescription) {
        return new BlancoCgParameter(argName, argType, argDescription);
    }

    /**
     * 送出する例外を作成します。
     *
     * @param argType
     *            例外の完全修飾名
     * @param argDescription
     *            説明
     * @return 例外の型
     */
    public BlancoCgType createException(final String argType,
            final String argDescription) {
        return new BlancoCgType(argType, argDescription);
    }

    /**
     * 戻り値を作成します。
     *
     * @param argType
     *            戻り値の型の名前
     * @param argDescription
     *            説明
     * @return 戻り値の型
     */
    public BlancoCgType createReturn(final String argType,
            final String argDescription) {
        return new BlancoCgType(argType, argDescription);
    }
}
