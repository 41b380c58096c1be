// Stand-in for the UI framework's renderer of a date as a label in one format ("" for null).
package com.ponysdk.ui.server.list2.renderer.cell;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PLabel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateCellRenderer implements CellRenderer<Date> {

    private final String pattern;

    public DateCellRenderer(final String pattern) {
        this.pattern = pattern;
    }

    @Override
    public IsPWidget render(final int row, final Date value) {
        return new PLabel(value == null ? "" : new SimpleDateFormat(pattern).format(value));
    }
}
