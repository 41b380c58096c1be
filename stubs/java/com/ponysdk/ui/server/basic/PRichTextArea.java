// Stand-in for the UI framework's rich text area: its HTML.
package com.ponysdk.ui.server.basic;

public class PRichTextArea extends PFocusWidget {

    private String html = "";

    public PRichTextArea() {
    }

    public void setHTML(final String html) {
        this.html = html == null ? "" : html;
    }

    public String getHTML() {
        return html;
    }

    @Override
    public String getTerminalText() {
        return html;
    }
}
