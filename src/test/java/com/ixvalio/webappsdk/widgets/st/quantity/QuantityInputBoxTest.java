/*
 * Types, steps and restores values in the Widgets page quantity box through a LibrarySession,
 * reading the box text and the "said" label, whose leading number counts every commit.
 */
package com.ixvalio.webappsdk.widgets.st.quantity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PWidget;

import org.junit.jupiter.api.Test;

/**
 * The quantity box of the library example's Widgets page, used as the /p terminal would.
 */
class QuantityInputBoxTest {

    @Test
    void commitsTypedQuantitiesAndTheirShorthandOnEnterStepsWithTheArrowsAndRestoresOnEscape() {
        final LibrarySession page = LibrarySession.open();
        page.click(page.find(PMenuItem.class, "Widgets"));
        final PWidget box = page.styled("quantity-input");
        page.value(box, "2.5");
        page.enter(box);
        assertEquals("1 Quantity 2.5", page.text("said"));
        // The arrows step by 0.1 and each step commits, so two decrements bring the count to 4.
        page.click(page.styled("increment"));
        assertEquals("2 Quantity 2.6", page.text("said"));
        page.click(page.styled("decrement"));
        page.click(page.styled("decrement"));
        assertEquals("2.4", page.text("quantity-input"));
        // The third child of the box's parent is the add button; it reports the current quantity.
        page.click(page.call(() -> box.getParent().getChildren().get(2)));
        assertEquals("5 Added 2.4", page.text("said"));

        page.value(box, "lots");
        page.enter(box);
        // An unreadable quantity empties the box without committing.
        assertEquals("", page.text("quantity-input"));
        // Escape brings back the last committed value.
        page.key(box, PKeyCodes.ESCAPE);
        assertEquals("2.4", page.text("quantity-input"));
        assertEquals("5 Added 2.4", page.text("said"));

        // the K/M/B shorthand that the box shows reads back
        page.value(box, "2.5m");
        page.enter(box);
        assertEquals("6 Quantity 2.5M", page.text("said"));
        // Entering the shown text again keeps 2.5M in the box.
        page.enter(box);
        assertEquals("2.5M", page.text("quantity-input"));
    }
}
