/*
 * Color picker built as a div holding a text box and a swatch span, seeded from a hex color given
 * without the leading #. After construction, a scheduled terminal command binds the client-side
 * picker function. Its native events carry the chosen color under the "event" key. onNativeEvent
 * stores that color and fires every registered change handler, in the order they were added.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PTerminalScheduledCommand;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PChangeHandler;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;
import com.ixvalio.webappsdk.factory.element.Element;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BColorPicker extends PElement implements PNativeHandler {

    private static final Logger log = LoggerFactory.getLogger(BColorPicker.class);

    private final List<PChangeHandler> handlers = new ArrayList<PChangeHandler>();
    private final PElement span = Element.newSpan();
    /**
     * Holds the last color reported by the client, or the constructor value until the first event
     * arrives.
     */
    private String color;

    public BColorPicker(final String colorHex) {
        super("div");

        this.color = colorHex;

        addNativeHandler(this);

        setAttribute("id", this.getID() + "");
        setAttribute("data-color", colorHex);
        setAttribute("data-color-format", "hex");

        addStyleName("input-append color");
        final PTextBox input = new PTextBox();
        input.setAttribute("type", "text");
        input.setAttribute("value", colorHex);

        span.addStyleName("add-on");
        // The # is added here, so colorHex must come without it: "ff0000" gives background-color:
        // #ff0000. The swatch markup is set only once, in the constructor.
        span.setInnerHTML("<i style=\"background-color: #" + colorHex + "\"></i>");

        add(input);
        add(span);

        // The client binding runs later, through a command scheduled with delay 0, rather than
        // inside the constructor.
        final PTerminalScheduledCommand command = new PTerminalScheduledCommand() {

            @Override
            protected void run() {
                BColorPicker.this.bindTerminalFunction("bindChangeColorPicker");
            }
        };
        command.schedule(0);
    }

    public void addChangeHandler(final PChangeHandler handler) {
        handlers.add(handler);
    }

    @Override
    public void onNativeEvent(final PNativeEvent event) {
        try {
            final JSONObject jsonObject = event.getJsonObject();
            // If the payload has no "event" string, JSONException is thrown before the assignment.
            // The exception is logged, color keeps its previous value and no handler runs.
            color = jsonObject.getString("event");
            for (final PChangeHandler handler : handlers) {
                // Each handler gets a new PChangeEvent whose source is this picker. Handlers read
                // the new value through getColor.
                handler.onChange(new PChangeEvent(BColorPicker.this));
            }
        } catch (final JSONException e) {
            log.error("Cannot read native event", e);
        }
    }

    public String getColor() {
        return color;
    }

}
