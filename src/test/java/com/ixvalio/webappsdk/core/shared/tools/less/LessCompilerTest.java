/*
 * Runs the LESS command-line compiler end to end with two arguments, an input name and an output
 * file. One test compiles an input that imports another file and compares the compressed CSS
 * written. The other swaps System.err for an in-memory stream, expects a RuntimeException for an
 * absent input, and then checks both the printed message and that no CSS file was created.
 */
package com.ixvalio.webappsdk.core.shared.tools.less;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * LessCompiler loads its input by classpath name: tools/LessCompiler of src/test/resources.
 */
class LessCompilerTest {

    @Test
    void compilesALessFileAndItsImportToCompressedCss(@TempDir final Path out) throws Exception {
        // The output sits in a JUnit temporary folder, so each run starts without main.css and
        // leaves nothing behind.
        final Path css = out.resolve("main.css");
        LessCompiler.main(new String[] { "tools/LessCompiler/main.less", css.toString() });

        // @brand comes from the imported colors.less
        assertEquals(".button{color:#36c}.button .inner{border:1px solid #2952a3}", Files.readString(css).trim());
    }

    @Test
    void missingInputIsReportedAndNoCssIsWritten(@TempDir final Path out) {
        final Path css = out.resolve("missing.css");
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        final PrintStream stderr = System.err;
        // Autoflush is on so the error text is already in the buffer when it is read after the
        // call.
        System.setErr(new PrintStream(printed, true));
        try {
            assertThrows(RuntimeException.class, () -> LessCompiler.main(new String[] { "tools/LessCompiler/missing.less", css.toString() }));
        } finally {
            // Restoring in finally keeps System.err redirected for no longer than this call, even
            // when assertThrows fails.
            System.setErr(stderr);
        }
        assertTrue(printed.toString().contains("Unable to open file: tools/LessCompiler/missing.less"), printed::toString);
        // Proves the compiler fails before it opens the output file, not after writing part of it.
        assertFalse(Files.exists(css));
    }
}
