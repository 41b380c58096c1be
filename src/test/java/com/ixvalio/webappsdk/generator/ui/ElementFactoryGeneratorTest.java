/*
 * Runs ElementFactoryGenerator.main with only an output root and a package, then reads three
 * generated sources: the ElementFactory interface, its WebappsdkElementFactory implementation and
 * the Element facade. Element holds a static factory instance and its methods delegate to that
 * instance. Only text is checked, and nothing is compiled.
 */
package com.ixvalio.webappsdk.generator.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ElementFactoryGenerator reads no file: it reflects over the widget classes on the classpath.
 */
class ElementFactoryGeneratorTest {

    @Test
    void writesTheFactoryItsImplementationAndTheElementFacade(@TempDir final Path out) throws Exception {
        // Only two arguments are passed, the output root and the package, because there is no
        // input file.
        ElementFactoryGenerator.main(new String[] { out.toString(), "com.ixvalio.webappsdk.factory.element" });

        final Path pkg = out.resolve("com/ixvalio/webappsdk/factory/element");
        // one method per public constructor, with the parameter names the class files carry
        final String factory = Files.readString(pkg.resolve("ElementFactory.java"));
        assertTrue(factory.contains("public interface ElementFactory {"), factory);
        assertTrue(factory.contains("public com.ponysdk.ui.server.basic.PTextBox newPTextBox();"), factory);
        // The parameter name text has to come from the class files, as the comment above says, and
        // a different name fails this check.
        assertTrue(factory.contains("public com.ponysdk.ui.server.basic.PTextBox newPTextBox(final java.lang.String text);"), factory);
        // a registered class without a public constructor gives no method
        assertFalse(factory.contains("newPRootPanel"), factory);

        final String implementation = Files.readString(pkg.resolve("WebappsdkElementFactory.java"));
        assertTrue(implementation.contains("public class WebappsdkElementFactory implements ElementFactory {"), implementation);
        assertTrue(implementation.contains("new com.ponysdk.ui.server.basic.PTextBox(text)"), implementation);

        final String element = Files.readString(pkg.resolve("Element.java"));
        // Because f is a public static field that is not final, assigning another factory changes
        // what every Element method such as the one checked below creates.
        assertTrue(element.contains("public static ElementFactory f = new WebappsdkElementFactory();"), element);
        assertTrue(element.contains("final com.ponysdk.ui.server.basic.PTextBox w = f.newPTextBox(text);"), element);
        // newDiv returns a PElement and is checked on its own, beside the methods that follow the
        // constructors.
        assertTrue(element.contains("public static com.ponysdk.ui.server.basic.PElement newDiv()"), element);
    }
}
