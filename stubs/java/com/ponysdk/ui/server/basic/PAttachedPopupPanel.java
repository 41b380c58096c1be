// Stand-in for the UI framework's popup shown next to a widget.
package com.ponysdk.ui.server.basic;

public class PAttachedPopupPanel extends PPopupPanel {

    private final PWidget attached;

    public PAttachedPopupPanel(final boolean autoHide, final PWidget attached) {
        super(autoHide);
        this.attached = attached;
    }

    public PWidget getAttached() {
        return attached;
    }
}
