// Stand-in for the UI framework's menu item: a text and either a command, run when the item is clicked, or a sub-menu.
package com.ponysdk.ui.server.basic;

import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;

import java.util.Collections;
import java.util.List;

public class PMenuItem extends PWidget {

    private final String text;
    private final boolean asHTML;
    private final PCommand cmd;
    private PMenuBar subMenu;

    public PMenuItem(final String text, final boolean asHTML, final PCommand cmd) {
        this(text, asHTML, cmd, null);
    }

    public PMenuItem(final String text, final boolean asHTML, final PMenuBar subMenu) {
        this(text, asHTML, null, subMenu);
    }

    public PMenuItem(final String text, final PCommand cmd) {
        this(text, false, cmd, null);
    }

    public PMenuItem(final String text) {
        this(text, false, null, null);
    }

    public PMenuItem(final String text, final PMenuBar subMenu) {
        this(text, false, null, subMenu);
    }

    public PMenuItem(final String text, final boolean asHTML) {
        this(text, asHTML, null, null);
    }

    private PMenuItem(final String text, final boolean asHTML, final PCommand cmd, final PMenuBar subMenu) {
        this.text = text;
        this.asHTML = asHTML;
        this.cmd = cmd;
        if (subMenu != null) setSubMenu(subMenu);
        addDomHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent event) {
                if (cmd != null) cmd.execute();
            }
        }, PClickEvent.TYPE);
    }

    public String getText() {
        return text;
    }

    public boolean isAsHTML() {
        return asHTML;
    }

    private void setSubMenu(final PMenuBar subMenu) {
        adopt(subMenu);
        this.subMenu = subMenu;
    }

    public PMenuBar getSubMenu() {
        return subMenu;
    }

    @Override
    boolean removeChild(final PWidget child) {
        if (child == null || child != subMenu) return false;
        subMenu = null;
        child.parent = null;
        return true;
    }

    @Override
    public List<PWidget> getChildren() {
        return subMenu == null ? Collections.emptyList() : Collections.singletonList(subMenu);
    }

    @Override
    public String getTerminalText() {
        return text;
    }
}
