// Stand-in for the UI framework's disclosure panel: a header text, open and close images, and a content shown when open.
package com.ponysdk.ui.server.basic;

import java.util.Collections;
import java.util.List;

/**
 * A new content detaches the previous one first; the content is listed as the only child whatever
 * the open flag says, and the terminal shows just the header text.
 */
public class PDisclosurePanel extends PWidget {

    private final String headerText;
    private final PImage openImage;
    private final PImage closeImage;
    private PWidget content;
    private boolean open;

    public PDisclosurePanel(final String headerText) {
        this(headerText, null, null);
    }

    public PDisclosurePanel(final String headerText, final PImage openImage, final PImage closeImage) {
        this.headerText = headerText;
        this.openImage = openImage;
        this.closeImage = closeImage;
    }

    public PImage getOpenImage() {
        return openImage;
    }

    public PImage getCloseImage() {
        return closeImage;
    }

    public void setContent(final IsPWidget widget) {
        if (content != null) removeChild(content);
        final PWidget w = widget.asWidget();
        adopt(w);
        content = w;
    }

    public PWidget getContent() {
        return content;
    }

    public void setOpen(final boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    boolean removeChild(final PWidget child) {
        if (child == null || child != content) return false;
        content = null;
        child.parent = null;
        return true;
    }

    @Override
    public List<PWidget> getChildren() {
        return content == null ? Collections.emptyList() : Collections.singletonList(content);
    }

    @Override
    public String getTerminalText() {
        return headerText;
    }
}
