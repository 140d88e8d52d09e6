/*
 * Reads name, packageName and description from the common settings element and builds an in-memory
 * source model for one Eclipse plug-in class that extends AbstractUIPlugin. The expand method
 * creates the factory, source file and class in that order and keeps them in the three fields,
 * which are overwritten on every call. It then adds a static plugin field and methods whose bodies
 * are literal Java lines, and finally hands the source file to the Java transformer, which writes
 * it under a "main" subdirectory of the target. In the generated class the constructor stores the
 * instance in the static field, stop clears it, and getDefault, log and getPluginRoot read it.
 */
package blanco.eclipseplugingen.expand;

import blanco.cg.BlancoCgObjectFactory;
import blanco.cg.transformer.BlancoCgTransformerFactory;
import blanco.cg.valueobject.BlancoCgClass;
import blanco.cg.valueobject.BlancoCgField;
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
 * blanco.xmlからblanco/main/[パッケージ]/hogePlugin.javaを生成します。
 */
public class BlancoEclipsePluginGenExpandPlugin {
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
        // packageName is used three ways: as the generated file's package, inside the fully
        // qualified type of the plugin field and the getDefault return, and as the plug-in
        // identifier string embedded in the getImageDescriptor and log bodies.
        final String packageString = BlancoXmlUtil.getTextContent(
                argElementCommon, "packageName");
        final String description = BlancoXmlUtil.getTextContent(
                argElementCommon, "description");

        // For a target of /work/blanco the output root becomes /work/blanco/main, which is the
        // directory passed to the transformer at the end.
        final File directoryBlancoMain = new File(argDirectoryTarget
                .getAbsolutePath()
                + "/main");

        // ソースファイルのルートディレクトリのファイルにフレームワークPlugin自体の
        // クラスを追加します。
        fCgFactory = BlancoCgObjectFactory.getInstance();
        // The package is the packageName text itself, so this class sits at the root package
        // rather than in a subpackage.
        fCgSourceFile = fCgFactory
                .createSourceFile(
                        packageString,
                        "このソースコードは blanco Frameworkによって自動生成されています。");

        // ソースファイルの説明を追加します。
        fCgSourceFile.getLangDoc().getDescriptionList().add(
                "Eclipseプラグイン [" + name + "]のプラグインクラス");

        // The class name is toClassName(name) plus "Plugin"; the same expression is repeated for
        // the constructor name and inside the log body, so all three must change together if the
        // suffix changes.
        fCgClass = fCgFactory.createClass(
                BlancoNameAdjuster.toClassName(name)
                        + "Plugin", "Eclipseプラグイン " + "[" + name + "]"
                        + "のプラグインクラス。");
        fCgSourceFile.getClassList().add(
                fCgClass);

        // 見出し語を表示します。
        if (description != null) {
            // Escaping keeps arbitrary description text from breaking the generated Javadoc;
            // nothing is added when the description is null.
            fCgClass.getLangDoc().getDescriptionList().add(
                    BlancoJavaSourceUtil.escapeStringAsJavaDoc(description)
                            + "<br>");
        }

        // 継承しているスーパークラスのパッケージをimportします。
        fCgClass.getExtendClassList().add(
                fCgFactory.createType("org.eclipse.ui.plugin.AbstractUIPlugin"));

        // メソッドが利用しているクラスのimportを行います。
        fCgSourceFile.getImportList().add("org.eclipse.core.runtime.IStatus");
        // Method bodies below are plain strings that refer to IStatus, Platform, Status and
        // ImageDescriptor by simple name, so these imports must be listed explicitly for the
        // generated source to compile.
        fCgSourceFile.getImportList().add("org.eclipse.core.runtime.Platform");
        fCgSourceFile.getImportList().add("org.eclipse.core.runtime.Status");
        fCgSourceFile.getImportList().add(
                "org.eclipse.jface.resource.ImageDescriptor");
        fCgSourceFile.getImportList().add(
                "org.eclipse.ui.plugin.AbstractUIPlugin");
        // BundleContext is the parameter type of the generated start and stop methods.
        fCgSourceFile.getImportList().add("org.osgi.framework.BundleContext");

        // ルートにぶら下がっている<data>要素を取得します。
        final Element base = (Element) argListList.item(0);
        final NodeList dataList = base
                .getElementsByTagName("data");

        // <data>要素の子供にぶら下がっている<no><action><description>要素を取得します。
        for (int index = 0; index < dataList.getLength(); index++) {

            final Element data = (Element) dataList.item(index);

            final String no = BlancoXmlUtil.getTextContent(
                    data, "no");
            final String action = BlancoXmlUtil.getTextContent(
                    data, "action");
            final String dataDescription = BlancoXmlUtil.getTextContent(
                    data, "description");

            // <action>が空文字列（trim()によってタブも削除されます）の場合には処理を行いません。
            if (action != null && action.trim().length() == 0) {
                // Reached only when action is non-null and blank after trim, for example a
                // tab-only value; a null action does not take this branch.
                continue;
            }
        }

        // The field type is package plus class name, for example com.example.SamplePlugin,
        // matching the class built above.
        final BlancoCgField fieldPlugin = fCgFactory.createField("plugin",
                fCgSourceFile.getPackage() + "." + fCgClass.getName(),
                "このプラグイン自身の共有インスタンス。");
        // Static so that the static getDefault and log methods can read the shared instance.
        fieldPlugin.setStatic(true);

        fCgClass.getFieldList().add(
                fieldPlugin);

