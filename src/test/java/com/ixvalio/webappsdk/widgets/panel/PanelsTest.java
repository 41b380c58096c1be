package com.ixvalio.webappsdk.widgets.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.widgets.panel.disclosure.DisclosureWidget;
import com.ixvalio.webappsdk.widgets.panel.search.SearchEvent;
import com.ixvalio.webappsdk.widgets.panel.search.SearchPanel;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PanelsTest {

    private final UIContext ui = new UIContext(null);

    PanelsTest() {
        ui.setRootEventBus(new EventBus());
    }

    @Test
    void theDisclosureShowsAndHidesItsContentAndAQuickReopenStaysShown() throws InterruptedException {
        final PLabel content = new PLabel("details");
        final PWidget[] header = new PWidget[1];
        ui.execute(() -> {
            final DisclosureWidget disclosure = new DisclosureWidget("More", content, false);
            header[0] = disclosure.asWidget().getChildren().get(0).getChildren().get(2);
            assertFalse(content.isVisible());
            click(header[0]);
            assertTrue(content.isVisible());
            click(header[0]);
            click(header[0]);
        });
        Thread.sleep(700);
        ui.execute(() -> {
            assertTrue(content.isVisible());
            assertTrue(content.hasStyleName("show"));
        });
    }

    @Test
    void theSearchPanelTellsTheTextOnEnterAndAnEmptyTextOnClear() {
        ui.execute(() -> {
            final SearchPanel search = new SearchPanel();
            final List<String> searches = new ArrayList<>();
            UIContext.addHandler(SearchEvent.TYPE, event -> searches.add(event.getSearchPanel().getText()));
            final PTextBox input = (PTextBox) search.asWidget().getChildren().get(0);
            input.setText("EUR");
            input.fireEvent(new PKeyUpEvent(input, PKeyCodes.ESCAPE.getCode()));
            input.fireEvent(new PKeyUpEvent(input, PKeyCodes.ENTER.getCode()));
            click(search.asWidget().getChildren().get(2));
            assertEquals(List.of("EUR", ""), searches);
        });
    }

    private static void click(final PWidget widget) {
        widget.fireEvent(new PClickEvent(widget));
    }
}
