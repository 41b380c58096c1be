// Stand-in for the UI framework's check box: a label and a Boolean value (false at first); setValue does not fire events.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;

/**
 * A null value is stored as false; the terminal shows the value alone, or the label and then the
 * value, as in "Agree true".
 */
public class PCheckBox extends PFocusWidget implements HasPValue<Boolean> {

    private String text = "";
    private Boolean value = Boolean.FALSE;

    public PCheckBox() {
    }

    public PCheckBox(final String label) {
        setText(label);
    }

    public void setText(final String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public void setValue(final Boolean value) {
        this.value = value == null ? Boolean.FALSE : value;
    }

    public HandlerRegistration addValueChangeHandler(final PValueChangeHandler<Boolean> handler) {
        return addHandler(PValueChangeEvent.TYPE, handler);
    }

    @Override
    public String getTerminalText() {
        return text.isEmpty() ? String.valueOf(value) : text + " " + value;
    }
}
