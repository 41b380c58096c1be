// Stand-in for the UI framework's multi-line text box.
package com.ponysdk.ui.server.basic;

public class PTextArea extends PTextBoxBase {

    public PTextArea() {
    }

    public PTextArea(final String text) {
        setText(text);
    }
}
