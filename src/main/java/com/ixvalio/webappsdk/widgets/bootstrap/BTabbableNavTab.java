/*
 * A tabbable container div that holds a BNavTab header followed by a content div. addTab adds a
 * header item and a content pane under the same id, and styles the pane as tab-pane and fade.
 * selectTab schedules a jQuery call that shows the header link whose data-target points at that
 * id. The direction setters keep at most one direction class on the element, remembered in
 * currentDirection.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PTerminalScheduledCommand;
import com.ponysdk.ui.server.basic.PWidget;

public class BTabbableNavTab extends PElement {

    /**
     * The direction class now on the element, or null before any direction is set.
     */
    private String currentDirection = null;
    private final BNavTab navTab = new BNavTab();
    private final PElement tabContent = new PElement("div");

    public BTabbableNavTab() {
        super("div");
        this.setAttribute("id", String.valueOf(getID()));
        BStyle.TABBABLE.attachStyle(this);
        BStyle.TAB_CONTENT.attachStyle(tabContent);
        // The header is added before the content div, so it comes first among the children.
        this.add(navTab);
        this.add(tabContent);
    }

    public BTabbableNavTab addTab(final String name, final String id, final PWidget content) {
        navTab.addItem(name, id);
        tabContent.add(content);
        BStyle.TAB_PANE.attachStyle(content);
        BStyle.FADE.attachStyle(content);
        // selectTab matches its argument against data-target "#"+id. The id given here is
        // therefore the value to pass to selectTab later, not the display name.
        content.setAttribute("id", id);
        return this;
    }

    public BTabbableNavTab selectTab(final String name) {
        final PTerminalScheduledCommand command = new PTerminalScheduledCommand() {
            @Override
            protected void run() {
                // Widget ID 7 and argument "home" give $('#7
                // a[data-target="#home"]').tab('show');. The script runs from a command scheduled
                // with delay 0, not immediately.
                final String js = new StringBuilder("$('#").append(BTabbableNavTab.this.getID()).append(" a[data-target=\"#").append(name).append("\"]').tab('show');").toString();
                PScript.get().execute(js);
            }
        };
        command.schedule(0);
        return this;
    }

    public BTabbableNavTab setDirectionBelow() {
        return setStyle(BStyle.TAB_BELLOW.getName());
    }

    public BTabbableNavTab setDirectionLeft() {
        return setStyle(BStyle.TAB_LEFT.getName());
    }

    public BTabbableNavTab setDirectionRight() {
        return setStyle(BStyle.TAB_RIGHT.getName());
    }

    private BTabbableNavTab setStyle(final String styleName) {
        // Compares by reference. Callers pass the same string from BStyle.getName each time, so
        // repeating a direction returns early. setDirectionLeft followed by setDirectionRight
        // removes tabs-left and adds tabs-right.
        if (styleName == currentDirection) {
            return this;
        }
        if (currentDirection != null) {
            removeStyleName(currentDirection);
        }
        currentDirection = styleName;
        if (currentDirection != null) {
            addStyleName(currentDirection);
        }
        return this;
    }

}
