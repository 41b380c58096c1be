package com.ixvalio.webappsdk.widgets.date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ixvalio.messages.fields.Tenor;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PDateBox;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A settlement is a tenor or a date, never both.
 */
class BrokenDatePickerTest {

    @Test
    void aTenorClearsTheDateAndADateClearsTheTenor() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final BrokenDatePicker picker = new BrokenDatePicker();
            final List<Object> picks = new ArrayList<>();
            picker.addTenorSelectedHandler((tenor, source) -> picks.add(tenor));
            picker.addDateSelectedHandler((date, source) -> picks.add(date));
            final PListBox tenors = (PListBox) picker.asWidget().getChildren().get(0);
            final PDateBox date = (PDateBox) picker.asWidget().getChildren().get(1);

            final Date day = new Date(86_400_000L * 20_000);
            date.setValue(day);
            date.onValueChange(new PValueChangeEvent<>(date, day));
            tenors.setSelectedIndex(1);
            tenors.fireEvent(new PChangeEvent(tenors));
            assertEquals(List.of(day, Tenor.M1()), picks);
            assertNull(picker.getValue());

            picker.setValue(day);
            assertEquals(-1, tenors.getSelectedIndex());
            assertEquals(day, picker.getValue());
        });
    }
}
