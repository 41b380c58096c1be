// Stand-in for the UI framework's one-line text box.
package com.ponysdk.ui.server.basic;

public class PTextBox extends PTextBoxBase {

    public PTextBox() {
    }

    public PTextBox(final String text) {
        setText(text);
    }
}
