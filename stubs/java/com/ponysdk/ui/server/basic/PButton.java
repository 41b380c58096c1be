// Stand-in for the UI framework's button: a text, and click handlers.
package com.ponysdk.ui.server.basic;

public class PButton extends PFocusWidget {

    private String text = "";

    public PButton() {
    }

    public PButton(final String text) {
        setText(text);
    }

    public void setText(final String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getTerminalText() {
        return text;
    }
}
