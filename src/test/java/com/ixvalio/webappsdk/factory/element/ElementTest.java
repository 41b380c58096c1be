/*
 * Replaces the process-wide Element factory with a subclass that styles every label "replaced" and
 * every PElement with its own tag name, then opens two applications and looks for those styles on
 * their screens. The finally block puts a default factory back so later tests build widgets
 * normally.
 */
package com.ixvalio.webappsdk.factory.element;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.main.UISession;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PLabel;

import org.junit.jupiter.api.Test;

/**
 * L5: every widget that the code builds through Element comes from the factory set last.
 */
class ElementTest {

    @Test
    void widgetsComeFromTheReplacedFactory() throws Exception {
        // Each override calls super first, so widgets are built as usual and only gain an extra
        // style name.
        Element.setElementFactory(new WebappsdkElementFactory() {

            @Override
            public PLabel newPLabel(final String text) {
                final PLabel label = super.newPLabel(text);
                label.addStyleName("replaced");
                return label;
            }

            @Override
            public PElement newPElement(final String tagName) {
                final PElement element = super.newPElement(tagName);
                element.addStyleName(tagName);
                return element;
            }
        });
        try {
            final UISession app = UISession.open("/webtrading");
            // The label shown while connecting carries the added style, proving it came from the
            // replaced factory.
            assertTrue(app.screen().contains("\"Establishing connection ...\" .replaced\n"), app.screen());

            final UISession example = UISession.open("/example");
            // connect waits until the screen shows the history token of the menu place, i.e. the
            // menu is ready.
            example.connect(s -> s.contains("history MenuPlace"));
            final String screen = example.click(example.widget("Order form"));
            // The style .h3 can only come from newPElement("h3"), since the override styles each
            // element with its tag name.
            assertTrue(screen.contains("PElement " + example.widget("Order") + " \"Order\" .h3\n"), screen);
        } finally {
            // Restored even if an assertion fails, because the factory is global state shared with
            // other tests.
            Element.setElementFactory(new WebappsdkElementFactory());
        }
    }
}
