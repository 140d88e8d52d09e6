/*
 * 代替実装: blanco.cg の代わりにこのプロジェクトのために書かれた最小限のクラスです。
 */
package blanco.cg.transformer;

import blanco.cg.valueobject.BlancoCgClass;
import blanco.cg.valueobject.BlancoCgField;
import blanco.cg.valueobject.BlancoCgMethod;
import blanco.cg.valueobject.BlancoCgParameter;
import blanco.cg.valueobject.BlancoCgSourceFile;
import blanco.cg.valueobject.BlancoCgType;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * ソースファイルのモデルを Java ソースコードとして書き出します。
 */
public class BlancoCgJavaSourceTransformer {
    /**
     * インデント1段分の文字列。
     */
    private static final String INDENT = "    ";

    /**
     * ソースファイルを [出力先]/[パッケージのフォルダ]/[最初のクラス名].java に UTF-8 で書き出します。<br>
     * 継承、フィールド、パラメータ、戻り値、例外に現れる型は import され、単純名で書かれます。
     *
     * @param argSourceFile
     *            ソースファイル
     * @param argDirectoryTarget
     *            出力先ディレクトリ
     */
    public void transform(final BlancoCgSourceFile argSourceFile,
            final File argDirectoryTarget) {
        final String packageString = argSourceFile.getPackage();
        final StringBuilder out = new StringBuilder();

        final List<String> headerList = new ArrayList<String>();
        headerList.add(argSourceFile.getDescription());
        headerList.addAll(argSourceFile.getLangDoc().getDescriptionList());
        appendComment(out, "", "/*", headerList);
        out.append("package ").append(packageString).append(";\n\n");

        // 明示された import に、モデルの中で型として使われたクラスを加えます。
        final Set<String> importSet = new TreeSet<String>(
                argSourceFile.getImportList());
        for (BlancoCgClass cgClass : argSourceFile.getClassList()) {
            for (BlancoCgType type : cgClass.getExtendClassList()) {
                importSet.add(type.getName());
            }
            for (BlancoCgField field : cgClass.getFieldList()) {
                importSet.add(field.getType());
            }
            for (BlancoCgMethod method : cgClass.getMethodList()) {
                for (BlancoCgParameter parameter : method.getParameterList()) {
                    importSet.add(parameter.getType());
                }
                for (BlancoCgType type : method.getThrowList()) {
                    importSet.add(type.getName());
                }
                if (method.getReturn() != null) {
                    importSet.add(method.getReturn().getName());
                }
            }
        }
        for (String importName : importSet) {
            // プリミティブ型、java.lang と自身のパッケージのクラスは import しません。
            final int lastDot = importName.lastIndexOf('.');
            if (lastDot >= 0
                    && importName.substring(0, lastDot).equals("java.lang") == false
                    && importName.substring(0, lastDot).equals(packageString) == false) {
                out.append("import ").append(importName).append(";\n");
            }
        }

        for (BlancoCgClass cgClass : argSourceFile.getClassList()) {
            appendClass(out, cgClass);
        }

        final Path file = argDirectoryTarget.toPath()
                .resolve(packageString.replace('.', File.separatorChar))
                .resolve(argSourceFile.getClassList().get(0).getName() + ".java");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, out, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * クラスをその Javadoc、フィールド、メソッドとともに書き出します。
     *
     * @param argOut
     *            出力先
     * @param argClass
     *            クラス
     */
    private static void appendClass(final StringBuilder argOut,
            final BlancoCgClass argClass) {
        final List<String> docList = new ArrayList<String>();
        docList.add(argClass.getDescription());
        docList.addAll(argClass.getLangDoc().getDescriptionList());
        argOut.append("\n");
        appendComment(argOut, "", "/**", docList);
        argOut.append("public ").append(argClass.getAbstract() ? "abstract " : "")
                .append("class ").append(argClass.getName());
        if (argClass.getExtendClassList().isEmpty() == false) {
            argOut.append(" extends ").append(
                    toSimpleName(argClass.getExtendClassList().get(0).getName()));
        }
        argOut.append(" {\n");

        for (BlancoCgField field : argClass.getFieldList()) {
            argOut.append("\n");
            appendComment(argOut, INDENT, "/**", List.of(field.getDescription()));
            argOut.append(INDENT).append("private ")
                    .append(field.getStatic() ? "static " : "")
                    .append(toSimpleName(field.getType())).append(" ")
                    .append(field.getName()).append(";\n");
        }

        for (BlancoCgMethod method : argClass.getMethodList()) {
            final List<String> parameterList = new ArrayList<String>();
            final List<String> throwList = new ArrayList<String>();
            final List<String> methodDocList = new ArrayList<String>();
            methodDocList.add(method.getDescription());
            for (BlancoCgParameter parameter : method.getParameterList()) {
                parameterList.add(toSimpleName(parameter.getType()) + " "
                        + parameter.getName());
                methodDocList.add("@param " + parameter.getName() + " "
                        + parameter.getDescription());
            }
            if (method.getReturn() != null) {
                methodDocList.add("@return " + method.getReturn().getDescription());
            }
            for (BlancoCgType type : method.getThrowList()) {
                throwList.add(toSimpleName(type.getName()));
                methodDocList.add("@throws " + toSimpleName(type.getName()) + " "
                        + type.getDescription());
            }

            argOut.append("\n");
            appendComment(argOut, INDENT, "/**", methodDocList);
            argOut.append(INDENT).append("public ")
                    .append(method.getStatic() ? "static " : "");
            if (method.getConstructor() == false) {
                argOut.append(method.getReturn() == null ? "void"
                        : toSimpleName(method.getReturn().getName())).append(" ");
            }
            argOut.append(method.getName()).append("(")
                    .append(String.join(", ", parameterList)).append(")");
            if (throwList.isEmpty() == false) {
                argOut.append(" throws ").append(String.join(", ", throwList));
            }
            argOut.append(" {\n");

            // 本体の行は、ブロックの開始と終了に合わせて字下げします。
            int depth = 2;
            for (String line : method.getLineList()) {
                if (line.startsWith("}")) {
                    depth--;
                }
                argOut.append(line.length() == 0 ? "" : INDENT.repeat(depth) + line)
                        .append("\n");
                if (line.endsWith("{")) {
                    depth++;
                }
            }
            argOut.append(INDENT).append("}\n");
        }
        argOut.append("}\n");
    }

    /**
     * コメントを書き出します。空の行は省き、書く行がなければ何も書きません。
     *
     * @param argOut
     *            出力先
     * @param argIndent
     *            字下げ
     * @param argOpen
     *            コメントの開始 ("/*" または "/**")
     * @param argLineList
     *            コメントの行
     */
    private static void appendComment(final StringBuilder argOut,
            final String argIndent, final String argOpen,
            final List<String> argLineList) {
        final StringBuilder body = new StringBuilder();
        for (String line : argLineList) {
            if (line != null && line.trim().length() > 0) {
                body.append(argIndent).append(" * ").append(line.trim()).append("\n");
            }
        }
        if (body.length() > 0) {
            argOut.append(argIndent).append(argOpen).append("\n").append(body)
                    .append(argIndent).append(" */\n");
        }
    }

    /**
     * 完全修飾名から単純名を取り出します。
     *
     * @param argType
     *            型の名前
     * @return 単純名
     */
    private static String toSimpleName(final String argType) {
        return argType.substring(argType.lastIndexOf('.') + 1);
    }
}
