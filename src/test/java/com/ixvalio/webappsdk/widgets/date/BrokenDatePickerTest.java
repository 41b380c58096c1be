/*
 * Checks through a LibrarySession that the settlement picker's tenor list and date box clear each
 * other: picking one empties the other, and the page's "said" label reports each change with a
 * running count. The two children of the widget styled BrokenDatePicker are read inside the UI
 * context, and a date is entered by setting the box value and firing its value-change event
 * directly.
 */
package com.ixvalio.webappsdk.widgets.date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ponysdk.ui.server.basic.PDateBox;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;

import java.text.ParseException;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The settlement picker of the library example's Widgets page, used as the /p terminal would: a settlement is a
 * tenor or a date, never both.
 */
class BrokenDatePickerTest {

    private final LibrarySession page = LibrarySession.open();

    @Test
    void aTenorClearsTheDateAndADateClearsTheTenor() throws ParseException {
        page.click(page.find(PMenuItem.class, "Widgets"));
        // Child 0 is taken as the tenor list and child 1 as the date box, following the picker's
        // layout.
        final PWidget tenors = page.call(() -> page.styled("BrokenDatePicker").getChildren().get(0));
        final PDateBox date = page.call(() -> (PDateBox) page.styled("BrokenDatePicker").getChildren().get(1));

        pick(date, "2026-03-20");
        assertEquals("1 Date 2026-03-20", page.text("said"));
        page.choose(tenors, "1 Month");
        assertEquals("2 Tenor 1 Month", page.text("said"));
        // After a tenor, the date box text is empty.
        assertEquals("", page.call(date::getTerminalText));

        pick(date, "2026-03-23");
        assertEquals("3 Date 2026-03-23", page.text("said"));
        // After a date, the tenor list's text is null, not an empty string.
        assertNull(page.call(tenors::getTerminalText));
    }

    /**
     * Types a date in the box, in its format.
     */
    private void pick(final PDateBox box, final String text) throws ParseException {
        // Parsing with the box's own format keeps the test independent of its pattern; text it
        // can't parse throws ParseException.
        final Date day = box.getDateFormat().parse(text);
        page.ui.execute(() -> {
            // The value is set before the change event fires, so the handler sees the new date.
            box.setValue(day);
            box.onValueChange(new PValueChangeEvent<>(box, day));
        });
    }
}
