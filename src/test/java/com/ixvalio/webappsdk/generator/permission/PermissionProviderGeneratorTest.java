/*
 * Runs PermissionProviderGenerator.main with an input folder, an output root and a target package,
 * then reads the generated sources from the package's directory under the output root. The first
 * test checks text fragments of the dictionary and provider generated from the sample folder on
 * the test classpath. The second test writes its own XML into a temporary folder and only compiles
 * the two generated classes through UIFormGeneratorTest.assertCompiles.
 */
package com.ixvalio.webappsdk.generator.permission;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.ixvalio.webappsdk.generator.ui.UIFormGeneratorTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PermissionProviderGenerator on the sample folder of src/test/resources/tools.
 */
class PermissionProviderGeneratorTest {

    @Test
    void writesTheDictionaryAndTheProviderOfTheApplication(@TempDir final Path out) throws Exception {
        // The resource URL goes through a URI to a Path, so the sample folder has to exist as a
        // directory on the default file system for Path.of to accept it.
        final Path input = Path.of(PermissionProviderGeneratorTest.class.getResource("/tools/PermissionProviderGenerator").toURI());
        // Arguments are the input folder, the output root and the package, and the sources land
        // under the output root in the package's directories.
        PermissionProviderGenerator.main(new String[] { input.toString(), out.toString(), "com.example.permission" });

        final Path pkg = out.resolve("com/example/permission");
        // appName webtrading names both classes and prefixes every key
        final String dictionary = Files.readString(pkg.resolve("WebtradingPermissionDictionary.java"));
        // The key view.header.chat gives a constant with dots turned to underscores, whose value
        // is the key prefixed with the appName.
        assertTrue(dictionary.contains("public static final String view_header_chat = \"webtrading.view.header.chat\";"), dictionary);
        // APP_SET keys go to the application set, USER_SET keys to the user set
        assertTrue(dictionary.contains("appDictionary.add(view_header_chat);"), dictionary);
        assertTrue(dictionary.contains("userDictionary.add(view_fxBox_depth);"), dictionary);

        final String provider = Files.readString(pkg.resolve("WebtradingPermissionProvider.java"));
        assertTrue(provider.contains("public class WebtradingPermissionProvider implements com.ixvalio.webappsdk.core.shared.dictionary.PermissionProvider {"), provider);
        assertTrue(provider.contains("public static boolean canViewFxBoxDepth() {"), provider);
        // The key view.fxBox.depth gives canViewFxBoxDepth, and the method delegates the check to
        // SecurityManager with the dictionary constant.
        assertTrue(provider.contains("return SecurityManager.checkPermission(WebtradingPermissionDictionary.view_fxBox_depth);"), provider);
    }

    @Test
    void anAppNameWithADotNamesTheDictionaryAsItsClass(@TempDir final Path in, @TempDir final Path out) throws Exception {
        // An appName with a dot, fx.desk, is expected to give the class prefix Fx_desk, a valid
        // Java identifier.
        Files.writeString(in.resolve("desk.xml"), "<permissions appName=\"fx.desk\"><permission key=\"view.ticket\" type=\"USER_SET\"/></permissions>");
        PermissionProviderGenerator.main(new String[] { in.toString(), out.toString(), "com.example.permission" });

        final Path pkg = out.resolve("com/example/permission");
        // No text is checked here: the test passes only if both generated classes compile.
        UIFormGeneratorTest.assertCompiles(out, pkg.resolve("Fx_deskPermissionDictionary.java"), pkg.resolve("Fx_deskPermissionProvider.java"));
    }
}
