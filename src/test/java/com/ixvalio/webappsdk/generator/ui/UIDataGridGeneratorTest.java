/*
 * UIDataGridGenerator.main reads XML grid definitions from a folder and writes one
 * DataGridDescriptor class per grid, plus a DataGridDescriptors registry that adds each class's
 * static descriptor. The first test checks setter calls generated from the sample folder. The
 * second test writes XML with entities and punctuated captions. It checks the names derived from
 * the captions, then compiles the grid and the registry through
 * UIFormGeneratorTest.assertCompiles.
 */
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
        // The field's variable qty is added to the descriptor's field list, and its setters
        // follow.
        assertTrue(grid.contains("descriptor.getFields().add(qty);"), grid);
        // The variable name comes from the field's ID, while the key set on it is a separate
        // value, here quantity.
        assertTrue(grid.contains("qty.setKey(\"quantity\");"), grid);
        assertTrue(grid.contains("qty.setCriteriable(true);"), grid);
        // a field without an ID is named after its caption
        assertTrue(grid.contains("buy_side.setExportable(false);"), grid);
        // The permission key is set independently of the variable name buy_side.
        assertTrue(grid.contains("buy_side.setPermissionKey(\"side\");"), grid);
        assertTrue(grid.contains("comment.setVisible(false);"), grid);

        final String registry = Files.readString(pkg.resolve("DataGridDescriptors.java"));
        // The registry refers to each grid class's static descriptor field.
        assertTrue(registry.contains("descriptors.add(OpenordersDataGridDescriptor.descriptor);"), registry);
    }

    @Test
    void textInSeveralChunksAndCaptionsWithPunctuationGiveDescriptorsThatCompile(@TempDir final Path in, @TempDir final Path out) throws Exception {
        // "&amp;" makes the parser hand the text over in several chunks; without IDs the names come from the captions
        Files.writeString(in.resolve("pnl.xml"), "<root><datagrid><caption>P&amp;L - 2024</caption><fields>"
                + "<field><caption>Qty (lots)</caption><key>lots&amp;size</key></field>"
                + "<field><caption>2nd Leg/Side</caption></field></fields></datagrid></root>");
        // The input folder holds only pnl.xml, so exactly one grid class is generated.
        UIDataGridGenerator.main(new String[] { in.toString(), out.toString(), "com.example.grid" });

        final Path pkg = out.resolve("com/example/grid");
        // The class name keeps only letters and digits of "P&L - 2024", capitalises the first
        // letter and lower-cases the rest, giving Pl2024.
        final String grid = Files.readString(pkg.resolve("Pl2024DataGridDescriptor.java"));
        // Without an ID, the grid ID is the caption lower-cased with spaces turned to underscores,
        // and the ampersand and hyphen are kept.
        assertTrue(grid.contains("descriptor.setId(\"p&l_-_2024\");"), grid);
        // The entity is decoded and the chunks are joined, so the caption reads as one string.
        assertTrue(grid.contains("descriptor.setCaption(\"P&L - 2024\");"), grid);
        // "Qty (lots)" gives qty__lots_: lower case, and the space and both parentheses each
        // become an underscore; the key keeps its ampersand.
        assertTrue(grid.contains("qty__lots_.setKey(\"lots&size\");"), grid);
        // The leading digit of "2nd Leg/Side" gets an underscore in front, and the slash and space
        // become underscores.
        assertTrue(grid.contains("_2nd_leg_side.setCaption(\"2nd Leg/Side\");"), grid);
        // Compiling both files proves that the derived names are valid identifiers and that the
        // literals with & are written as valid Java strings.
        UIFormGeneratorTest.assertCompiles(out, pkg.resolve("Pl2024DataGridDescriptor.java"), pkg.resolve("DataGridDescriptors.java"));
    }
}
