// Stand-in for the UI framework's password box: a text box whose text a terminal does not show.
package com.ponysdk.ui.server.basic;

public class PPasswordTextBox extends PTextBox {

    public PPasswordTextBox() {
    }

    public PPasswordTextBox(final String text) {
        setText(text);
    }

    @Override
    public String getTerminalText() {
        return getText().replaceAll(".", "*");
    }
}
