// Stand-in for the UI framework's code generation helper: CodeWriter keeps the lines of one
// generated source file, indented by block level, and writes them to a file.
package com.ponysdk.generator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CodeWriter {

    private static final String INDENT = "    ";

    private final StringBuilder content = new StringBuilder();

    private int level;

    public void addLine(final String line) {
        for (int i = 0; i < level; i++) {
            content.append(INDENT);
        }
        content.append(line).append('\n');
    }

    public void addNewLine() {
        content.append('\n');
    }

    public void indentBlock() {
        level++;
    }

    public void unindentBlock() {
        if (level > 0) {
            level--;
        }
    }

    /**
     * The text written so far, indentation included.
     */
    public String getContent() {
        return content.toString();
    }

    /**
     * The parent directory must exist; a write failure is thrown unchecked.
     */
    public void saveToFile(final String path) {
        try {
            Files.write(Paths.get(path), content.toString().getBytes(StandardCharsets.UTF_8));
        } catch (final IOException e) {
            throw new UncheckedIOException("Unable to write " + path, e);
        }
    }
}
