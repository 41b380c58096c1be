// Stand-in for the UI framework's HTML label: the HTML is its text; it can carry one data object.
package com.ponysdk.ui.server.basic;

public class PHTML extends PLabel {

    private boolean wordWrap = true;
    private Object data;

    public PHTML() {
    }

    public PHTML(final String text) {
        super(text);
    }

    public PHTML(final String html, final boolean wordWrap) {
        super(html);
        this.wordWrap = wordWrap;
    }

    public void setHTML(final String html) {
        setText(html);
    }

    public String getHTML() {
        return getText();
    }

    public void setData(final Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public boolean isWordWrap() {
        return wordWrap;
    }
}
