/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.valueobject;

import java.util.ArrayList;
import java.util.List;

/**
 * ソースファイルやクラスに付く言語ドキュメント(説明の行の並び)です。
 */
public class BlancoCgLangDoc {
    /**
     * 説明の行の一覧。
     */
    private final List<String> fDescriptionList = new ArrayList<String>();

    /**
     * 説明の行の一覧を取得します。
     *
     * @return 説明の行の一覧
     */
    public List<String> getDescriptionList() {
        return fDescriptionList;
    }
}
