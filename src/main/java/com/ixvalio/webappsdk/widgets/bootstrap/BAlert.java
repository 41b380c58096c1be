/*
 * Renders a Bootstrap alert div that holds one content widget at a time, an optional close button
 * and one exclusive colour class. setContent replaces the previous content, and the private
 * setStyle swaps the current colour class; null means the default look.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.webappsdk.core.client.widget.container.Container;

public class BAlert extends PElement implements Container {

    /**
     * Name of the colour class currently applied, or null for the default; setStyle uses it to
     * remove the old class before adding the new one.
     */
    private String currentStyle = null;
    private PWidget content;

    public BAlert() {
        super("div");
        BStyle.ALERT.attachStyle(this);
    }

    /**
     * Add a close button in the top right corner of the alert
     *
     * @return The widget itself
     */
    public BAlert addCloseButton() {
        final PElement btn = new PElement("button");
        btn.setInnerHTML("&times;");
        BStyle.CLOSE.attachStyle(btn);
        BData.DISMISS_ALERT.attachData(btn);

        add(btn);
        return this;
    }

    public BAlert setContent(PWidget widget) {
        // Detaching the previous widget keeps a single content child; a close button added earlier
        // is left in place.
        if (this.content != null)
            this.content.removeFromParent();
        this.content = widget;
        add(this.content);
        return this;
    }

    public BAlert setStyleDefault() {
        return setStyle(null);
    }

    public BAlert setStyleError() {
        return setStyle(BStyle.ALERT_ERROR.getName());
    }

    public BAlert setStyleInfo() {
        return setStyle(BStyle.ALERT_INFO.getName());
    }

    public BAlert setStyleSuccess() {
        return setStyle(BStyle.ALERT_SUCCESS.getName());
    }

    /**
     * Display alert message in block
     */
    public BAlert setStyleBlock() {
        // Added independently of the colour class, so later setStyle calls never remove it.
        BStyle.ALERT_BLOCK.attachStyle(this);
        return this;
    }

    private BAlert setStyle(String styleName) {
        // Compares by reference, so repeating a call with the same String instance, or calling
        // setStyleDefault twice (null to null), returns without any change.
        if (styleName == this.currentStyle) return this;

        if (this.currentStyle != null)
            this.removeStyleName(this.currentStyle);
        this.currentStyle = styleName;
        if (this.currentStyle != null)
            this.addStyleName(this.currentStyle);
        return this;
    }

    @Override
    public void setWidget(IsPWidget w) {
        setContent(w.asWidget());
    }

}
