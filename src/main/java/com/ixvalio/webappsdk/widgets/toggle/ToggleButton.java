/*
 * Builds a clickable two-state button from a flow panel holding a text label and a hide panel,
 * switching the text and CSS classes between a first and a second state. A click on the outer
 * panel flips the state through setSelected and then passes a new click event, with the button as
 * its source, to every handler registered through addClickHandler. The button starts in the first
 * state.
 */
package com.ixvalio.webappsdk.widgets.toggle;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.webappsdk.factory.element.Element;

public class ToggleButton implements IsPWidget, PClickHandler {

    private final PFlowPanel mainPanel;

    private final PFlowPanel insidePanel;

    private final PHTML text;

    private final PSimplePanel hidePanel;

    /**
     * True means the first state; onClick reads it to decide which way to flip.
     */
    private boolean firstSelected = true;

    private final String textFirst;
    private final String textSecond;

    protected ListenerCollection<PClickHandler> clickHandlers;

    public ToggleButton(final String textFirst, final String textSecond) {
        mainPanel = Element.newPFlowPanel();
        insidePanel = Element.newPFlowPanel();
        text = Element.newPHTML();
        hidePanel = Element.newPSimplePanel();

        this.textFirst = textFirst;
        this.textSecond = textSecond;

        insidePanel.setStyleName("toggle");
        text.setStyleName("text");
        hidePanel.setStyleName("hide-panel");

        insidePanel.add(text);
        insidePanel.add(hidePanel);
        mainPanel.add(insidePanel);

        // The button itself handles clicks on the outer panel, so the state flips before any
        // registered handler is told.
        mainPanel.addDomHandler(this, PClickEvent.TYPE);
        setSelected(firstSelected);
        insidePanel.addStyleName("on");
    }

    public void setSelected(final boolean firstSelected) {

        // Each branch removes the other state's classes before adding its own, so repeated calls
        // never leave both; for example, false sets text-second, shows textSecond, and applies
        // hide-second and off.
        if (firstSelected) {
            text.removeStyleName("text-second");
            text.addStyleName("text-first");
            text.setText(textFirst);
            hidePanel.removeStyleName("hide-second");
            hidePanel.addStyleName("hide-first");
            insidePanel.removeStyleName("off");
            insidePanel.addStyleName("on");
        } else {
            text.removeStyleName("text-first");
            text.addStyleName("text-second");
            text.setText(textSecond);
            hidePanel.removeStyleName("hide-first");
            hidePanel.addStyleName("hide-second");
            insidePanel.removeStyleName("on");
            insidePanel.addStyleName("off");
        }

        this.firstSelected = firstSelected;

    }

    @Override
    public PWidget asWidget() {
        return mainPanel;
    }

    public HandlerRegistration addClickHandler(final PClickHandler clickHandler) {
        // The listener collection is created on the first registration only; the panel's click
        // handler was added by the constructor.
        if (clickHandlers == null) {
            clickHandlers = new ListenerCollection<>();
        }
        clickHandlers.register(clickHandler);
        return new HandlerRegistration() {

            @Override
            public void removeHandler() {
                // The collection is non-null here because register already created it before this
                // registration was returned.
                clickHandlers.unregister(clickHandler);
            }
        };
    }

    @Override
    public void onClick(final PClickEvent event) {
        setSelected(!firstSelected);
        // no listener collection until the first click handler is registered
        if (clickHandlers == null) return;
        // Handlers receive an event whose source is this button, not the original panel event.
        final PClickEvent ie = new PClickEvent(this);
        for (final PClickHandler clickHandler : clickHandlers) {
            clickHandler.onClick(ie);
        }
    }

    public void setFirstSelected(final boolean selected) {
        setSelected(selected);
    }

    public void setSecondSelected(final boolean selected) {
        // Inverts the flag: setSecondSelected(true) calls setSelected(false), which shows
        // textSecond.
        setSelected(!selected);
    }

    public void addStyleName(final String style) {
        // Applies to the outer panel, not insidePanel, so it stays apart from the on and off
        // classes that setSelected toggles.
        mainPanel.addStyleName(style);
    }
}
