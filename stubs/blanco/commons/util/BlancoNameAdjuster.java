/*
 * 代替実装: blanco.commons.util の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.commons.util;

/**
 * 名前を Java の名前の形に整えるユーティリティです。
 */
public class BlancoNameAdjuster {
    /**
     * 名前から Java のクラス名を作ります。<br>
     * 先頭の文字を大文字にし、Java の識別子に使えない文字('-'、' '、'.' など)は除いて、その次の文字を大文字にします。
     * 例: "sample" は Sample、"my-editor" は MyEditor になります。
     *
     * @param argName
     *            名前
     * @return クラス名
     */
    public static String toClassName(final String argName) {
        final StringBuilder result = new StringBuilder();
        boolean isUpper = true;
        for (char letter : argName.toCharArray()) {
            if (Character.isJavaIdentifierPart(letter) == false) {
                isUpper = true;
                continue;
            }
            result.append(isUpper ? Character.toUpperCase(letter) : letter);
            isUpper = false;
        }
        return result.toString();
    }
}
