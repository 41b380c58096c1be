/*
 * PermissionGenerator.main reads the sample properties folder and writes one class per file into
 * the given package. The test checks the class name taken from the file name, one Permission
 * constant per key with dots turned to underscores, and each constant's entry in the dictionnary
 * map under its getKey.
 */
package com.ixvalio.webappsdk.generator.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PermissionGenerator on the sample folder of src/test/resources/tools.
 */
class PermissionGeneratorTest {

    @Test
    void writesOnePermissionConstantPerKeyInAClassNamedAfterTheFile(@TempDir final Path out) throws Exception {
        // The sample folder is resolved from the test classpath and must be a plain directory.
        final Path input = Path.of(PermissionGeneratorTest.class.getResource("/tools/PermissionGenerator").toURI());
        PermissionGenerator.main(new String[] { input.toString(), out.toString(), "com.example.permission" });

        // user.permissions.properties gives UserPermissions
        final String permissions = Files.readString(out.resolve("com/example/permission/UserPermissions.java"));
        assertTrue(permissions.contains("public class UserPermissions {"), permissions);
        assertTrue(permissions.contains("public static final Permission trade_view = new Permission(\"trade.view\");"), permissions);
        // A key with several dots gives underscores at each dot, while the string passed to
        // Permission keeps the dots.
        assertTrue(permissions.contains("public static final Permission blotter_order_view = new Permission(\"blotter.order.view\");"), permissions);
        // The generated map is named dictionnary, and each constant is put under its own key.
        assertTrue(permissions.contains("dictionnary.put(trade_cancel.getKey(), trade_cancel);"), permissions);
    }
}
