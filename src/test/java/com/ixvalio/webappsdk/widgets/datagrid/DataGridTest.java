/*
 * Exercises the library example's data grid through a LibrarySession by clicking page anchors,
 * header labels, header filter fields, selector check boxes and menu items, then reading the
 * rendered columns and notifications back. The export test also pulls the generated file through
 * the stream handler that the export registers, feeding it a proxy response, and reads the
 * workbook back with Apache POI. The descriptor test builds columns directly inside the session's
 * UI context.
 */
package com.ixvalio.webappsdk.widgets.datagrid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ixvalio.webappsdk.core.shared.security.Permissions;
import com.ixvalio.webappsdk.generator.ui.model.DataGridDescriptor;
import com.ixvalio.webappsdk.generator.ui.model.FieldDescriptor;
import com.ixvalio.webappsdk.widgets.datagrid.builder.ComplexDataGridColumnsBuilder;
import com.ponysdk.core.security.SecurityManager;
import com.ponysdk.core.event.StreamHandler;
import com.ponysdk.ui.server.basic.PAnchor;
import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.formfield.DoubleTextBoxFormField;
import com.ponysdk.ui.server.list2.selector.SelectorCheckBox;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The grid of the library example (12 trades, 5 a page; column 1 is the id), used as the terminal would.
 */
class DataGridTest {

    /**
     * JUnit creates a new instance per test method, so each test opens its own session on page 1
     * with nothing sorted, filtered or selected.
     */
    private final LibrarySession page = LibrarySession.open();

    @Test
    void pagesThroughTheRows() {
        // Column 1 is the header then the five ids of page 1; 12 rows at 5 a page need 3 pages,
        // hence 3 anchors.
        assertEquals(List.of("Id", "1", "2", "3", "4", "5"), page.column(1));
        assertEquals(List.of("1", "2", "3"), page.texts(page.find(PAnchor.class, "1").getParent(), PAnchor.class));

        page.click(page.find(PAnchor.class, "3"));
        // Page 3 would hold rows 11 to 15, but only 11 and 12 exist, so the last page is short.
        assertEquals(List.of("Id", "11", "12"), page.column(1));
        assertTrue(page.find(PAnchor.class, "3").hasStyleName("current"));
    }

    @Test
    void sortsFromTheHeadersOneAtATime() {
        final PWidget price = page.find(PLabel.class, "Price");
        page.click(price);
        // The second click on the same header reverses the first sort; ids 12 down to 8 show the
        // reversed order.
        page.click(price);
        assertEquals(List.of("Id", "12", "11", "10", "9", "8"), page.column(1));

        page.click(page.find(PLabel.class, "Symbol"));
        // Sorting on another header drops the price column's direction style, so only one column
        // is sorted at a time.
        assertFalse(price.hasStyleName("DESCENDING"));
        assertEquals(List.of("Symbol", "EUR/USD", "EUR/USD", "EUR/USD", "EUR/USD", "GBP/USD"), page.column(2));
        // The four EUR/USD rows come in ascending id order (3, 6, 9, 12), not in the price order
        // of the previous sort.
        assertEquals(List.of("Id", "3", "6", "9", "12", "2"), page.column(1));
    }

    @Test
    void filtersFromTheHeadersAndKeepsTheRowsOnAnInvalidValue() {
        final PWidget symbol = page.headerField("Symbol");
        page.value(symbol, "EUR/USD");
        // A header filter applies on Enter; the four EUR/USD rows fit on one page, so the pager
        // shows a single anchor.
        page.enter(symbol);
        assertEquals(List.of("Id", "3", "6", "9", "12"), page.column(1));
        assertEquals(List.of("1"), page.texts(page.find(PAnchor.class, "1").getParent(), PAnchor.class));

        final PWidget price = page.headerField("Price");
        // The price filter narrows on top of the symbol filter: only trade 3 has both.
        page.value(price, "1.1375");
        page.enter(price);
        assertEquals(List.of("Id", "3"), page.column(1));

        // A value the price field can't parse leaves the previous result in place instead of
        // emptying the grid.
        page.value(price, "cheap");
        page.enter(price);
        assertEquals(List.of("Id", "3"), page.column(1));

        page.click(page.find(PMenuItem.class, "Reset"));
        page.click(page.find(PMenuItem.class, "Refresh"));
        // After Reset then Refresh, the grid shows the unfiltered first page again.
        assertEquals(List.of("Id", "1", "2", "3", "4", "5"), page.column(1));
    }

    @Test
    void selectsRowsThePageOrEveryRow() {
        final List<PWidget> boxes = page.all(SelectorCheckBox.class::isInstance);
        page.check(boxes.get(0), true);
        page.check(boxes.get(1), true);
        assertNotNull(page.find("2 items selected."));

        // Every SelectorCheckBox is also a PCheckBox; the first check box on the page, ahead of
        // the row boxes, selects the whole page of 5, and a link then offers all 12.
        page.check(page.all(PCheckBox.class::isInstance).get(0), true);
        assertNotNull(page.find("5 items selected."));
        page.click("Select all 12 items");
        assertNotNull(page.find("All 12 items are selected."));

        page.click("Clear selection");
        // Counts the row boxes still checked after Clear selection; none may remain.
        assertEquals(0, page.all(w -> w instanceof SelectorCheckBox && ((PCheckBox) w).getValue()).size());
    }

