// Stand-in for the UI framework's label: a text, and click handlers.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;

public class PLabel extends PWidget {

    private String text = "";

    public PLabel() {
    }

    public PLabel(final String text) {
        setText(text);
    }

    public void setText(final String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public HandlerRegistration addClickHandler(final PClickHandler handler) {
        return addDomHandler(handler, PClickEvent.TYPE);
    }

    @Override
    public String getTerminalText() {
        return text;
    }
}
