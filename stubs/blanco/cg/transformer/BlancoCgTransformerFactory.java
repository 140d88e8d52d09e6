/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.transformer;

/**
 * ソースコードのモデルを書き出すトランスフォーマを提供します。
 */
public class BlancoCgTransformerFactory {
    /**
     * Java ソースコードを書き出すトランスフォーマを取得します。
     *
     * @return トランスフォーマ
     */
    public static BlancoCgJavaSourceTransformer getJavaSourceTransformer() {
        return new BlancoCgJavaSourceTransformer();
    }
}
