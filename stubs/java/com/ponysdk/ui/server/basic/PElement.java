// Stand-in for the UI framework's free HTML element: a tag with inner text or HTML and child widgets.
package com.ponysdk.ui.server.basic;

public class PElement extends PComplexPanel {

    private final String tagName;
    private String innerText = "";
    private String innerHTML = "";

    public PElement(final String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setInnerText(final String innerText) {
        this.innerText = innerText == null ? "" : innerText;
    }

    public String getInnerText() {
        return innerText;
    }

    public void setInnerHTML(final String innerHTML) {
        this.innerHTML = innerHTML == null ? "" : innerHTML;
    }

    public String getInnerHTML() {
        return innerHTML;
    }

    @Override
    public String getTerminalText() {
        return innerText.isEmpty() ? innerHTML : innerText;
    }
}
