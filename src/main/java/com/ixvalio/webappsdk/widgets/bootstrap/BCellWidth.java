/*
 * Maps the twelve grid column widths and twelve offsets to class names taken from BStyle, and adds
 * or removes that class on a widget. Each constant stores its class name once, when the enum is
 * loaded. attachStyle and detachStyle work on the same single name, so a width attached with one
 * constant is undone by detaching the same constant.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PWidget;

public enum BCellWidth {
    ONE(BStyle.SPAN1.getName()),
    TWO(BStyle.SPAN2.getName()),
    THREE(BStyle.SPAN3.getName()),
    FOUR(BStyle.SPAN4.getName()),
    FIVE(BStyle.SPAN5.getName()),
    SIX(BStyle.SPAN6.getName()),
    SEVEN(BStyle.SPAN7.getName()),
    EIGHT(BStyle.SPAN8.getName()),
    NINE(BStyle.SPAN9.getName()),
    TEN(BStyle.SPAN10.getName()),
    ELEVEN(BStyle.SPAN11.getName()),
    TWELVE(BStyle.SPAN12.getName()),
    
    /**
     * Offsets use separate classes from widths. Nothing here limits a widget to one width or one
     * offset, so a caller changing width detaches the old constant before attaching the new one.
     */
    OFFSET_ONE(BStyle.OFFSET1.getName()),
    OFFSET_TWO(BStyle.OFFSET2.getName()),
    OFFSET_THREE(BStyle.OFFSET3.getName()),
    OFFSET_FOUR(BStyle.OFFSET4.getName()),
    OFFSET_FIVE(BStyle.OFFSET5.getName()),
    OFFSET_SIX(BStyle.OFFSET6.getName()),
    OFFSET_SEVEN(BStyle.OFFSET7.getName()),
    OFFSET_EIGHT(BStyle.OFFSET8.getName()),
    OFFSET_NINE(BStyle.OFFSET9.getName()),
    OFFSET_TEN(BStyle.OFFSET10.getName()),
    OFFSET_ELEVEN(BStyle.OFFSET11.getName()),
    OFFSET_TWELVE(BStyle.OFFSET12.getName());
    
    private String styleName;
    
    private BCellWidth(String styleName) {
        this.styleName = styleName;
    }
    
    public void attachStyle(final PWidget w) {
        w.addStyleName(styleName);
    }
    
    public void detachStyle(final PWidget w) {
        w.removeStyleName(styleName);
    }
}
