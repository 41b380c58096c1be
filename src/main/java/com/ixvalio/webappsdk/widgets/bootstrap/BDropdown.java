/*
 * Div with the dropdown style whose text items become li/a pairs and whose dividers become styled
 * li elements. Items are added with inner text, so markup is not rendered, and nothing here
 * handles clicks on them.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PElement;
import com.ixvalio.webappsdk.factory.element.Element;

public class BDropdown extends PElement {

    public BDropdown() {
        super("div");
        BStyle.DROPDOWN.attachStyle(this);
    }

    public BDropdown addItem(final String item) {
        PElement li = Element.newLi();
        PElement a = Element.newA();
        a.setInnerText(item);
        add(li);
        li.add(a);
        return this;
    }

    public BDropdown addDivider() {
        PElement li = Element.newLi();
        BStyle.DIVIDER.attachStyle(li);
        add(li);
        return this;
    }
}
