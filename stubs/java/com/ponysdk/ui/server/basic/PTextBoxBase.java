// Stand-in for the UI framework's base of text inputs: the text ("" when empty), a placeholder; setValue does not fire events.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PChangeHandler;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;

public abstract class PTextBoxBase extends PFocusWidget implements HasPValue<String> {

    private String text = "";
    private String placeholder;

    public void setText(final String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getValue() {
        return text;
    }

    @Override
    public void setValue(final String value) {
        setText(value);
    }

    public void setPlaceholder(final String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public HandlerRegistration addValueChangeHandler(final PValueChangeHandler<String> handler) {
        return addHandler(PValueChangeEvent.TYPE, handler);
    }

    public HandlerRegistration addChangeHandler(final PChangeHandler handler) {
        return addHandler(PChangeEvent.TYPE, handler);
    }

    @Override
    public String getTerminalText() {
        return text;
    }
}
