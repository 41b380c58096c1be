// Stand-in for the trading engine's code generation library: CodeWriter keeps the lines of one
// generated source file, indented by block level, and writes them to a file.
package com.ixvalio.generator;

import java.io.IOException;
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

    /**
     * Stays at level 0 when called once too often (the message dispatcher generator does so).
     */
    public void unindentBlock() {
        if (level > 0) {
            level--;
        }
    }

    /**
     * The parent directory must exist.
     */
    public void saveToFile(final String path) throws IOException {
        Files.write(Paths.get(path), content.toString().getBytes(StandardCharsets.UTF_8));
    }
}
