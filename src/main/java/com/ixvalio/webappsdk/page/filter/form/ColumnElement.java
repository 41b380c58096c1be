/*
 * List item showing one column caption with controls to move it up or down and a toggle to add or
 * remove it. Clicks on each control are forwarded to the matching handler collection. A click
 * never changes the visible flag by itself; updateAddRemoveLink has to be called to store the new
 * state and redraw the controls.
 */
package com.ixvalio.webappsdk.page.filter.form;

import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;

public class ColumnElement extends PElement {

    /**
     * Every registered listener is called in a loop on each click of the matching span; none are
     * registered by default.
     */
    protected final ListenerCollection<PClickHandler> addRemoveHandler = new ListenerCollection<PClickHandler>();
    protected final ListenerCollection<PClickHandler> upClickHandler = new ListenerCollection<PClickHandler>();
    protected final ListenerCollection<PClickHandler> downClickHandler = new ListenerCollection<PClickHandler>();

    private final PElement span1;
    private final PElement span2;
    private final PElement span3;
    private final PElement span4;

    private final String caption;
    private boolean visible;

    public ColumnElement(final String caption, final boolean visible) {
        super("li");

        this.caption = caption;
        this.visible = visible;

        // The spans are added in this order, so the item shows the up control, the down control,
        // the caption and then the toggle.
        span1 = new PElement("span");
        span2 = new PElement("span");
        span3 = new PElement("span");
        span4 = new PElement("span");

        span3.setInnerText(caption);

        span1.addDomHandler(new PClickHandler() {
            @Override
            public void onClick(final PClickEvent event) {
                for (final PClickHandler h : upClickHandler) {
                    h.onClick(event);
                }
            }
        }, PClickEvent.TYPE);

        span2.addDomHandler(new PClickHandler() {
            @Override
            public void onClick(final PClickEvent event) {
                for (final PClickHandler h : downClickHandler) {
                    h.onClick(event);
                }
            }
        }, PClickEvent.TYPE);

        span4.addDomHandler(new PClickHandler() {
            @Override
            public void onClick(final PClickEvent event) {
                for (final PClickHandler hanlder : addRemoveHandler) {
                    hanlder.onClick(event);
                }
            }
        }, PClickEvent.TYPE);

        add(span1);
        add(span2);
        add(span3);
        add(span4);

        // Needed so the controls match the initial visible flag; without it the move spans and the
        // toggle start empty.
        setAddRemoveLink();
    }

    public void updateAddRemoveLink(final boolean visible) {
        this.visible = visible;

        setAddRemoveLink();
    }

    private void setAddRemoveLink() {
        // Visible columns get move controls and a minus toggle; hidden ones get empty move spans
        // and a plus. The click handlers stay attached in both states.
        if (this.visible) {
            span1.setInnerHTML("&#x25B2;");
            span2.setInnerHTML("&#x25BC;");
            span4.setInnerText("-");
        } else {
            span1.setInnerHTML("");
            span2.setInnerHTML("");
            span4.setInnerText("+");
        }
    }

    public void addAddRemoveHandler(final PClickHandler h) {
        addRemoveHandler.add(h);
    }

    public void addUpClickHandler(final PClickHandler h) {
        upClickHandler.add(h);
    }

    public void addDownClickHandler(final PClickHandler h) {
        downClickHandler.add(h);
    }

    public String getCaption() {
        return caption;
    }

    public boolean isVisible() {
        return visible;
    }
}
