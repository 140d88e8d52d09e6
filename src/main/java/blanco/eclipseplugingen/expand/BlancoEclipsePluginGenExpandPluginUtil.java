/*
 * Generates a static utility class for an Eclipse plug-in, named from name plus "PluginUtil" and
 * placed in packageName plus ".editors", then writes it through the Java transformer under a
 * "main" subdirectory of the target. The expand method fills the same three fields in the same
 * order as the plugin generator, adds imports needed by the literal method bodies, and then builds
 * four static methods that work on folders inside the project of a given IFile. createFolder and
 * findFolder walk a slash-separated path one segment at a time; the generated deleteFolder calls
 * the generated findFolder, so both must stay in this one class.
 */
package blanco.eclipseplugingen.expand;

import blanco.cg.BlancoCgObjectFactory;
import blanco.cg.transformer.BlancoCgTransformerFactory;
import blanco.cg.valueobject.BlancoCgClass;
import blanco.cg.valueobject.BlancoCgMethod;
import blanco.cg.valueobject.BlancoCgSourceFile;
import blanco.commons.util.BlancoJavaSourceUtil;
import blanco.commons.util.BlancoNameAdjuster;
import blanco.commons.util.BlancoXmlUtil;

import java.io.File;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * blanco.xmlからblanco/main/[パッケージ]/editors/以下にプラグインのユーティリティクラスのコードを生成します。
 */
public class BlancoEclipsePluginGenExpandPluginUtil {
    /**
     * 出力対象となるBlancoCgObjectFactory本体のインスタンス。<br>
     *
     */
    private BlancoCgObjectFactory fCgFactory = null;

    /**
     * 出力対象となるBlancoCgSourceFileのインスタンス。<br>
     *
     */
    private BlancoCgSourceFile fCgSourceFile = null;

    /**
     * 処理対象となるBlancoCgClassのインスタンス。<br>
     *
     */
    private BlancoCgClass fCgClass = null;

