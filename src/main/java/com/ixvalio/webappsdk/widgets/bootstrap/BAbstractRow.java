package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.webappsdk.factory.element.Element;

/**
 * A row rendered as a div; each addCell wraps its content in a new div styled with the given
 * width.
 */
public abstract class BAbstractRow extends PElement {

    public BAbstractRow() {
        super("div");
    }

    /**
     * Text goes in with setInnerText, not as HTML.
     */
    public BAbstractRow addCell(BCellWidth width, String text) {
        final PElement cell = Element.newDiv();
        width.attachStyle(cell);
        cell.setInnerText(text);
        add(cell);
        return this;
    }

    public BAbstractRow addCell(BCellWidth width, PWidget w, String styleName) {
        final PElement cell = Element.newDiv();
        width.attachStyle(cell);
        cell.addStyleName(styleName);
        cell.add(w);
        add(cell);
        return this;
    }

    /**
     * Add a Cell with the specified Width in the row, and add the specified
     * widget to the cell
     */
    public BAbstractRow addCell(BCellWidth width, IsPWidget widget) {
        // A null widget adds nothing and returns null instead of this.
        return widget == null ? null : addCell(width, widget.asWidget());
    }

    /**
     * Add a Cell with the specified Width in the row, and add the specified
     * widget to the cell
     */
    public BAbstractRow addCell(BCellWidth width, PWidget widget) {
        final PElement cell = Element.newDiv();
        width.attachStyle(cell);

        cell.add(widget);
        add(cell);
        return this;
    }

    /**
     * Add the specified widget with the specified {@link BCellWidth} in the row
     */
    public BAbstractRow add(BCellWidth width, PWidget widget) {
        width.attachStyle(widget);
        add(widget);
        return this;
    }

    /**
     * Add a Cell with the specified Width in the row, and add the specified
     * widget to the cell
     */
    public BAbstractRow addCell(BCellWidth width, BCellWidth offsetWidth, PWidget widget) {
        final PElement cell = Element.newDiv();
        width.attachStyle(cell);
        offsetWidth.attachStyle(cell);

        cell.add(widget);
        add(cell);
        return this;
    }

    /**
     * Add a Cell with the specified Width in the row, and set the specified
     * text in the cell
     */
    public BAbstractRow addCell(BCellWidth width, BCellWidth offsetWidth, String text) {
        final PElement cell = Element.newDiv();
        width.attachStyle(cell);
        offsetWidth.attachStyle(cell);

        cell.setInnerText(text);
        add(cell);
        return this;
    }

    /**
     * The text content of this row will be centered
     */
    public BAbstractRow setStyleTextCenter() {
        BStyle.TEXT_CENTER.attachStyle(this);
        return this;
    }

}
