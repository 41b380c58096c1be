/*
 * Dropdown menu list whose items are li elements that all route clicks to this menu's onClick. Two
 * maps share those li elements. commandByItems finds the command for a clicked li. itemsByCaption
 * lets callers hide or show captioned items, and lets isEmpty check whether any of them is still
 * visible. Widget items and dividers get the click route but no caption, so hideItem, showItem and
 * isEmpty do not see them.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PCommand;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

import java.util.HashMap;
import java.util.Map;

public class BDropdownMenu extends PElement implements PClickHandler {

    /**
     * Only items added with a non-null command are stored, keyed by the li instance itself.
     */
    private final Map<PElement, PCommand> commandByItems = new HashMap<PElement, PCommand>();
    /**
     * Keyed by caption text. A second item with the same caption replaces the entry, so hideItem
     * and showItem then reach only the latest li.
     */
    private final Map<String, PElement> itemsByCaption = new HashMap<String, PElement>();

    public BDropdownMenu() {
        super("ul");
        BStyle.DROPDOWN_MENU.attachStyle(this);
        BRole.MENU.attachRole(this);
        setAttribute("id", getID() + "");
    }

    public BDropdownMenu addItem(final String item, final Icon icon, final PCommand command) {
        PElement li = newLine();
        PElement a = Element.newA();
        // The caption is set as HTML, so markup in it is rendered, and the icon is appended after
        // it inside the anchor.
        a.setInnerHTML(item);
        a.setAttribute("href", "#");
        a.add(icon);

        add(li);
        li.add(a);
        if (command != null) {
            commandByItems.put(li, command);
        }
        itemsByCaption.put(item, li);
        return this;
    }

    public BDropdownMenu addItem(final String item, final PCommand command) {
        PElement li = newLine();
        PElement a = Element.newA();
        a.setInnerHTML(item);
        a.setAttribute("href", "#");

        add(li);
        li.add(a);
        if (command != null) {
            commandByItems.put(li, command);
        }
        itemsByCaption.put(item, li);
        return this;
    }

    public BDropdownMenu addItem(final String item, final Icon icon) {
        return addItem(item, icon, null);
    }

    /**
     * Every li, dividers included, registers this menu as its click handler. That is why onClick
     * can use the event source as the map key.
     */
    private PElement newLine() {
        final PElement li = Element.newLi();
        li.addDomHandler(this, PClickEvent.TYPE);
        return li;
    }

    public BDropdownMenu addItem(final PWidget item, final PCommand command) {
        PElement li = newLine();
        add(li);
        li.add(item);
        if (command != null) {
            commandByItems.put(li, command);
        }
        return this;
    }

    public BDropdownMenu addItem(final PWidget item) {
        return addItem(item, null);
    }

    public BDropdownMenu addDivider() {
        PElement li = newLine();
        BStyle.DIVIDER.attachStyle(li);
        add(li);
        return this;
    }

    /**
     * Unknown captions are ignored. The class used here is the plain "hide" that isEmpty checks.
     */
    public BDropdownMenu hideItem(final String cation) {
        final PElement li = itemsByCaption.get(cation);
        if (li != null) {
            li.addStyleName("hide");
        }
        return this;
    }

    public BDropdownMenu showItem(final String caption) {
        final PElement li = itemsByCaption.get(caption);
        if (li != null) {
            li.removeStyleName("hide");
        }
        return this;
    }

    @Override
    public void onClick(final PClickEvent event) {
        // Clicking a divider, a command-less item or anything not in the map finds null and does
        // nothing.
        final PCommand command = commandByItems.get(event.getSource());
        if (command != null) {
            command.execute();
        }
    }

    /**
     * Returns true when there are no captioned items or every one has the hide class. For example,
     * two captioned items with one hidden gives false. Widget-only items never count.
     */
    public boolean isEmpty() {
        if (itemsByCaption.isEmpty()) {
            return true;
        }
        for (final Map.Entry<String, PElement> element : itemsByCaption.entrySet()) {
            if (!element.getValue().hasStyleName("hide")) {
                return false;
            }
        }
        return true;
    }
}
