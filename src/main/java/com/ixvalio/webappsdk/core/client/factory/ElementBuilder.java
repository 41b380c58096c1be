/*
 * Static helpers that create a span or an h1 to h5 element through the Element factory and fill it
 * with the given text as inner HTML, so markup in the text is rendered rather than shown
 * literally.
 */
package com.ixvalio.webappsdk.core.client.factory;

import com.ponysdk.ui.server.basic.PElement;
import com.ixvalio.webappsdk.factory.element.Element;

/**
 * Builds HTML elements holding the given inner HTML
 */
public class ElementBuilder {

    public static PElement newSpan(final String text) {
        final PElement e = Element.newSpan();
        // Every builder follows this pattern: create the element first, then set its content
        // before returning it.
        e.setInnerHTML(text);
        return e;
    }

    public static PElement newH1(final String text) {
        final PElement e = Element.newH1();
        e.setInnerHTML(text);
        return e;
    }

    public static PElement newH2(final String text) {
        final PElement e = Element.newH2();
        e.setInnerHTML(text);
        return e;
    }

    public static PElement newH3(final String text) {
        final PElement e = Element.newH3();
        e.setInnerHTML(text);
        return e;
    }

    public static PElement newH4(final String text) {
        final PElement e = Element.newH4();
        e.setInnerHTML(text);
        return e;
    }

    public static PElement newH5(final String text) {
        final PElement e = Element.newH5();
        e.setInnerHTML(text);
        return e;
    }
}