    @Test
    void exportsTheSelectedRowsToAnXlsFileOfRenderedValues(@TempDir final Path dir) throws Exception {
        page.click(page.find(PMenuItem.class, "XLS"));
        // With nothing selected, the export only warns; each notification reads as its type, a
        // colon and its text.
        assertEquals("WARNING_MESSAGE: Please select data to export", last(page.notifications()));

        final List<PWidget> boxes = page.all(SelectorCheckBox.class::isInstance);
        // The first and fourth rows of the page, trades 1 and 4, are selected.
        page.check(boxes.get(0), true);
        page.check(boxes.get(3), true);
        page.click(page.find(PMenuItem.class, "XLS"));
        assertEquals("TRAY: 2 row(s) exported in trades", last(page.notifications()));

        final List<String> headers = new ArrayList<>();
        final Path file = dir.resolve("trades.xlsx");
        download(file, headers);
        assertEquals(List.of("attachment; filename=trades.xlsx"), headers);
        try (InputStream in = new FileInputStream(file.toFile()); XSSFWorkbook workbook = new XSSFWorkbook(in)) {
            final Sheet sheet = workbook.getSheetAt(0);
            assertEquals(List.of("Id", "Symbol", "Side", "Price", "Quantity"), texts(sheet.getRow(0)));
            // Cells hold rendered strings, not raw numbers: the price with four decimals and the
            // quantity with grouping separators.
            assertEquals(List.of("1", "USD/JPY", "SELL", "1.1125", "100,000"), texts(sheet.getRow(1)));
            assertEquals(List.of("4", "USD/JPY", "BUY", "1.1500", "400,000"), texts(sheet.getRow(2)));
            // getLastRowNum is zero-based, so 2 means the header plus the two selected rows.
            assertEquals(2, sheet.getLastRowNum());
        }
    }

    /**
     * Columns built from a grid's generated descriptor: the header field of a column is found by its field ID.
     */
    @Test
    void buildsColumnsFromADescriptorAndFindsAHeaderFieldByItsFieldID() {
        // The field's ID differs from its key, so the lookup at the end shows that it goes by the
        // ID.
        final FieldDescriptor price = new FieldDescriptor();
        price.setID("lastPrice");
        price.setKey("price");
        price.setCaption("Price");
        price.setType("double");
        final DataGridDescriptor descriptor = new DataGridDescriptor();
        descriptor.setCaption("Trades");
        descriptor.setFields(List.of(price));
        final Object field = page.call(() -> {
            // The price column is granted before the columns are built; its permission key comes
            // from the grid caption and the column caption.
            SecurityManager.addPermissions(page.ui, List.of(Permissions.newGridPermissionKey("Trades", "Price")));
            final ComplexDataGridColumnsBuilder<Object> builder = new ComplexDataGridColumnsBuilder<>(new DataGrid<>("Trades", null));
            builder.buildDescriptors(descriptor);
            return builder.getFormFieldByID("lastPrice");
        });
        // A double-typed field gets a double text box as its header filter field.
        assertTrue(field instanceof DoubleTextBoxFormField);
    }

    /**
     * Fetches the file the last export offers, as the browser would (its stream handler answers once).
     */
    private void download(final Path file, final List<String> headers) throws Exception {
        StreamHandler stream = null;
        // The export's stream id is not exposed, so ids are tried upward until removeStream hands
        // back a handler; removing it means the handler can be fetched once.
        for (int id = 1; stream == null && id < 100_000; id++) {
            stream = page.ui.removeStream(id);
        }
        try (OutputStream out = new FileOutputStream(file.toFile())) {
            // Only the single-byte write is overridden; each byte goes straight to the file.
            final ServletOutputStream servletOut = new ServletOutputStream() {

                @Override
                public void write(final int b) throws java.io.IOException {
                    out.write(b);
                }
            };
            // The response is a dynamic proxy: getOutputStream yields the file-backed stream,
            // setHeader records its value, and other calls return null.
            final HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] { HttpServletResponse.class }, (proxy, method, args) -> {
                        if (method.getName().equals("getOutputStream")) return servletOut;
                        if (method.getName().equals("setHeader")) headers.add((String) args[1]);
                        return null;
                    });
            stream.onStream(null, response);
        }
    }

    private static List<String> texts(final Row row) {
        final List<String> texts = new ArrayList<>();
        // Every cell is read as a string; a numeric cell would make getStringCellValue throw.
        row.forEach(cell -> texts.add(cell.getStringCellValue()));
        return texts;
    }

    private static String last(final List<String> list) {
        // Returns the last element; an empty list throws.
        return list.get(list.size() - 1);
    }
}
