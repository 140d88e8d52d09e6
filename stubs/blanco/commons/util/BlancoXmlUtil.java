/*
 * 代替実装: blanco.commons.util の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.commons.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML の DOM を扱うユーティリティです。
 */
public class BlancoXmlUtil {
    /**
     * 要素の下にある、指定の名前の最初の要素のテキストを取得します。
     *
     * @param argElement
     *            検索の起点となる要素
     * @param argTagName
     *            要素名
     * @return テキスト。その名前の要素がなければ null
     */
    public static String getTextContent(final Element argElement,
            final String argTagName) {
        final Node node = argElement.getElementsByTagName(argTagName).item(0);
        return node == null ? null : node.getTextContent();
    }
}
