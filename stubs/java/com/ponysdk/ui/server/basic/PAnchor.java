// Stand-in for the UI framework's anchor: a text and a link target.
package com.ponysdk.ui.server.basic;

/**
 * A null text is kept as ""; the terminal shows the text, not the href.
 */
public class PAnchor extends PFocusWidget {

    private String text = "";
    private String href;

    public PAnchor() {
    }

    public PAnchor(final String text) {
        setText(text);
    }

    public PAnchor(final String text, final String href) {
        setText(text);
        this.href = href;
    }

    public void setText(final String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public void setHref(final String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    @Override
    public String getTerminalText() {
        return text;
    }
}
