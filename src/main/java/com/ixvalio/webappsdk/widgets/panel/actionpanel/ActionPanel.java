/*
 * Builds a collapsible panel of actions grouped by category. A clickable HTML button inside the
 * returned "control-panel" flow panel toggles a separate container, and that container is attached
 * to the root panel rather than inside the flow panel. add creates one labelled category group the
 * first time a name is used and appends later widgets to it. collapse and expand change the
 * visible flag and swap the hidden/visible style names on both panels together, and the panel
 * starts collapsed.
 */
package com.ixvalio.webappsdk.widgets.panel.actionpanel;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.webappsdk.factory.element.Element;

import java.util.HashMap;
import java.util.Map;

public class ActionPanel implements IsPWidget, PClickHandler {

    private boolean visible = false;
    private final PFlowPanel action = new PFlowPanel();
    private final PFlowPanel container = new PFlowPanel();
    private final PHTML expand = Element.newPHTML();
    /**
     * Holds one group per category name, so repeated names reuse the same group. Groups appear in
     * the container in order of first use, not in map order.
     */
    private final Map<String, PFlowPanel> categories = new HashMap<>();

    public ActionPanel(final String html) {
        action.addStyleName("control-panel");

        expand.setHTML(html);

        action.add(expand);
        expand.addClickHandler(this);

        expand.addStyleName("button");

        container.addStyleName("floatable-tablayoutpanel");
        // The container goes on the root panel, not inside action, so it is laid out apart from
        // wherever asWidget is placed.
        PRootPanel.get().add(container);

        // Starts collapsed, so both panels carry "hidden" from the start.
        collapse();
    }

    @Override
    public PWidget asWidget() {
        return action;
    }

    public void add(final String category, final IsPWidget w) {
        PFlowPanel c = categories.get(category);
        if (c == null) {
            c = new PFlowPanel();

            final PLabel categoryLabel = new PLabel(category);
            categoryLabel.addStyleName("category-label");
            c.add(categoryLabel);

            c.addStyleName("category");

            // The group is remembered and attached once. Later calls with the same name go
            // straight to the add below.
            categories.put(category, c);
            container.add(c);
        }
        w.asWidget().addStyleName("action");
        c.add(w);
    }

    public void toggleVisibility() {
        if (visible) {
            collapse();
        } else {
            expand();
        }
    }

    private void collapse() {
        visible = false;

        // Both style names are swapped, so neither panel ever carries "hidden" and "visible" at
        // once.
        container.addStyleName("hidden");
        container.removeStyleName("visible");

        action.addStyleName("hidden");
        action.removeStyleName("visible");
    }

    private void expand() {
        visible = true;

        container.addStyleName("visible");
        container.removeStyleName("hidden");

        action.addStyleName("visible");
        action.removeStyleName("hidden");
    }

    @Override
    public void onClick(final PClickEvent event) {
        // Does the same toggle as toggleVisibility.
        if (!visible) {
            expand();
        } else {
            collapse();
        }
    }
}
