package com.ixvalio.webappsdk.generator.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ixvalio.webappsdk.generator.ui.objectfactory.DefaultObjectFactory;

/**
 * UIFormGenerator on the sample folder of src/test/resources/tools.
 */
class UIFormGeneratorTest {

    @Test
    void writesAFormWithOneFieldPerFieldThatHasAFormfield(@TempDir final Path out) throws Exception {
        final Path input = Path.of(UIFormGeneratorTest.class.getResource("/tools/UIFormGenerator").toURI());
        UIFormGenerator.main(new String[] { input.toString(), out.toString(), "com.example.form", DefaultObjectFactory.class.getName() });

        // caption "Open Orders" gives OpenOrdersUIFormDefinition
        final String form = Files.readString(out.resolve("com/example/form/OpenOrdersUIFormDefinition.java"));
        assertTrue(form.contains("public final com.ponysdk.ui.server.form2.formfield.LongTextBoxFormField qty ="), form);
        assertTrue(form.contains("public final com.ponysdk.ui.server.form2.formfield.ListBoxFormField<java.lang.Boolean> buySide ="), form);
        assertTrue(form.contains("form.addFormField(qty);"), form);
        assertTrue(form.contains("components.add(buySideUI);"), form);
        // the field without a formfield is left out
        assertFalse(form.contains("comment"), form);
        // a required long field is validated as not empty and long
        assertTrue(form.contains("qty.setValidator(new com.ponysdk.ui.server.form2.validator.CompositeFieldValidator("
                + "new com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator(),"
                + "new com.ponysdk.ui.server.form2.validator.LongFieldValidator()));"), form);
        // a boolean shown in a list box gets an empty, a True and a False item
        assertTrue(form.contains("buySide.getListBox().addItem(\"True\", true);"), form);
        assertTrue(form.contains("buySide.getListBox().setPlaceholder(\"Select some Buy Side\");"), form);
    }
}
