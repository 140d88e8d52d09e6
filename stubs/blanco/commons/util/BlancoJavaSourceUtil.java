/*
 * 代替実装: blanco.commons.util の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.commons.util;

/**
 * Java ソースコードを書くためのユーティリティです。
 */
public class BlancoJavaSourceUtil {
    /**
     * 文字列を Javadoc の中に置けるようにします。<br>
     * '&amp;'、'&lt;'、'&gt;' を実体参照にし、コメントを閉じないよう "*&#47;" の '/' も実体参照にします。
     *
     * @param argText
     *            文字列
     * @return Javadoc に置ける文字列
     */
    public static String escapeStringAsJavaDoc(final String argText) {
        return argText.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("*/", "*&#47;");
    }
}
