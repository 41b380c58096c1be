// Stand-in for the UI framework's renderer of a column header.
package com.ponysdk.ui.server.list2.renderer.header;

import com.ponysdk.ui.server.basic.IsPWidget;

public interface HeaderCellRenderer {

    IsPWidget render();
}
