/*
 * Nav list item that opens a dropdown. An anchor with data-toggle dropdown holds the given caption
 * widget followed by a caret, and the menu is appended after the anchor. The text constructor
 * wraps the text in a span and delegates.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PElement;
import com.ixvalio.webappsdk.core.client.factory.ElementBuilder;

public class BNavDropdown extends PElement {

    public BNavDropdown(final String text, final BDropdownMenu menu) {
        this(ElementBuilder.newSpan(text), menu);
    }

    public BNavDropdown(final IsPWidget w, final BDropdownMenu menu) {
        super("li");

        final PElement caret = new PElement("b");
        final PElement href = new PElement("a");
        href.setAttribute("data-toggle", "dropdown");
        href.add(w);
        href.add(caret);

        BStyle.CARET.attachStyle(caret);
        BStyle.DROPDOWN.attachStyle(this);
        BStyle.DROPDOWN_TOGGLE.attachStyle(href);

        add(href);
        add(menu);
    }
}
