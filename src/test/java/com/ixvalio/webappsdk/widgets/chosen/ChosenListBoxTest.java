/*
 * Drives a ChosenListBox inside a UIContext as the browser would, firing native events whose
 * "event" value is the picked option's widget id: a single number for one pick, and a JSON array
 * once multiple select is on. The change handler reads the hidden value of the selected option, so
 * the first pick must map the id back to the value given to addItem.
 */
package com.ixvalio.webappsdk.widgets.chosen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.event.PNativeEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The browser's list sends the value of the option picked, which is the option's widget id.
 */
class ChosenListBoxTest {

    @Test
    void takesTheOptionsPickedInTheBrowser() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final ChosenListBox list = new ChosenListBox().addItem("EUR/USD", "EURUSD").addItem("USD/JPY", "USDJPY");
            final List<Object> changes = new ArrayList<>();
            list.addChangeHandler(event -> changes.add(list.getSelectedOption().getHiddenValue()));
            // The option's value property holds its widget id as text; it is parsed and sent as a
            // long, the form the browser sends.
            list.fireEvent(new PNativeEvent(list, new JSONObject().put("event", Long.parseLong(option(list, "USD/JPY")))));
            assertEquals(List.of("USDJPY"), changes);

            list.enableMultipleSelect(true);
            // With multiple select on, the same "event" key carries an array of ids, and both
            // options end up selected.
            list.fireEvent(new PNativeEvent(list, new JSONObject().put("event",
                    new JSONArray().put(Long.parseLong(option(list, "EUR/USD"))).put(Long.parseLong(option(list, "USD/JPY"))))));
            assertEquals(2, list.getSelectedOptions().size());
        });
    }

    private static String option(final ChosenListBox list, final String label) {
        // Takes the first child whose text equals the label; get throws when none matches, which
        // fails the test.
        return list.getChildren().stream().filter(o -> label.equals(o.getTerminalText())).findFirst().get().getProperty("value");
    }
}