        // コンストラクタを設定します。
        BlancoCgMethod methodConstructor = fCgFactory
                .createMethod(
                        BlancoNameAdjuster.toClassName(name)
                                + "Plugin", "");
        fCgClass.getMethodList().add(
                methodConstructor);
        // The constructor body publishes this instance into the static field, which is what
        // getDefault later returns.
        methodConstructor.setConstructor(true);
        List lineList = methodConstructor.getLineList();
        lineList.add("plugin = this;");

        // start()メソッドを設定します。
        BlancoCgMethod methodStart = fCgFactory.createMethod(
                "start", "This method is called upon plug-in activation");
        fCgClass.getMethodList().add(
                methodStart);
        methodStart.getParameterList().add(
                fCgFactory.createParameter("context",
                        "org.osgi.framework.BundleContext", "プラグインバンドルのコンテキスト"));
        methodStart.getThrowList().add(
                fCgFactory.createException("java.lang.Exception", ""));
        lineList = methodStart.getLineList();
        // Delegates activation to AbstractUIPlugin before any further work could be added to this
        // body.
        lineList.add("super.start(context);");

        // stop()メソッドを設定します。
        BlancoCgMethod methodStop = fCgFactory.createMethod(
                "stop", "This method is called when the plug-in is stopped");
        fCgClass.getMethodList().add(
                methodStop);
        methodStop.getParameterList().add(
                fCgFactory.createParameter("context",
                        "org.osgi.framework.BundleContext", "プラグインバンドルのコンテキスト"));
        methodStop.getThrowList().add(
                fCgFactory.createException("java.lang.Exception", ""));
        lineList = methodStop.getLineList();
        lineList.add("super.stop(context);");
        // Cleared after super.stop, so getDefault returns null once the plug-in has stopped.
        lineList.add("plugin = null;");

        // getDefault()メソッドを設定します。
        BlancoCgMethod methodGetDefault = fCgFactory.createMethod(
                "getDefault", "Returns the shared instance.");
        fCgClass.getMethodList().add(
                methodGetDefault);
        methodGetDefault.setStatic(true);
        methodGetDefault.setReturn(fCgFactory.createReturn(
                fCgSourceFile.getPackage() + "." + fCgClass.getName(),
                "プラグインの共有インスタンス。"));
        lineList = methodGetDefault.getLineList();
        lineList.add("return plugin;");

        // getImageDescriptor()メソッドを設定します。
        BlancoCgMethod methodGetImageDescriptor = fCgFactory
                .createMethod(
                        "getImageDescriptor",
                        "Returns an image descriptor for the image file at the given plug-in relative path.");
        fCgClass.getMethodList().add(
                methodGetImageDescriptor);
        methodGetImageDescriptor.setStatic(true);
        methodGetImageDescriptor.getParameterList().add(
                fCgFactory.createParameter("path", "java.lang.String",
                        "イメージへのパス"));
        methodGetImageDescriptor.setReturn(fCgFactory.createReturn(
                "org.eclipse.jface.resource.ImageDescriptor",
                "取得されたイメージデスクリプタ"));
        lineList = methodGetImageDescriptor.getLineList();
        // With packageName com.example the generated line is return
        // AbstractUIPlugin.imageDescriptorFromPlugin("com.example", path); the value is placed
        // inside a string literal as is.
        lineList
                .add("return AbstractUIPlugin.imageDescriptorFromPlugin(\""
                        + packageString + "\", path);");

        // log()メソッドを設定します。
        BlancoCgMethod methodLog = fCgFactory.createMethod(
                "log", "Eclipseに対してロギングを行います。");
        fCgClass.getMethodList().add(
                methodLog);
        methodLog.setStatic(true);
        methodLog.getParameterList().add(
                fCgFactory.createParameter("ex",
                        "java.lang.Throwable", "ロギングの際に利用する例外オブジェクト"));
        lineList = methodLog.getLineList();
        // The generated call logs with WARNING severity, code -1 and ex.toString() as the message;
        // it goes through getDefault, so it depends on the static instance being set.
        lineList
                .add(BlancoNameAdjuster.toClassName(name)
                        + "Plugin"
                        + ".getDefault().getLog().log(new Status(IStatus.WARNING, \""
                        + packageString
                        + "\", -1, ex.toString(), ex));");

        // getPluginRoot()メソッドを設定します。
        BlancoCgMethod methodGetPluginRoot = fCgFactory.createMethod(
                "getPluginRoot", "プラグインのルートディレクトリを取得します。");
        fCgClass.getMethodList().add(
                methodGetPluginRoot);
        methodGetPluginRoot.setStatic(true);
        methodGetPluginRoot.setReturn(fCgFactory.createReturn(
                "java.net.URL",
                "ルートディレクトリのURL" + " "
                        + "これをgetPath()するとフルパスになります。"));
        methodGetPluginRoot.getThrowList().add(
                fCgFactory.createException("java.io.IOException", ""));
        lineList = methodGetPluginRoot.getLineList();
        // getEntry("/") yields the bundle's root entry, which the next line converts to a local
        // URL for the caller.
        lineList.add("final URL relativeURL = getDefault().getBundle().getEntry(\"/\");");
        lineList.add("final URL localURL = Platform.asLocalURL(relativeURL);");
        lineList.add("return localURL;");

        // 設定したCgソースファイルの内容をもとにソースコードを生成します。
        BlancoCgTransformerFactory.getJavaSourceTransformer().transform(fCgSourceFile, directoryBlancoMain);

    }
}
