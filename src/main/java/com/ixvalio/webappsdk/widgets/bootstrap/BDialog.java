/*
 * Modal dialog built on the server, with a header holding the title, a body and a footer. It
 * starts hidden and is added to the root panel during construction. show and hide send jQuery
 * modal calls to the browser, selected by DOM id. Both check the shown flag, which changes only
 * when the bound client script sends a native event with a "shown" boolean. Every such event then
 * notifies each registered show/hide handler.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;
import com.ixvalio.webappsdk.factory.element.Element;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDialog extends PElement implements PNativeHandler, BHasShowHideHandlers {

    private static final String SHOWN_KEY = "shown";
    private static final Logger log = LoggerFactory.getLogger(BDialog.class);

    /**
     * Used both as the element id and inside the jQuery selector string. It is inserted as is, so
     * it must be a valid id without selector syntax characters.
     */
    private final String id;
    private final PElement header = Element.newDiv();
    private final PElement body = Element.newDiv();
    private final PElement footer = Element.newDiv();
    private final PElement titleH3 = Element.newPElement("h3");
    private final List<BShowHideHandler> handlers = new ArrayList<BShowHideHandler>();
    /**
     * Mirrors the browser's modal state as last reported. It starts false to match the hide class
     * applied in the constructor.
     */
    private boolean shown = false;

    public BDialog(final String id, final String title) {
        super("div");

        this.id = id;

        setAttribute("id", id);
        BStyle.MODAL.attachStyle(this);
        BRole.DIALOG.attachRole(this);
        // The aria-labelledby value is the dialog's own id, not a separate title element id.
        BAria.LABELLEDBY.attachAria(this, id);
        BAria.HIDDEN.attachAria(this, "true");
        BStyle.HIDE.attachStyle(this);

        BStyle.MODAL_HEADER.attachStyle(header);
        BStyle.MODAL_BODY.attachStyle(body);
        BStyle.MODAL_FOOTER.attachStyle(footer);

        titleH3.setInnerText(title);
        header.add(titleH3);
        add(header);
        add(body);
        add(footer);

        bindTerminalFunction("bindDialog");
        addNativeHandler(this);

        // This is called from the constructor. A subclass overriding attachToWindow therefore runs
        // before its own fields are initialised.
        attachToWindow();
    }

    protected void attachToWindow() {
        PRootPanel.get().add(BDialog.this);
    }

    @Override
    public void setTitle(String title) {
        // Keeps the superclass title and the visible h3 heading in step.
        super.setTitle(title);
        titleH3.setInnerText(title);
    }

    /**
     * Index 0 puts the close button before the title in the header. Each call adds another button.
     */
    public BDialog addHeaderCloseButton() {
        final PElement btn = new PElement("button");
        btn.setInnerHTML("&times;");
        BStyle.CLOSE.attachStyle(btn);
        BData.DISMISS_MODAL.attachData(btn);
        BAria.HIDDEN.attachAria(btn, "true");
        header.insert(btn, 0);
        return this;
    }

    public BDialog addFooterCloseButton() {
        // The caption is fixed as "Close". Dismissal is done in the browser through data-dismiss
        // modal, so no server click handler is attached.
        final BButton close = new BButton("Close");
        BData.DISMISS_MODAL.attachData(close);
        BAria.HIDDEN.attachAria(close, "true");
        footer.add(close);
        return this;
    }

    public BDialog addFooterCloseButton(final PWidget w) {
        BData.DISMISS_MODAL.attachData(w);
        BAria.HIDDEN.attachAria(w, "true");
        footer.add(w);
        return this;
    }

    @Override
    public void addShowHideHandler(final BShowHideHandler handler) {
        handlers.add(handler);
    }

    public BDialog addStyleFade() {
        BStyle.FADE.attachStyle(this);
        return this;
    }

    public void addFooterAction(final PWidget w) {
        footer.add(w);
    }

    /**
     * Appends rather than replaces, so each call adds one more widget to the body.
     */
    public void setBody(final PWidget w) {
        body.add(w);
    }

    /**
     * A null wrapper is ignored. Otherwise its underlying widget is appended to the body.
     */
    public void setBody(final IsPWidget w) {
        if (w == null) {
            return;
        }
        setBody(w.asWidget());
    }

    public void show() {
        if (shown) {
            return;
        }
        // For id "confirm" this sends $('#confirm').modal('show'). shown stays false until the
        // client event confirms the change, so a second call made before that event arrives is
        // sent as well.
        PScript.get().execute("$('#" + id + "').modal('show')");
    }

    public void hide() {
        if (!shown) {
            return;
        }

        PScript.get().execute("$('#" + id + "').modal('hide')");
    }

    @Override
    public void onNativeEvent(final PNativeEvent event) {
        try {
            // Events whose source is another widget are ignored silently.
            if (event.getSource() == this) {
                // A missing or non-boolean "shown" key throws JSONException. The exception is
                // logged, shown is left unchanged and no handler is called.
                shown = event.getJsonObject().getBoolean(SHOWN_KEY);
                notifyHandlers();
            }
        } catch (final JSONException e) {
            log.error("Cannot process browser event ", e);
        }
    }

    /**
     * Runs on every accepted event, even when the state did not change. Handlers are called in
     * registration order.
     */
    private void notifyHandlers() {
        for (final BShowHideHandler handler : handlers) {
            if (shown) {
                handler.onShown(this);
            } else {
                handler.onHidden(this);
            }
        }
    }
}
