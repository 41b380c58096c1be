/*
 * Runs the example application through one UI session on /example and reads each result from the
 * text screen that the terminal returns. The tests cover menu commands, place changes, tray
 * notifications and the alert form's checks. Before each test a new session connects its websocket
 * and waits for the menu place. Widget ids are looked up on the last screen, so a lookup only
 * finds what the latest answer shows.
 */
package com.ixvalio.webappsdk.core.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.main.UISession;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * L3: places, screens, activities, commands, form validation and notifications of the client core, through a
 * UI session of the example application (src/test/resources/example/client_example.xml).
 */
class ClientCoreTest {

    /**
     * Set again before each test, so no test sees widgets or notifications left by another.
     */
    private UISession session;

    @BeforeEach
    void openTheMenu() throws Exception {
        session = UISession.open("/example");
        // Waits until the history shows MenuPlace, so the menu items exist before any test looks
        // up their widget ids.
        session.connect(s -> s.contains("history MenuPlace"));
    }

    @Test
    void placeChangeCommandShowsTheActivityOfThePlaceAndFiresItsEvent() throws Exception {
        assertTrue(session.screen().contains("PMenuItem " + session.widget("Order form")), session.screen());
        // The Check button is not on the screen yet, which shows that the order page only appears
        // after the place change.
        assertFalse(session.screen().contains("\"Check\""), session.screen());

        final String screen = session.click(session.widget("Order form"));
        assertTrue(screen.contains("history order#ExampleEvent\n"), screen);
        assertTrue(screen.contains("PButton " + session.widget("Check") + " \"Check\""), screen);
        assertTrue(screen.contains("notification TRAY: Order form opened\n"), screen);
    }

    @Test
    void fireEventCommandNotifiesEachTime() throws Exception {
        session.click(session.widget("Refresh"));
        final String screen = session.click(session.widget("Refresh"));
        // Both clicks fire the same event, and each adds its own tray line, so the screen ends
        // with two "Refreshed" notifications.
        assertTrue(screen.endsWith("notification TRAY: Refreshed\nnotification TRAY: Refreshed\n"), screen);
    }

    @Test
    void alertFormListsEachFailedFieldUntilAllAreValid() throws Exception {
        session.click(session.widget("Order form"));
        // The first NumberTextBox is the quantity; 500 is above its maximum of 100, and "abc" is
        // not a price.
        session.value(session.widgetOfType("NumberTextBox"), "500");
        session.value(session.widgetOfType("PTextBox"), "abc");
        String screen = session.click(session.widget("Check"));
        // The alert lists the fields in the order they were added to the form, Quantity before
        // Price.
        assertTrue(screen.contains("\"<strong>Quantity: </strong> Greater than max<br/><strong>Price: </strong> Not a price<br/>\""), screen);

        // An empty quantity fails as "Empty field" because the field is required; 1.25 passes, so
        // Price drops out of the alert.
        session.value(session.widgetOfType("NumberTextBox"), "");
        session.value(session.widgetOfType("PTextBox"), "1.25");
        screen = session.click(session.widget("Check"));
        assertTrue(screen.contains("\"<strong>Quantity: </strong> Empty field<br/>\""), screen);

        session.value(session.widgetOfType("NumberTextBox"), "100");
        screen = session.click(session.widget("Check"));
        // 100 is the maximum and is still accepted, so no field line is left.
        assertFalse(screen.contains("<strong>"), screen);
    }
}
