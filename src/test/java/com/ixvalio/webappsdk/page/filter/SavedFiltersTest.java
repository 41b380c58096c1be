package com.ixvalio.webappsdk.page.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ixvalio.webappsdk.page.filter.form.ColumnElement;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PWidget;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Saved filters of the library example's grid ("Trades"), kept by the filter service of library_example.xml:
 * created and edited on the edit page, applied and cleared from the grid's Filter menu, listed and deleted on the
 * saved filters page. Filter names differ per test, as the service keeps them for the whole test JVM.
 */
class SavedFiltersTest {

    private final LibrarySession page = LibrarySession.open();

    @Test
    void createsAFilterOfChosenColumnsInOrderThenAppliesAndClearsIt() {
        page.click(page.find(PMenuItem.class, "New"));
        assertEquals(List.of(), columns(true));
        assertEquals(List.of("Id", "Symbol", "Side", "Price", "Quantity"), columns(false));
        save("Prices", "Symbol", "Price");

        assertEquals(List.of("Price", "Symbol"), headers());
        assertEquals(List.of("Price", "1.1125"), page.column(1).subList(0, 2));
        assertEquals("Filtered with <b>Prices</b>", page.find(PHTML.class, "Filtered with <b>Prices</b>").getTerminalText());
        page.find(PMenuItem.class, "XLS (Current fields)");

        page.click(page.find(PMenuItem.class, "Clear current"));
        assertEquals(List.of("Id", "Symbol", "Side", "Price", "Quantity"), headers());
        assertTrue(page.all(w -> w instanceof PHTML && w.getTerminalText().startsWith("Filtered with")).isEmpty());
        assertTrue(page.all(w -> "Clear current".equals(w.getTerminalText())).isEmpty());
        page.find(PMenuItem.class, "XLS");
    }

    @Test
    void editsTheColumnsAndTheirOrder() {
        page.click(page.find(PMenuItem.class, "New"));
        save("Sides", "Side");
        assertEquals(List.of("Side"), headers());

        page.click(menuItem("Edit", "Sides"));
        assertEquals("Sides", nameBox().getTerminalText());
        assertEquals(List.of("Side"), columns(true));
        save(null, "Quantity", "Id");
        assertEquals(List.of("Side", "Id", "Quantity"), headers());
    }

    @Test
    void listsFiltersAndDeletesOneAlsoFromTheGridWhereItIsApplied() {
        page.click(page.find(PMenuItem.class, "New"));
        save("Gone", "Id");

        page.click(page.find(PMenuItem.class, "Saved filters"));
        final PWidget name = page.headerField("Name");
        page.value(name, "Gone");
        page.enter(name);
        assertEquals(List.of("Table name", "Trades"), page.column(1));
        assertEquals(List.of("Name", "Gone"), page.column(2));

        page.click(page.find(PMenuItem.class, "Delete"));
        assertTrue(page.notifications().contains("TRAY: Filter #Gone deleted"));
        assertEquals(List.of("Name"), page.column(2));

        page.click(page.find(PMenuItem.class, "Trades"));
        assertEquals(List.of("Id", "Symbol", "Side", "Price", "Quantity"), headers());
        assertTrue(page.all(w -> w instanceof PHTML && w.getTerminalText().startsWith("Filtered with")).isEmpty());
    }

    @Test
    void appliesAFilterDeletedSinceTheMenuWasBuiltAsAClear() {
        page.click(page.find(PMenuItem.class, "New"));
        save("Stale", "Id");
        page.click(page.find(PMenuItem.class, "Clear current"));
        page.click(page.find(PMenuItem.class, "Saved filters"));
        final PWidget name = page.headerField("Name");
        page.value(name, "Stale");
        page.enter(name);
        page.click(page.find(PMenuItem.class, "Delete"));
        page.click(page.find(PMenuItem.class, "Trades"));

        page.click(menuItem("Apply", "Stale"));
        assertEquals(List.of("Id", "Symbol", "Side", "Price", "Quantity"), headers());
        assertTrue(page.all(w -> "Stale".equals(w.getTerminalText())).isEmpty());
    }

    /**
     * On the edit page: names the filter (unless null), makes each column shown and moves the last one up once,
     * then saves, which applies the filter on the grid.
     */
    private void save(final String name, final String... shown) {
        if (name != null) page.value(nameBox(), name);
        for (final String column : shown) {
            page.click(span(column, 3));
        }
        page.click(span(shown[shown.length - 1], 0));
        page.click(page.find(PButton.class, "Save"));
    }

    private PWidget nameBox() {
        return page.find(PLabel.class, "Name").getParent().getChildren().get(1);
    }

    /**
     * A part of the edit page's row of this column: 0 up, 1 down, 2 caption, 3 show or hide.
     */
    private PWidget span(final String column, final int index) {
        return page.all(w -> w instanceof ColumnElement && ((ColumnElement) w).getCaption().equals(column)).get(0).getChildren().get(index);
    }

    /**
     * The columns of the edit page's list of shown (or hidden) columns, in order.
     */
    private List<String> columns(final boolean shown) {
        return page.call(() -> page.all(w -> w instanceof ColumnElement && ((ColumnElement) w).isVisible() == shown).stream()
                .map(w -> ((ColumnElement) w).getCaption()).toList());
    }

    private PWidget menuItem(final String menu, final String filter) {
        return page.all(w -> w instanceof PMenuItem && filter.equals(w.getTerminalText()) && menu.equals(w.getParent().getParent().getTerminalText())).get(0);
    }

    /**
     * The captions of the grid's columns, after the selection column.
     */
    private List<String> headers() {
        return page.call(() -> {
            final List<String> headers = new java.util.ArrayList<>();
            for (int column = 1;; column++) {
                try {
                    headers.add(page.column(column).get(0));
                } catch (final RuntimeException e) {
                    return headers;
                }
            }
        });
    }
}