    /**
     * フレームワークプラグインのコードを生成します。
     *
     * @param argElementCommon
     *            blanco.xmlの /eclipsepluginsetting/common タグ。
     * @param argListList
     *            blanco.xmlの /eclipsepluginsetting/list タグ。
     * @param argDirectoryTarget
     *            生成対象ディレクトリ。
     */
    public final void expand(final Element argElementCommon,
            final NodeList argListList, final File argDirectoryTarget) {
        // blanco.xmlから必要な項目を抜き出しておきます。
        final String name = BlancoXmlUtil.getTextContent(
                argElementCommon, "name");
        // packageName is not used directly; it only becomes the base of the generated ".editors"
        // package.
        final String packageString = BlancoXmlUtil.getTextContent(
                argElementCommon, "packageName");
        final String description = BlancoXmlUtil.getTextContent(
                argElementCommon, "description");

        // Same output root as the plugin class, so both generated files land in one source tree
        // below main.
        final File directoryBlancoMain = new File(argDirectoryTarget
                .getAbsolutePath()
                + "/main");

        // The fields are reassigned on each call, so state from an earlier expand is not carried
        // over.
        fCgFactory = BlancoCgObjectFactory.getInstance();

        // For packageName com.example the generated package is com.example.editors.
        fCgSourceFile = fCgFactory.createSourceFile(packageString + ".editors",
                "このソースコードは blanco Frameworkによって自動生成されています。");

        // ソースファイルの説明を追加します。
        fCgSourceFile.getLangDoc().getDescriptionList().add(
                "Eclipseプラグイン [" + name + "]のユーティリティクラス");


        // For a name that toClassName turns into Sample, the class becomes SamplePluginUtil.
        fCgClass = fCgFactory.createClass(BlancoNameAdjuster.toClassName(name)
                + "PluginUtil", "Eclipseプラグイン " + "[" + name + "]"
                + "のユーティリティクラス。");
        fCgSourceFile.getClassList().add(
                fCgClass);

        // 見出し語を表示します。
        if (description != null) {
            // Escaped so description text cannot break the generated Javadoc; skipped entirely
            // when the description is null.
            fCgClass.getLangDoc().getDescriptionList().add(
                    BlancoJavaSourceUtil.escapeStringAsJavaDoc(description)
                            + "<br>");
        }

        // メソッドが利用しているクラスのimportを行います。
        fCgSourceFile.getImportList().add("org.eclipse.core.resources.IFile");
        // The bodies below are literal strings naming IFolder, IResource and friends by simple
        // name, so each must be imported here.
        fCgSourceFile.getImportList().add("org.eclipse.core.resources.IFolder");
        fCgSourceFile.getImportList().add("org.eclipse.core.resources.IResource");
        fCgSourceFile.getImportList().add(
                "org.eclipse.core.runtime.CoreException");
        fCgSourceFile.getImportList().add(
                "org.eclipse.core.runtime.IProgressMonitor");

        // refreshFolder()メソッド
        {
            // Each method is built inside its own block, so every block can name its local
            // variable method.
            final BlancoCgMethod method = fCgFactory
                    .createMethod("refreshFolder", "同一プロジェクト内の 指定フォルダを更新します。");
            fCgClass.getMethodList().add(
                    method);
            // Every generated method is static, so callers use them through the class without
            // creating an instance.
            method.setStatic(true);

            method.getParameterList().add(
                    fCgFactory.createParameter("input",
                            "org.eclipse.core.resources.IFile",
                            "エディタが現在処理しているファイル"));
            method.getParameterList().add(
                    fCgFactory.createParameter("monitor",
                            "org.eclipse.core.runtime.IProgressMonitor",
                            "Eclipseの進捗モニタ"));
            method.getParameterList().add(
                    fCgFactory.createParameter("folderName",
                            "java.lang.String", "処理対象のフォルダ名"));
            // Returns true only when the folder existed and was refreshed, false when it does not
            // exist.
            method.setReturn(fCgFactory
                    .createReturn("boolean", ""));

            method.getThrowList().add(
                    fCgFactory.createException(
                            "org.eclipse.core.runtime.CoreException", ""));

            List lineList = method.getLineList();
            // The folder name is resolved against the project that owns input, not against the
            // folder containing input.
            lineList.add("IFolder folderCheck = input.getProject().getFolder(folderName);");
            lineList.add("if (folderCheck.exists()) {");
                // DEPTH_INFINITE refreshes the folder together with all of its descendants.
                lineList.add("folderCheck.refreshLocal(IResource.DEPTH_INFINITE, monitor);");
                lineList.add("return true;");
            lineList.add("}");
            lineList.add("return false;");
        }

        // createFolder()メソッド
        {
            final BlancoCgMethod method = fCgFactory
                    .createMethod("createFolder", "同一プロジェクト内の 指定フォルダを作成します。");
            fCgClass.getMethodList().add(
                    method);
            method.setStatic(true);

            method.getParameterList().add(
                    fCgFactory.createParameter("input",
                            "org.eclipse.core.resources.IFile",
                            "エディタが現在処理しているファイル"));
            method.getParameterList().add(
                    fCgFactory.createParameter("monitor",
                            "org.eclipse.core.runtime.IProgressMonitor",
                            "Eclipseの進捗モニタ"));
            // Named argFolderName because the body declares a local folderName that it shortens
            // segment by segment.
            method.getParameterList().add(
                    fCgFactory.createParameter("argFolderName",
                            "java.lang.String", "処理対象のフォルダ名"));

            method.getThrowList().add(
                    fCgFactory.createException(
                            "org.eclipse.core.runtime.CoreException", ""));

            List lineList = method.getLineList();
            lineList.add("IFolder folderCurrent = null;");
            lineList.add("String folderName = argFolderName;");
            // The loop ends only after the last segment, the one without a slash, has been handled
            // and found is set.
            lineList.add("for (boolean found = false; found == false;) {");
            lineList.add("if (folderName.indexOf('/') < 0) {");
            lineList.add("found = true;");
            lineList.add("if (folderCurrent == null) {");
            lineList.add("folderCurrent = input.getProject().getFolder(folderName);");
            lineList.add("} else {");
            lineList.add("folderCurrent = folderCurrent.getFolder(folderName);");
            lineList.add("}");
            lineList.add("} else {");
            // Splits off the first segment; for a/b/c the first pass takes a and leaves b/c, the
            // second takes b and leaves c, and the third handles c as the final segment.
            lineList.add("String nextFolder = folderName.substring(0, folderName.indexOf('/'));");
            lineList.add("folderName = folderName.substring(folderName.indexOf('/') + 1);");
            // The first segment is taken from the project, later segments from the previous
            // folder, building the path a, then a/b, then a/b/c.
            lineList.add("if (folderCurrent == null) {");
            lineList.add("folderCurrent = input.getProject().getFolder(nextFolder);");
            lineList.add("} else {");
            lineList.add("folderCurrent = folderCurrent.getFolder(nextFolder);");
            lineList.add("}");
            lineList.add("}");
            // The existence check runs inside the loop, so each missing level is created before
            // its child; create is called with force and local set.
            lineList.add("if (folderCurrent.exists() == false) {");
            lineList.add("folderCurrent.create(true, true, monitor);");
            lineList.add("}");
            lineList.add("}");
        }

        // findFolder()メソッド
        {
            final BlancoCgMethod method = fCgFactory
                    .createMethod("findFolder", "同一プロジェクト内の 指定フォルダを検索します。");
            fCgClass.getMethodList().add(
                    method);
            method.setStatic(true);

            method.getParameterList().add(
                    fCgFactory.createParameter("input",
                            "org.eclipse.core.resources.IFile",
                            "エディタが現在処理しているファイル"));
            method.getParameterList().add(
                    fCgFactory.createParameter("monitor",
                            "org.eclipse.core.runtime.IProgressMonitor",
                            "Eclipseの進捗モニタ"));
            method.getParameterList().add(
                    fCgFactory.createParameter("argFolderName",
                            "java.lang.String", "処理対象のフォルダ名"));
            method.setReturn(fCgFactory
                    .createReturn("org.eclipse.core.resources.IFolder", ""));

            method.getThrowList().add(
                    fCgFactory.createException(
                            "org.eclipse.core.runtime.CoreException", ""));

            List lineList = method.getLineList();

            // The same segment walk as createFolder but with no existence check or creation, so it
            // only resolves a handle.
            lineList.add("IFolder folderCurrent = null;");
            lineList.add("String folderName = argFolderName;");
            lineList.add("for (boolean found = false; found == false;) {");
            lineList.add("if (folderName.indexOf('/') < 0) {");
            lineList.add("found = true;");
            lineList.add("if (folderCurrent == null) {");
            lineList.add("folderCurrent = input.getProject().getFolder(folderName);");
            lineList.add("} else {");
            lineList.add("folderCurrent = folderCurrent.getFolder(folderName);");
            lineList.add("}");
            lineList.add("} else {");
            lineList.add("String nextFolder = folderName.substring(0, folderName.indexOf('/'));");
            lineList.add("folderName = folderName.substring(folderName.indexOf('/') + 1);");
            lineList.add("if (folderCurrent == null) {");
            lineList.add("folderCurrent = input.getProject().getFolder(nextFolder);");
            lineList.add("} else {");
            lineList.add("folderCurrent = folderCurrent.getFolder(nextFolder);");
            lineList.add("}");
            lineList.add("}");
            lineList.add("}");
            // folderCurrent is assigned at least once in the loop, and the returned handle may
            // refer to a folder that does not exist.
            lineList.add("return folderCurrent;");
        }

        // deleteFolder()メソッド
        {
            final BlancoCgMethod method = fCgFactory
                    .createMethod("deleteFolder", "同一プロジェクト内の 指定フォルダを削除します。");
            fCgClass.getMethodList().add(
                    method);
            method.setStatic(true);

            method.getParameterList().add(
                    fCgFactory.createParameter("input",
                            "org.eclipse.core.resources.IFile",
                            "エディタが現在処理しているファイル"));
            method.getParameterList().add(
                    fCgFactory.createParameter("monitor",
                            "org.eclipse.core.runtime.IProgressMonitor",
                            "Eclipseの進捗モニタ"));
            method.getParameterList().add(
                    fCgFactory.createParameter("folderName",
                            "java.lang.String", "処理対象のフォルダ名"));

            method.getThrowList().add(
                    fCgFactory.createException(
                            "org.eclipse.core.runtime.CoreException", ""));

            List lineList = method.getLineList();
            lineList
                    .add("IFolder folder = findFolder(input, monitor, folderName);");
            lineList.add("if (folder != null) {");
                // The first argument is the force flag of IResource.delete.
                lineList.add("folder.delete(true, monitor);");
            lineList.add("}");
        }

        // 設定したCgソースファイルの内容をもとにソースコードを生成します。
        BlancoCgTransformerFactory.getJavaSourceTransformer().transform(fCgSourceFile, directoryBlancoMain);

    }
}
