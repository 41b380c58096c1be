/*
 * UIFormGenerator.main takes an input folder, an output root, a package and the class name of an
 * object factory, and that factory decides which form fields are generated. The helper generate
 * runs it on the sample folder and returns the path of the form for its grid. The tests check text
 * fragments and then compile with assertCompiles. assertCompiles is public and static so that the
 * other generator tests compile their output the same way.
 */
package com.ixvalio.webappsdk.generator.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ixvalio.webappsdk.generator.ui.objectfactory.DefaultObjectFactory;
import com.ixvalio.webappsdk.generator.ui.objectfactory.EnrichedFormObjectFactory;

/**
 * UIFormGenerator on the sample folder of src/test/resources/tools.
 */
public class UIFormGeneratorTest {

    /**
     * Compiles these generated files against the build, as an SDK user's project would.
     */
    public static void assertCompiles(final Path out, final Path... files) {
        // Four fixed compiler options come first, followed by one slot for each file to compile.
        final String[] arguments = new String[files.length + 4];
        arguments[0] = "-cp";
        // The generated code is compiled against the test JVM's own classpath, so the SDK and
        // widget classes it names are found.
        arguments[1] = System.getProperty("java.class.path");
        arguments[2] = "-d";
        // Class files go to a classes directory inside the temporary output root, apart from the
        // sources.
        arguments[3] = out.resolve("classes").toString();
        for (int i = 0; i < files.length; i++) {
            arguments[i + 4] = files[i].toString();
        }
        // With null streams the compiler uses the standard streams, so errors appear in the test
        // output; run returns 0 only on success. getSystemJavaCompiler returns null on a runtime
        // without a compiler, and the call then throws.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, arguments));
    }

    /**
     * Generates the forms of the sample folder with this object factory; answers the form of its grid.
     */
    private static Path generate(final Path out, final Class<?> factory) throws Exception {
        final Path input = Path.of(UIFormGeneratorTest.class.getResource("/tools/UIFormGenerator").toURI());
        // The factory is passed by its fully qualified class name as the fourth argument.
        UIFormGenerator.main(new String[] { input.toString(), out.toString(), "com.example.form", factory.getName() });
        // caption "Open Orders" gives OpenOrdersUIFormDefinition
        return out.resolve("com/example/form/OpenOrdersUIFormDefinition.java");
    }

    @Test
    void writesAFormWithOneFieldPerFieldThatHasAFormfield(@TempDir final Path out) throws Exception {
        final Path file = generate(out, DefaultObjectFactory.class);
        final String form = Files.readString(file);
        // A long field with a text box gives a LongTextBoxFormField named after the field.
        assertTrue(form.contains("public final com.ponysdk.ui.server.form2.formfield.LongTextBoxFormField qty ="), form);
        // A boolean field shown in a list box gets a ListBoxFormField typed on Boolean.
        assertTrue(form.contains("public final com.ponysdk.ui.server.form2.formfield.ListBoxFormField<java.lang.Boolean> buySide ="), form);
        assertTrue(form.contains("form.addFormField(qty);"), form);
        // Each field also gets a component named with the suffix UI, added to the form's
        // components.
        assertTrue(form.contains("components.add(buySideUI);"), form);
        // the field without a formfield is left out
        assertFalse(form.contains("comment"), form);
        // a required long field is validated as not empty and long
        assertTrue(form.contains("qty.setValidator(new com.ponysdk.ui.server.form2.validator.CompositeFieldValidator("
                + "new com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator(),"
                + "new com.ponysdk.ui.server.form2.validator.LongFieldValidator()));"), form);
        // a boolean shown in a list box gets an empty, a True and a False item
        assertTrue(form.contains("buySide.getListBox().addItem(\"True\", true);"), form);
        // The placeholder is "Select some" followed by the field's caption, here Buy Side.
        assertTrue(form.contains("buySide.getListBox().setPlaceholder(\"Select some Buy Side\");"), form);
        // a boolean text box is a list box too
        assertTrue(form.contains("public final com.ponysdk.ui.server.form2.formfield.ListBoxFormField<java.lang.Boolean> active ="), form);
        // The text checks alone do not prove the form builds, so the file is compiled as well.
        assertCompiles(out, file);
    }

    @Test
    void theEnrichedFactoryMakesAMultiSelectOnATextField(@TempDir final Path out) throws Exception {
        final Path file = generate(out, EnrichedFormObjectFactory.class);
        final String form = Files.readString(file);
        // The enriched factory wraps a StringTextBoxFormField in a PMultiSelectFormField on
        // String, and the match includes the two spaces after the equals sign.
        assertTrue(form.contains("public final com.ixvalio.webappsdk.widgets.multiselect.PMultiSelectFormField<java.lang.String> accounts =  new "
                + "com.ixvalio.webappsdk.widgets.multiselect.PMultiSelectFormField<java.lang.String>"
                + "(new com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField());"), form);
        assertCompiles(out, file);
    }

    @Test
    void captionsWithPunctuationOrALeadingDigitGiveAFormThatCompiles(@TempDir final Path in, @TempDir final Path out) throws Exception {
        // Both fields have a TextBox formfield, so both appear in the form despite the
        // parentheses, slash and leading digit in their captions.
        Files.writeString(in.resolve("pnl.xml"), "<root><datagrid><caption>P-L Orders</caption><fields>"
                + "<field><type>long</type><caption>Qty (lots)</caption><formfield uiType=\"TextBox\"/></field>"
                + "<field><type>long</type><caption>2nd Leg/Size</caption><formfield uiType=\"TextBox\"/></field></fields></datagrid></root>");
        UIFormGenerator.main(new String[] { in.toString(), out.toString(), "com.example.form", DefaultObjectFactory.class.getName() });
        // "P-L Orders" gives the class P_LOrders, and only compilation is checked.
        assertCompiles(out, out.resolve("com/example/form/P_LOrdersUIFormDefinition.java"));
    }
}
