/*
 * Builds and writes the Java source of an abstract JFace WizardPage subclass in the package
 * "<packageName>.wizards", using text read from the common element. expand fills the three fields
 * in order: the factory first, then the source file model, then the class model that is attached
 * to it. It then adds a selection field, a constructor and a createControl method whose bodies are
 * plain lines of Java text. Finally it hands the source file model to the Java transformer,
 * writing under the "main" folder of the target directory. Each call to expand replaces all three
 * fields with new objects.
 */
package blanco.eclipseplugingen.expand;

import blanco.cg.BlancoCgObjectFactory;
import blanco.cg.transformer.BlancoCgTransformerFactory;
import blanco.cg.valueobject.BlancoCgClass;
import blanco.cg.valueobject.BlancoCgField;
import blanco.cg.valueobject.BlancoCgMethod;
import blanco.cg.valueobject.BlancoCgSourceFile;
import blanco.commons.util.BlancoNameAdjuster;
import blanco.commons.util.BlancoXmlUtil;

import java.io.File;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * blanco.eclipseplugingen.expand.BlancoEclipsePluginGenExpandWizardPage99クラス。
 */
public class BlancoEclipsePluginGenExpandWizardPage99 {
    /**
     * Cgオブジェクトを生成するためのファクトリ。
     */
    private BlancoCgObjectFactory fCgFactory = null;

    /**
     * Source file model for the current expand call; it holds the import list and the generated
     * class, and is what the transformer writes at the end.
     */
    private BlancoCgSourceFile fCgSourceFile = null;

    /**
     * Class model that receives the field and methods added below; it is placed in fCgSourceFile's
     * class list as soon as it is created.
     */
    private BlancoCgClass fCgClass = null;

    /**
     * 展開を実施します。
     *
     * @param elementCommon
     *            共通情報の要素
     * @param listList
     *            一覧情報のノードリスト
     * @param directoryTarget
     *            出力先ディレクトリ
     */
    public final void expand(Element elementCommon, NodeList listList,
            File directoryTarget) {
        // Each value is the text of the named child of elementCommon; name feeds the class and
        // constants names, displayName feeds the generated UI strings.
        String name = BlancoXmlUtil.getTextContent(elementCommon, "name");
        String displayName = BlancoXmlUtil.getTextContent(elementCommon,
                "displayName");
        String targetPackage = BlancoXmlUtil.getTextContent(elementCommon,
                "packageName");
        String description = BlancoXmlUtil.getTextContent(elementCommon,
                "description");

        // The class name wraps the adjusted name, so if toClassName returned "Sample" the class
        // would be "AbstractSampleWizardPage99"; the constructor below must use this same string.
        final String className = "Abstract"
                + BlancoNameAdjuster.toClassName(name) + "WizardPage99";
        // Output root is the target directory's absolute path plus "/main", for example
        // "/work/blanco" becomes "/work/blanco/main".
        final File fileBlancoMain = new File(directoryTarget
                .getAbsolutePath() + "/main");

        this.fCgFactory = BlancoCgObjectFactory.getInstance();
        this.fCgSourceFile = this.fCgFactory
                .createSourceFile(targetPackage + ".wizards", "このソースコードは blanco Frameworkによって自動生成されています。");
        this.fCgClass = this.fCgFactory.createClass(className, "");
        // The class is added to the source file first and filled in afterwards; the transformer
        // reads the whole model only at the end.
        this.fCgSourceFile.getClassList().add(this.fCgClass);
        this.fCgClass.setAbstract(true);
        this.fCgClass.getExtendClassList().add(this.fCgFactory.createType("org.eclipse.jface.wizard.WizardPage"));

        // These imports let the generated lines use SWT, GridLayout and Label as short names, and
        // the PluginConstants import lets createControl refer to TARGET_FILENAME by its short
        // class name.
        this.fCgSourceFile.getImportList().add("org.eclipse.swt.SWT");
        this.fCgSourceFile.getImportList()
                .add("org.eclipse.swt.layout.GridLayout");
        this.fCgSourceFile.getImportList()
                .add("org.eclipse.swt.widgets.Label");
        this.fCgSourceFile.getImportList().add(
                targetPackage + "."
                        + BlancoNameAdjuster.toClassName(name)
                        + "PluginConstants");

        {
            final BlancoCgField selection = this.fCgFactory
                    .createField(
                            "selection",
                            "org.eclipse.jface.viewers.ISelection",
                            "");
            this.fCgClass.getFieldList().add(selection);
        }

        {
            final BlancoCgMethod methodConstructor = this.fCgFactory
                    .createMethod(className, "");
            this.fCgClass.getMethodList().add(methodConstructor);
            // Marked as a constructor so it is emitted with the class name and no return type.
            methodConstructor.setConstructor(true);

            methodConstructor
                    .getParameterList()
                    .add(
                            this.fCgFactory
                                    .createParameter(
                                            "selection",
                                            "org.eclipse.jface.viewers.ISelection",
                                            ""));

            // Lines are copied into the body as source text, and super("wizardPage") has to stay
            // first because Java requires the superclass call to open a constructor.
            final List<String> line = methodConstructor.getLineList();
            line.add("super(\"wizardPage\");");
            line.add("setTitle(\""
                    + displayName
                    + "プラグイン利用支援ウィザードの完了\");");
            line.add("this.selection = selection;");
        }

        {
            final BlancoCgMethod createControl = this.fCgFactory
                    .createMethod("createControl", "");
            this.fCgClass.getMethodList().add(createControl);

            createControl
                    .getParameterList()
                    .add(
                            this.fCgFactory
                                    .createParameter(
                                            "parent",
                                            "org.eclipse.swt.widgets.Composite",
                                            ""));

            final List<String> line = createControl.getLineList();

            // One column puts each Label on its own row, in the order the lines add them.
            line.add("GridLayout gridLayout = new GridLayout();");
            line.add("gridLayout.numColumns = 1;");
            line.add("");
            line.add("Composite container = new Composite(parent, SWT.NULL);");
            line.add("container.setLayout(gridLayout);");
            line.add("");
            line
                    .add("new Label(container, SWT.NONE).setText(\""
                            + displayName
                            + "プラグイン利用支援ウィザードは これで完了しました。\");");
            line
                    .add("new Label(container, SWT.NONE).setText(\"  1.ウィザードを完了後に 「"
                            + displayName + "設定ファイル エディタ」が表示されます。\");");
            // The reference goes through toClassName, as the import built above does, so both
            // name the same PluginConstants class.
            line
                    .add("new Label(container, SWT.NONE).setText(\"    この画面は \" + "
                            + BlancoNameAdjuster.toClassName(name)
                            + "PluginConstants.TARGET_FILENAME + \"ファイルのエディタプログラムに相当します。\");");
            line
                    .add("new Label(container, SWT.NONE).setText(\"  2.画面表示に従って操作を進めてください。\");");
            line.add("");
            // setControl hands the container to JFace as the page's content; without it the page
            // has no control to show.
            line.add("setControl(container);");
        }

        // Writes the finished model as Java source beneath fileBlancoMain; any change to the model
        // after this call is not written.
        BlancoCgTransformerFactory.getJavaSourceTransformer().transform(
                this.fCgSourceFile, fileBlancoMain);

    }
}
