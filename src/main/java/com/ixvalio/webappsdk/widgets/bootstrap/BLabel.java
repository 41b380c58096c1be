/*
 * Span with the label class plus at most one variant class, tracked in currentStyle. Each setStyle
 * method funnels into the private setStyle. It removes the previous variant before adding the new
 * one, and setStyleDefault passes null so only the base class remains.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PElement;

public class BLabel extends PElement {

    private String currentStyle = null;

    public BLabel() {
        super("span");
        BStyle.LABEL.attachStyle(this);
    }

    public BLabel(final String text) {
        super("span");
        BStyle.LABEL.attachStyle(this);
        setText(text);
    }

    public void setText(final String text) {
        setInnerText(text);
    }

    public BLabel setStyleDefault() {
        return setStyle(null);
    }

    public BLabel setStyleSuccess() {
        return setStyle(BStyle.LABEL_SUCCESS.getName());
    }

    public BLabel setStyleWarning() {
        return setStyle(BStyle.LABEL_WARNING.getName());
    }

    public BLabel setStyleImportant() {
        return setStyle(BStyle.LABEL_IMPORTANT.getName());
    }

    public BLabel setStyleInfo() {
        return setStyle(BStyle.LABEL_INFO.getName());
    }

    public BLabel setStyleInverse() {
        return setStyle(BStyle.LABEL_INVERSE.getName());
    }

    private BLabel setStyle(final String styleName) {
        // This compares references. A repeated call with the same String instance, or a second
        // null, returns at once. Names equal only by content go through removal and re-adding of
        // the same class, with the same net result.
        if (styleName == currentStyle) {
            return this;
        }
        if (currentStyle != null) {
            removeStyleName(currentStyle);
        }
        currentStyle = styleName;
        if (currentStyle != null) {
            addStyleName(currentStyle);
        }

        return this;
    }
}
