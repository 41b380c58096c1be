// Stand-in for the UI framework's header showing a caption.
package com.ponysdk.ui.server.list2.renderer.header;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PLabel;

public class StringHeaderCellRenderer implements HeaderCellRenderer {

    private final String caption;

    public StringHeaderCellRenderer(final String caption) {
        this.caption = caption;
    }

    @Override
    public IsPWidget render() {
        return new PLabel(caption);
    }
}
