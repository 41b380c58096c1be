/*
 * Renders a Bootstrap badge span whose text is set fluently. Its colour is one of several mutually
 * exclusive style classes, with null meaning the default badge.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PElement;

public class BBadge extends PElement {

    private String currentStyle = null;

    public BBadge() {
        super("span");
        BStyle.BADGE.attachStyle(this);
    }

    public BBadge setText(final String text) {
        setInnerText(text);
        return this;
    }

    public BBadge setStyleDefault() {
        return setStyle(null);
    }

    public BBadge setStyleSuccess() {
        return setStyle(BStyle.BADGE_SUCCESS.getName());
    }

    public BBadge setStyleWarning() {
        return setStyle(BStyle.BADGE_WARNING.getName());
    }

    public BBadge setStyleImportant() {
        return setStyle(BStyle.BADGE_IMPORTANT.getName());
    }

    public BBadge setStyleInfo() {
        return setStyle(BStyle.BADGE_INFO.getName());
    }

    public BBadge setStyleInverse() {
        return setStyle(BStyle.BADGE_INVERSE.getName());
    }

    /**
     * Removes the old class if there is one, records the new name, then adds it. For example,
     * setStyleInfo after setStyleWarning leaves only the info class beside the base badge class. A
     * repeated call with the same reference returns early.
     */
    private BBadge setStyle(final String styleName) {
        if (styleName == this.currentStyle)
            return this;

        if (this.currentStyle != null)
            this.removeStyleName(this.currentStyle);
        this.currentStyle = styleName;
        if (this.currentStyle != null)
            this.addStyleName(this.currentStyle);
        return this;
    }

}
