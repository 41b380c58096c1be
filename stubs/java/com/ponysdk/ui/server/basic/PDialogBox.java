// Stand-in for the UI framework's dialog box: a popup with a caption.
package com.ponysdk.ui.server.basic;

public class PDialogBox extends PPopupPanel {

    private String caption = "";

    public PDialogBox() {
    }

    public PDialogBox(final boolean autoHide) {
        super(autoHide);
    }

    public void setCaption(final String caption) {
        this.caption = caption == null ? "" : caption;
    }

    public String getCaption() {
        return caption;
    }

    @Override
    public String getTerminalText() {
        return caption;
    }
}
