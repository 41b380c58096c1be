// Stand-in for the UI framework's click event: the clicked widget and the pointer position.
package com.ponysdk.ui.server.basic.event;

public class PClickEvent extends PDomEvent<PClickHandler> {

    public static final PDomEvent.Type<PClickHandler> TYPE = new PDomEvent.Type<>();

    /**
     * All six positions stay 0 in this stub until a setter is called, unlike the real framework,
     * which fills them from the browser's click.
     */
    private int clientX;
    private int clientY;
    private int sourceAbsoluteLeft;
    private int sourceAbsoluteTop;
    private int sourceOffsetHeight;
    private int sourceOffsetWidth;

    public PClickEvent(final Object source) {
        super(source);
    }

    @Override
    public PDomEvent.Type<PClickHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PClickHandler handler) {
        handler.onClick(this);
    }

    public int getClientX() {
        return clientX;
    }

    public void setClientX(final int clientX) {
        this.clientX = clientX;
    }

    public int getClientY() {
        return clientY;
    }

    public void setClientY(final int clientY) {
        this.clientY = clientY;
    }

    public int getSourceAbsoluteLeft() {
        return sourceAbsoluteLeft;
    }

    public void setSourceAbsoluteLeft(final int sourceAbsoluteLeft) {
        this.sourceAbsoluteLeft = sourceAbsoluteLeft;
    }

    public int getSourceAbsoluteTop() {
        return sourceAbsoluteTop;
    }

    public void setSourceAbsoluteTop(final int sourceAbsoluteTop) {
        this.sourceAbsoluteTop = sourceAbsoluteTop;
    }

    public int getSourceOffsetHeight() {
        return sourceOffsetHeight;
    }

    public void setSourceOffsetHeight(final int sourceOffsetHeight) {
        this.sourceOffsetHeight = sourceOffsetHeight;
    }

    public int getSourceOffsetWidth() {
        return sourceOffsetWidth;
    }

    public void setSourceOffsetWidth(final int sourceOffsetWidth) {
        this.sourceOffsetWidth = sourceOffsetWidth;
    }
}
