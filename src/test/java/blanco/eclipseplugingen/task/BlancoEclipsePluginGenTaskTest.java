/*
 * Runs the generator in two ways: through example/build.xml on a full Ant Project, and by building
 * the task directly with a chosen meta directory and a temporary target directory. It then checks
 * that the expected files exist, that fragments of the generated plugin, util and wizard page
 * sources are present, and that each error path gives its exact message. The TemporaryFolder rule
 * gives each test a new, empty output root. Relative paths such as "example/meta" are resolved
 * against the JVM working directory, so the tests must run from the project root.
 */
package blanco.eclipseplugingen.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * BlancoEclipsePluginGenTask を Ant のタスクとして実行し、生成されたソースコードを確認します。<br>
 * メタ情報ファイルには、字下げして書かれた example/meta/blanco.xml を使います。
 */
public class BlancoEclipsePluginGenTaskTest {
    /**
     * 出力先の一時ディレクトリ。
     */
    @Rule
    public TemporaryFolder fTemporaryFolder = new TemporaryFolder();

    @Test
    public void testExampleBuildFileWritesAllSources() {
        final Project project = new Project();
        project.init();
        // surefire が設定するシステムプロパティ basedir に代えて、ant コマンドと同じくビルドファイルの場所を使います。
        project.setBaseDir(new File("example"));
        // A user property set before configureProject takes precedence over a property of the same
        // name defined in build.xml, so all output goes to the temporary folder.
        project.setUserProperty("targetdir", fTemporaryFolder.getRoot().getPath());
        ProjectHelper.configureProject(project, new File("example/build.xml"));
        project.executeTarget(project.getDefaultTarget());

        for (String path : new String[] { "SamplePlugin.java",
                "editors/SamplePluginUtil.java",
                "wizards/AbstractSampleWizardPage99.java" }) {
            // Every output path begins with main/ and then the package folders, so
            // "SamplePlugin.java" is expected at main/blanco/sample/SamplePlugin.java under the
            // target directory.
            assertTrue(path, new File(fTemporaryFolder.getRoot(),
                    "main/blanco/sample/" + path).isFile());
        }
    }

    @Test
    public void testPluginClass() throws Exception {
        final String source = generate("SamplePlugin.java");
        assertTrue(source.contains("public class SamplePlugin extends AbstractUIPlugin {"));
        assertTrue(source.contains("public static SamplePlugin getDefault() {"));
        assertTrue(source.contains("public static void log(Throwable ex) {"));
        assertTrue(source.contains("AbstractUIPlugin.imageDescriptorFromPlugin(\"blanco.sample\", path);"));
        // The angle brackets from the meta description must come out as entities, so any change to
        // Javadoc escaping makes this assertion fail.
        assertTrue(source.contains(" * サンプル &lt;b&gt;プラグイン&lt;/b&gt;<br>"));
    }

    @Test
    public void testPluginUtilClass() throws Exception {
        final String source = generate("editors/SamplePluginUtil.java");
        assertTrue(source.contains("package blanco.sample.editors;"));
        assertTrue(source.contains("public class SamplePluginUtil {"));
        for (String method : new String[] { "boolean refreshFolder(",
                "void createFolder(", "IFolder findFolder(", "void deleteFolder(" }) {
            // Each helper must be public static and must start with the parameters (IFile input,
            // IProgressMonitor monitor, String ...), so the check also covers parameter order.
            assertTrue(method, source.contains("public static " + method
                    + "IFile input, IProgressMonitor monitor, String "));
        }
    }

    @Test
    public void testWizardPage() throws Exception {
        final String source = generate("wizards/AbstractSampleWizardPage99.java");
        assertTrue(source.contains("public abstract class AbstractSampleWizardPage99 extends WizardPage {"));
        assertTrue(source.contains("setTitle(\"サンプルプラグイン利用支援ウィザードの完了\");"));
        assertTrue(source.contains("import blanco.sample.SamplePluginConstants;"));
        assertTrue(source.contains(" + SamplePluginConstants.TARGET_FILENAME + "));
    }

    @Test
    public void testErrors() throws Exception {
        // With a null metadir the check fails before any directory lookup; that message comes from
        // the abstract task, not from process().
        assertEquals("アトリビュート[metadir]が設定されていません。処理を中断します。",
                assertThrows(BuildException.class, () -> execute(null)).getMessage());
        // The message repeats the path as it was given, not as an absolute path.
        assertEquals("メタディレクトリ[no-such-dir]が存在しません。処理を中断します。",
                assertThrows(BuildException.class, () -> execute("no-such-dir")).getMessage());

        final File fileBroken = new File(fTemporaryFolder.newFolder("meta"), "broken.xml");
        // An element that is never closed makes the parser fail; only the start of the message is
        // compared because the text of ex.toString() depends on the parser.
        Files.writeString(fileBroken.toPath(), "<eclipsepluginsetting>\n    <common>\n");
        assertTrue(assertThrows(BuildException.class,
                () -> execute(fileBroken.getParent())).getMessage().startsWith(
                "メタ情報ファイル[" + fileBroken.getAbsolutePath() + "]の読み込みに失敗しました。"));
    }

    /**
     * example/meta を入力としてタスクを実行し、生成されたソースコードを読み込みます。
     *
     * @param argPath
     *            blanco/main/blanco/sample からのファイルのパス
     * @return ソースコード
     */
    private String generate(final String argPath) throws Exception {
        // Each call generates everything from example/meta again, so every test reads output it
        // produced itself.
        execute("example/meta");
        return Files.readString(new File(fTemporaryFolder.getRoot(),
                "main/blanco/sample/" + argPath).toPath(), StandardCharsets.UTF_8);
    }

    /**
     * タスクを一時ディレクトリへの出力で実行します。
     *
     * @param argMetadir
     *            メタディレクトリ
     */
    private void execute(final String argMetadir) {
        final BlancoEclipsePluginGenTask task = new BlancoEclipsePluginGenTask();
        // No build file is loaded here; metadir and targetdir go straight to the setters, so the
        // task itself resolves them against the working directory.
        task.setProject(new Project());
        task.setMetadir(argMetadir);
        task.setTargetdir(fTemporaryFolder.getRoot().getPath());
        task.execute();
    }
}
