/*
 * Abstract base for ul navigation lists, with each subclass adding its own nav style. Text items
 * become li/a pairs whose anchor targets a pane by id through data-toggle tab. They are indexed by
 * their text so getItem can return the li later. Widget items are wrapped in an li but not
 * indexed.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PWidget;

import java.util.HashMap;
import java.util.Map;

public abstract class BNav extends PElement {
    
    private final Map<String, PElement> itemsByName = new HashMap<>();
    
    public BNav() {
        super("ul");
        BStyle.NAV.attachStyle(this);
    }
    
    public BNav addItem(final String item, final String id) {
        return addItem(item, id, null, null);
    }
    
    public BNav addItem(final PWidget w) {
        return addItem(w, null);
    }
    
    protected BNav addItem(final String name, final String id, final String liClass, final String aClass) {
        final PElement li = new PElement("li");
        if (liClass != null) {
            li.addStyleName(liClass);
        }
        final PElement a = new PElement("a");
        a.setAttribute("data-toggle", "tab");
        // The id becomes a selector: id "home" gives data-target "#home".
        a.setAttribute("data-target", "#" + id);
        if (aClass != null) {
            a.addStyleName(aClass);
        }
        a.setInnerText(name);
        li.add(a);
        add(li);
        // A repeated name overwrites the earlier entry, so getItem returns the last li added under
        // that name.
        itemsByName.put(name, li);
        return this;
    }
    
    protected BNav addItem(final PWidget widget, final String liClass) {
        final PElement li = new PElement("li");
        if (liClass != null) {
            li.addStyleName(liClass);
        }
        li.add(widget);
        add(li);
        return this;
    }
    
    /**
     * Returns null for widget items and for names never added.
     */
    public PElement getItem(final String name) {
        return itemsByName.get(name);
    }
}
