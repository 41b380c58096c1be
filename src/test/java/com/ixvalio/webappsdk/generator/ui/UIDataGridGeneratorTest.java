package com.ixvalio.webappsdk.generator.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * UIDataGridGenerator on the sample folder of src/test/resources/tools.
 */
class UIDataGridGeneratorTest {

    @Test
    void writesADescriptorPerGridAndTheRegistryOfAllGrids(@TempDir final Path out) throws Exception {
        final Path input = Path.of(UIDataGridGeneratorTest.class.getResource("/tools/UIDataGridGenerator").toURI());
        UIDataGridGenerator.main(new String[] { input.toString(), out.toString(), "com.example.grid" });

        final Path pkg = out.resolve("com/example/grid");
        // grid ID open_orders gives OpenordersDataGridDescriptor
        final String grid = Files.readString(pkg.resolve("OpenordersDataGridDescriptor.java"));
        assertTrue(grid.contains("descriptor.setId(\"open_orders\");"), grid);
        assertTrue(grid.contains("descriptor.setCaption(\"Open Orders\");"), grid);
        assertTrue(grid.contains("descriptor.getFields().add(qty);"), grid);
        assertTrue(grid.contains("qty.setKey(\"quantity\");"), grid);
        assertTrue(grid.contains("qty.setCriteriable(true);"), grid);
        // a field without an ID is named after its caption
        assertTrue(grid.contains("buy_side.setExportable(false);"), grid);
        assertTrue(grid.contains("buy_side.setPermissionKey(\"side\");"), grid);
        assertTrue(grid.contains("comment.setVisible(false);"), grid);

        final String registry = Files.readString(pkg.resolve("DataGridDescriptors.java"));
        assertTrue(registry.contains("descriptors.add(OpenordersDataGridDescriptor.descriptor);"), registry);
    }
}
