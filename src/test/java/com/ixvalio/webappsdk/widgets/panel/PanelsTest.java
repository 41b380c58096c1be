/*
 * Drives the disclosure, search, action and tab panels of the Widgets page through a
 * LibrarySession, reading results from the widgets' texts and styles and from the "said" label,
 * whose leading number counts every report. The constructor opens the Widgets page, and JUnit
 * builds a new instance per test, so each test starts on a freshly opened page. The disclosure
 * test sleeps so that work the panel does after a delay has run before it checks.
 */
package com.ixvalio.webappsdk.widgets.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PWidget;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The panels of the library example's Widgets page, used as the /p terminal would.
 */
class PanelsTest {

    private static final String DETAILS = "EUR/USD spot, settled in two days";

    private final LibrarySession page = LibrarySession.open();

    PanelsTest() {
        page.click(page.find(PMenuItem.class, "Widgets"));
    }

    @Test
    void theDisclosureShowsAndHidesItsContentAndAQuickReopenStaysShown() throws InterruptedException {
        assertTrue(page.all(w -> DETAILS.equals(w.getTerminalText())).isEmpty());
        page.click("Details");
        page.click("Details");
        // Open, close, then reopen before the close has settled; after the wait the content must
        // be present and shown.
        page.click("Details");
        Thread.sleep(700);
        assertTrue(page.find(DETAILS).hasStyleName("show"));

        page.click("Details");
        Thread.sleep(700);
        // Once closed and the wait has passed, the content widget is gone from the page, not
        // merely hidden.
        assertTrue(page.all(w -> DETAILS.equals(w.getTerminalText())).isEmpty());
    }

    @Test
    void theSearchPanelTellsTheTextOnEnterAndAnEmptyTextOnClear() {
        final PWidget input = page.call(() -> page.styled("searchInputPanel").getChildren().get(0));
        page.value(input, "EUR");
        // Escape before Enter doesn't drop the typed text: Enter still searches EUR.
        page.key(input, PKeyCodes.ESCAPE);
        page.enter(input);
        assertEquals("1 Search EUR", page.text("said"));
        // The clear button reports a search with empty text, hence the trailing space.
        page.click(page.styled("clear"));
        assertEquals("2 Search ", page.text("said"));
    }

    @Test
    void theActionPanelOpensAndClosesItsActions() {
        page.click("Actions");
        // Each click on Actions switches the floating tab layout between its visible and hidden
        // styles.
        assertTrue(page.styled("floatable-tablayoutpanel").hasStyleName("visible"));
        page.click("Cancel all");
        assertEquals("1 All cancelled", page.text("said"));
        page.click("Actions");
        assertTrue(page.styled("floatable-tablayoutpanel").hasStyleName("hidden"));
    }

    @Test
    void theTabPanelAddsOneTabPerClickOnPlusAndRenamesSelectsAndRemovesTabs() {
        page.click(page.styled("add"));
        page.click(page.styled("add"));
        // Each click on plus creates and reports one tab, so two clicks give count 2 and Tab 2.
        assertEquals("2 Tab 2 created", page.text("said"));
        final List<PWidget> names = page.all(w -> w.hasStyleName("tab-header-input"));
        page.value(names.get(1), "Spot");
        page.enter(names.get(1));
        // Enter on the renamed header reports a rename, and Enter on the untouched third header
        // reports one too, making the count 4.
        page.enter(names.get(2));
        assertEquals("4 Tab renamed", page.text("said"));
        // The headers are the first tab plus the two added: the second now named Spot, the third
        // keeping its default Tab-2.
        assertEquals(List.of("First", "Spot", "Tab-2"), page.texts(page.styled("custom-tab"), PTextBox.class));

        // Clicking a header's parent selects that tab.
        page.click(names.get(1).getParent());
        assertEquals("5 Tab Spot selected", page.text("said"));
        page.click(names.get(0).getParent());
        // Remove button 1 belongs to the second tab; the count is 7 because selecting First
        // reported as 6.
        page.click(page.all(w -> w.hasStyleName("tab-header-remove")).get(1));
        assertEquals("7 Tab 1 removed", page.text("said"));
        // After the removal, Tab-2 is still selectable through its header.
        page.click(names.get(2).getParent());
        assertEquals("8 Tab Tab-2 selected", page.text("said"));
    }
}
