package com.ixvalio.webappsdk.widgets.st.quantity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvalio.messages.fields.Quantity;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class QuantityInputBoxTest {

    @Test
    void commitsTypedQuantitiesOnEnterStepsWithTheArrowsAndRestoresOnEscape() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final QuantityInputBox box = new QuantityInputBox();
            final List<String> changes = new ArrayList<>();
            box.setQuantityInputBoxChange(new QuantityInputBox.QuantityInputBoxHandler() {

                @Override
                public void onQuantityChanged(final Quantity quantity) {
                    changes.add(quantity.niceString());
                }

                @Override
                public void onQuantityAdded(final Quantity quantity) {
                    changes.add("add " + quantity.niceString());
                }

                @Override
                public void onQuantityRemoved(final Quantity quantity) {
                    changes.add("remove " + quantity.niceString());
                }
            });
            final List<PWidget> parts = box.asWidget().getChildren();
            final PTextBox text = (PTextBox) parts.get(0);
            text.setText("2.5");
            key(text, PKeyCodes.ENTER);
            click(parts.get(3));
            click(parts.get(4));
            click(parts.get(4));
            click(parts.get(2));
            assertEquals(List.of("2.5", "2.6", "2.5", "2.4", "add 2.4"), changes);

            text.setText("lots");
            key(text, PKeyCodes.ENTER);
            key(text, PKeyCodes.ESCAPE);
            assertEquals("2.4", text.getText());
            assertEquals(5, changes.size());
        });
    }

    private static void key(final PWidget widget, final PKeyCodes key) {
        widget.fireEvent(new PKeyUpEvent(widget, key.getCode()));
    }

    private static void click(final PWidget widget) {
        widget.fireEvent(new PClickEvent(widget));
    }
}
