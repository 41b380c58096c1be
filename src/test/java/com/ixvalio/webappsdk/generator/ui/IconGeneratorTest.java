/*
 * IconGenerator.main takes a selection.json path, an output root and a package, and writes a
 * single Icon.java into that package. The first test checks the private constant and the three
 * factory overloads generated for an icon name. The second test sends System.out to a buffer and
 * restores it in finally. It then checks the printed message for a missing input and that no
 * Icon.java was written.
 */
package com.ixvalio.webappsdk.generator.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IconGenerator on the sample JSON of src/test/resources/tools.
 */
class IconGeneratorTest {

    /**
     * Both tests share this package, and it also fixes the directory where Icon.java is looked
     * for.
     */
    private static final String PACKAGE = "com.ixvalio.webappsdk.widgets.icons";

    @Test
    void writesOneConstantAndThreeFactoriesPerIconName(@TempDir final Path out) throws Exception {
        final Path json = Path.of(IconGeneratorTest.class.getResource("/tools/IconGenerator/selection.json").toURI());
        IconGenerator.main(new String[] { json.toString(), out.toString(), PACKAGE });

        final String icon = Files.readString(out.resolve("com/ixvalio/webappsdk/widgets/icons/Icon.java"));
        assertTrue(icon.contains("package " + PACKAGE + ";"), icon);
        // "radio-checked" gives RADIO_CHECKED and newRadioChecked
        assertTrue(icon.contains("private static final String RADIO_CHECKED = \"icon-radio-checked\";"), icon);
        // The hyphen in "radio-checked" splits the words: the constant is upper case with an
        // underscore, and the factory names use capitalised words after new.
        assertTrue(icon.contains("public static Icon newRadioChecked() {"), icon);
        assertTrue(icon.contains("public static Icon newRadioChecked(final String label) {"), icon);
        assertTrue(icon.contains("public static Icon newRadioChecked(final String label, final String tooltip) {"), icon);
        // Other icon names from the sample file each get a no-argument factory as well.
        assertTrue(icon.contains("public static Icon newArrowDown2() {"), icon);
        assertTrue(icon.contains("public static Icon newSearch() {"), icon);
    }

    @Test
    void missingJsonFileIsReportedAndNothingIsWritten(@TempDir final Path out) {
        final String missing = out.resolve("missing.json").toString();
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        final PrintStream stdout = System.out;
        // Autoflush is on, so everything main prints is in the buffer before it is read below.
        System.setOut(new PrintStream(printed, true));
        try {
            IconGenerator.main(new String[] { missing, out.toString(), PACKAGE });
        } finally {
            // The restore sits in finally so that an exception from main still leaves System.out
            // as it was for later tests.
            System.setOut(stdout);
        }
        // The message supplier is only evaluated if the assertion fails, and it then shows
        // everything that was printed.
        assertTrue(printed.toString().contains("File not found #" + missing), printed::toString);
        // For a missing input, the generator must return without creating the output file.
        assertFalse(Files.exists(out.resolve("com/ixvalio/webappsdk/widgets/icons/Icon.java")));
    }
}
