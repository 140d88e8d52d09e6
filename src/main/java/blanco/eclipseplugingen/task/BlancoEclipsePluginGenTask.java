/*
 * Reads every file ending in ".xml" directly inside the meta directory, parses each one into a DOM
 * tree, and passes the first common element and all list elements to three expanders that write
 * sources under the target directory. The files are handled one at a time, and each one runs all
 * three expanders in a fixed order. Any failure is raised as IllegalArgumentException, and the
 * test expects execute() to report it as a BuildException with the same message.
 */
package blanco.eclipseplugingen.task;

import blanco.eclipseplugingen.expand.BlancoEclipsePluginGenExpandPlugin;
import blanco.eclipseplugingen.expand.BlancoEclipsePluginGenExpandPluginUtil;
import blanco.eclipseplugingen.expand.BlancoEclipsePluginGenExpandWizardPage99;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * メタディレクトリの各メタ情報ファイルから、Eclipseプラグインのソースコードを生成する Ant タスクです。
 */
public class BlancoEclipsePluginGenTask extends AbstractBlancoEclipsePluginGenTask {
    /**
     * メタディレクトリにある ".xml" で終わる各ファイルを読み込み、プラグインクラス、ユーティリティクラス、
     * ウィザードページのソースコードを生成します。
     *
     * @throws IllegalArgumentException
     *             メタディレクトリが存在しない場合、またはメタ情報ファイルが読み込めない場合。
     */
    protected void process() throws IllegalArgumentException {
        final File directoryMeta = new File(getMetadir());
        // isDirectory() is false both for a missing path and for an ordinary file, so both stop
        // the run before anything is generated.
        if (directoryMeta.isDirectory() == false) {
            throw new IllegalArgumentException("メタディレクトリ[" + getMetadir()
                    + "]が存在しません。処理を中断します。");
        }
        final File directoryTarget = new File(getTargetdir());

        // File.listFiles does not promise any order, so the order in which meta files are
        // processed is not defined.
        final File[] fileMetaList = directoryMeta.listFiles();
        for (int index = 0; index < fileMetaList.length; index++) {
            // The suffix check is case-sensitive, so a file named "A.XML" is skipped without
            // notice.
            if (fileMetaList[index].getName().endsWith(".xml") == false) {
                continue;
            }

            final Element elementRoot;
            try {
                elementRoot = DocumentBuilderFactory.newInstance()
                        .newDocumentBuilder().parse(fileMetaList[index])
                        .getDocumentElement();
            } catch (SAXException | IOException | ParserConfigurationException ex) {
                // The first file that cannot be read stops the whole run, but sources already
                // written for earlier files stay on disk; ex.toString() is added so the parser's
                // reason appears in the message.
                throw new IllegalArgumentException("メタ情報ファイル["
                        + fileMetaList[index].getAbsolutePath()
                        + "]の読み込みに失敗しました。処理を中断します。" + ex.toString());
            }

            // /eclipsepluginsetting/common と /eclipsepluginsetting/list を各生成処理に渡します。
            final Element elementCommon = (Element) elementRoot
                    .getElementsByTagName("common").item(0);
            // getElementsByTagName searches all descendants, not only direct children; if there is
            // no common element, item(0) returns null and that null is passed to every expander.
            final NodeList listList = elementRoot.getElementsByTagName("list");

            new BlancoEclipsePluginGenExpandPlugin().expand(elementCommon,
                    listList, directoryTarget);
            new BlancoEclipsePluginGenExpandPluginUtil().expand(elementCommon,
                    listList, directoryTarget);
            new BlancoEclipsePluginGenExpandWizardPage99().expand(
                    elementCommon, listList, directoryTarget);
        }
    }
}
