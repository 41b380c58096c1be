// Stand-in for the UI framework's toolbar of a rich text area.
package com.ponysdk.ui.server.basic;

public class PRichTextToolbar extends PWidget {

    private final PRichTextArea richTextArea;

    public PRichTextToolbar(final PRichTextArea richTextArea) {
        this.richTextArea = richTextArea;
    }

    public PRichTextArea getRichTextArea() {
        return richTextArea;
    }
}
