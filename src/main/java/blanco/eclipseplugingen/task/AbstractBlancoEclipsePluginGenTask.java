/*
 * Base class for Ant tasks that generate Eclipse plugin support code, reading its directory and
 * verbose settings from attributes that Ant sets through the setters. execute checks that metadir
 * is given and fills in defaults for the other directories. When verbose it prints the settings,
 * then calls the subclass's process. Any exception or error that process throws comes back to Ant
 * as a BuildException.
 */
package blanco.eclipseplugingen.task;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Eclipseプラグイン開発支援のサポート機能をソースコードとして生成する機能を提供します。
 */
public abstract class AbstractBlancoEclipsePluginGenTask extends Task {
    /**
     * 詳細な情報を出力するかどうか。
     */
    private String fVerbose = "false";

    /**
     * Eclipseプラグイン開発支援のための各種メタ情報ファイルを配置したディレクトリ。
     */
    private String fMetadir;

    /**
     * 処理の結果、ファイルの出力先となるディレクトリ。
     */
    private String fTargetdir;

    /**
     * 処理に際して作業用ファイルの格納先となるディレクトリ。
     */
    private String fTmpdir;

    /**
     * Eclipseプラグインの土台となるファイル群を格納するディレクトリ。
     */
    private String fRootdir;

    /**
     * 詳細な情報を出力するかどうかを設定します。
     *
     * @param arg
     *            任意の値
     */
    public void setVerbose(String arg) {
        fVerbose = arg;
    }

    /**
     * 詳細な情報を出力するかどうか。
     *
     * @return 任意の値
     */
    public String getVerbose() {
        return fVerbose;
    }

    /**
     * Eclipseプラグイン開発支援のための各種メタ情報ファイルを配置したディレクトリを設定します。
     *
     * @param arg
     *            ディレクトリ名
     */
    public void setMetadir(String arg) {
        fMetadir = arg;
    }

    /**
     * Eclipseプラグイン開発支援のための各種メタ情報ファイルを配置したディレクトリ。
     *
     * @return ディレクトリ名
     */
    public String getMetadir() {
        return fMetadir;
    }

    /**
     * 処理の結果、ファイルの出力先となるディレクトリを指定します。
     *
     * @param arg
     *            ディレクトリ名
     */
    public void setTargetdir(String arg) {
        fTargetdir = arg;
    }

    /**
     * 処理の結果、ファイルの出力先となるディレクトリ。
     *
     * @return ディレクトリ名
     */
    public String getTargetdir() {
        return fTargetdir;
    }

    /**
     * 処理に際して作業用ファイルの格納先となるディレクトリを指定します。
     *
     * @param arg
     *            ディレクトリ名
     */
    public void setTmpdir(String arg) {
        fTmpdir = arg;
    }

    /**
     * 処理に際して作業用ファイルの格納先となるディレクトリ。
     *
     * @return ディレクトリ名
     */
    public String getTmpdir() {
        return fTmpdir;
    }

    /**
     * Eclipseプラグインの土台となるファイル群を格納するディレクトリを指定します。
     *
     * @param arg
     *            ディレクトリ名
     */
    public void setRootdir(String arg) {
        fRootdir = arg;
    }

    /**
     * Eclipseプラグインの土台となるファイル群を格納するディレクトリ。
     *
     * @return ディレクトリ名
     */
    public String getRootdir() {
        return fRootdir;
    }

    /**
     * 実際の処理を行います。<br/>
     * サブクラスはここに実際の処理を実装します。
     *
     * @throws IllegalArgumentException
     */
    protected abstract void process() throws IllegalArgumentException;

    /**
     * タスクの実行本体部。
     */
    public final void execute() throws BuildException {
        // Printed on every run, whether or not verbose is on.
        System.out.println("BlancoEclipsePluginGenTask begin.");

        // アトリビュートをチェックし、未指定のものには既定値を設定する。
        if (this.getMetadir() == null) {
            // metadir is the only required attribute, so the task stops here before any defaults
            // are set.
            throw new BuildException(
                    "アトリビュート[metadir]が設定されていません。処理を中断します。");
        }
        if (this.getTargetdir() == null) {
            // Defaults are plain relative paths: "blanco", "tmp" and "."; a subclass sees them
            // through the same getters as values set by Ant.
            this.setTargetdir("blanco");
        }
        if (this.getTmpdir() == null) {
            this.setTmpdir("tmp");
        }
        if (this.getRootdir() == null) {
            this.setRootdir(".");
        }
        // The check is a case-sensitive equality, so "TRUE" or "yes" leave verbose output off.
        if ("true".equals(this.getVerbose())) {
            System.out.println("- verbose:[true]");
            System.out.println("- metadir:[" + this.getMetadir() + "]");
            System.out.println("- targetdir:[" + this.getTargetdir() + "]");
            System.out.println("- tmpdir:[" + this.getTmpdir() + "]");
            System.out.println("- rootdir:[" + this.getRootdir() + "]");
        }

        // 実際の処理を行う。各実装で異なる部位のみ、サブクラスに記述する。
        try {
            // process runs only after the defaults above, so getTargetdir, getTmpdir and
            // getRootdir never return null inside it.
            process();
        }
        catch (final IllegalArgumentException ex) {
            // IllegalArgumentException is caught before Exception because it is a subclass; its
            // message goes into the BuildException as is, and its stack trace is printed only in
            // verbose mode.
            if ("true".equals(this.getVerbose())) {
                ex.printStackTrace();
            }
            throw new BuildException(ex.getMessage());
        }
        catch (final Exception ex) {
            // Any other exception always prints its stack trace, and its toString text is added to
            // the fixed message.
            ex.printStackTrace();
            throw new BuildException("タスクを処理中に例外が発生しました。処理を中断します。"
                    + ex.toString());
        }
        catch (final Error er) {
            // Errors are also caught and wrapped, so Ant receives a BuildException instead of the
            // raw Error.
            er.printStackTrace();
            throw new BuildException("タスクを処理中にエラーが発生しました。処理を中断します。"
                    + er.toString());
        }
    }
}
