/*
 * Models a Bootstrap button as a server-side element whose size and colour are each held as one
 * swappable class. Its active and disabled states are pushed to the browser with jQuery scripts.
 * Both constructors set the id attribute from the PonySDK ID, so those scripts can select the
 * button with #id. The clicked and enabled fields mirror the browser state on the server.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PTerminalScheduledCommand;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

import java.util.concurrent.TimeUnit;

public class BButton extends PElement {

    /**
     * Set through click or unclick, which also change the active class; setClicked changes only
     * this flag and sends no script.
     */
    private boolean clicked = false;
    /**
     * Starts true, matching a rendered button that has no disabled attribute; setEnabled compares
     * against it to skip redundant scripts.
     */
    private boolean enabled = true;

    /**
     * Size and colour are tracked in separate fields, so choosing a size never removes the colour
     * class and choosing a colour never removes the size class.
     */
    private String currentSize = null;
    private String currentStyle = null;
    private Icon icon = null;

    public BButton(final String text) {
        super("button");

        setInnerText(text);

        this.addStyleName(BStyle.BTN.getName());
        // The id attribute is getID() converted to a string; the selectors in click, unclick and
        // setEnabled depend on it.
        this.setAttribute("id", "" + getID());
    }

    public BButton(final Icon icon) {
        super("button");

        this.icon = icon;
        // The icon is the only content of this button, since no inner text is set.
        this.add(this.icon);

        this.addStyleName(BStyle.BTN.getName());
        this.setAttribute("id", "" + getID());
    }

    public void setClicked(final boolean clicked) {
        this.clicked = clicked;
    }

    public void setIcon(final Icon icon) {
        // Removes the previous icon before adding the new one, so the button holds one icon at a
        // time.
        if (this.icon != null)
            this.remove(this.icon.asWidget());

        this.icon = icon;

        this.add(this.icon);
    }

    public boolean isClicked() {
        return this.clicked;
    }

    public void click() {
        // The class change runs in a terminal scheduled command with zero delay, while the clicked
        // flag is set at once, before that script runs.
        final PTerminalScheduledCommand terminalScheduledCommand = new PTerminalScheduledCommand() {

            @Override
            protected void run() {
                PScript.get().execute("$('#" + BButton.this.getID() + "').addClass(\"active\");");
            }

        };
        terminalScheduledCommand.schedule(0);

        clicked = true;
    }

    /**
     * Mirrors click: it schedules removal of the active class and clears the flag immediately.
     */
    public void unclick() {
        final PTerminalScheduledCommand terminalScheduledCommand = new PTerminalScheduledCommand() {
            @Override
            protected void run() {
                PScript.get().execute("$('#" + BButton.this.getID() + "').removeClass(\"active\");");
            }

        };
        terminalScheduledCommand.schedule(0);

        clicked = false;
    }

    public BButton setSizeMini() {
        return setSize(BStyle.BTN_MINI.getName());
    }

    public BButton setSizeSmall() {
        return setSize(BStyle.BTN_SMALL.getName());
    }

    public BButton setSizeDefault() {
        return setSize(null);
    }

    public BButton setSizeLarge() {
        return setSize(BStyle.BTN_LARGE.getName());
    }

    public BButton setStylePrimary() {
        return setStyle(BStyle.BTN_PRIMARY.getName());
    }

    public BButton setStyleDefault() {
        return setStyle(BStyle.BTN_DEFAULT.getName());
    }

    public BButton setStyleInfo() {
        return setStyle(BStyle.BTN_INFO.getName());
    }

    public BButton setStyleSucces() {
        return setStyle(BStyle.BTN_SUCCESS.getName());
    }

    public BButton setStyleWarning() {
        return setStyle(BStyle.BTN_WARNING.getName());
    }

    public BButton setStyleDanger() {
        return setStyle(BStyle.BTN_DANGER.getName());
    }

    public BButton setStyleInverse() {
        return setStyle(BStyle.BTN_INVERSE.getName());
    }

    public BButton setStyleLink() {
        return setStyle(BStyle.BTN_LINK.getName());
    }

    /**
     * Appends a new caret span on every call, so calling it twice gives two carets.
     */
    public BButton setCaret() {
        final PElement caret = Element.newSpan();
        BStyle.CARET.attachStyle(caret);
        add(caret);
        return this;
    }

    /**
     * Only stores the data-loading-text attribute; no method in this class switches the button
     * into the loading state.
     */
    public BButton setDataLoadingState(final String loadingText) {
        setAttribute("data-loading-text", loadingText);
        return this;
    }

    /**
     * setSizeDefault passes null, which removes any size class and adds none; for example, mini
     * then default leaves only the btn class and the colour class.
     */
    private BButton setSize(final String styleName) {
        if (styleName == this.currentSize)
            return this;

        if (this.currentSize != null)
            this.removeStyleName(this.currentSize);
        this.currentSize = styleName;
        if (this.currentSize != null)
            this.addStyleName(this.currentSize);
        return this;
    }

    private BButton setStyle(final String styleName) {
        if (styleName == this.currentStyle)
            return this;

        if (this.currentStyle != null)
            this.removeStyleName(this.currentStyle);
        this.currentStyle = styleName;
        if (this.currentStyle != null)
            this.addStyleName(this.currentStyle);
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled) {
        // Returns early when the state is unchanged, so redundant calls queue no script.
        if (this.enabled == enabled)
            return;

        this.enabled = enabled;
        final String js;
        if (!enabled) {
            js = "$('#" + getID() + "').attr('disabled','disabled');";
        } else {
            js = "$('#" + getID() + "').removeAttr('disabled');";
        }

        // Deferred with zero delay; the enabled field has already been updated before the script
        // reaches the browser.
        PScript.get().executeDeffered(js, 0, TimeUnit.MILLISECONDS);

    }

}
