package com.ixvalio.webappsdk.widgets.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.widgets.bootstrap.BButton;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PNativeEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The browser's modal reports each show and hide ({"shown":...}); an answer is given once per show.
 */
class ConfirmDialogTest {

    @Test
    void okConfirmsCancelAndAnyOtherCloseCancelOnce() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final List<String> answers = new ArrayList<>();
            final ConfirmDialog dialog = new ConfirmDialog("Send the order?").setConfirmHandler(() -> answers.add("confirm"))
                    .setCancelHandler(() -> answers.add("cancel"));

            dialog.show();
            shown(dialog, true);
            click(buttons(dialog).get(1));
            assertTrue(PScript.get().getScripts().get(PScript.get().getScripts().size() - 1).endsWith("').modal('hide')"));
            shown(dialog, false);
            assertEquals(List.of("confirm"), answers);
            assertTrue(dialog.isConfirmed());
            assertFalse(dialog.isCanceled());

            dialog.show();
            shown(dialog, true);
            click(buttons(dialog).get(0));
            shown(dialog, false);
            assertEquals(List.of("confirm", "cancel"), answers);

            dialog.show();
            shown(dialog, true);
            shown(dialog, false);
            assertEquals(List.of("confirm", "cancel", "cancel"), answers);
            assertFalse(dialog.isConfirmed());
        });
    }

    private static void shown(final ConfirmDialog dialog, final boolean shown) {
        dialog.fireEvent(new PNativeEvent(dialog, new JSONObject().put("shown", shown)));
    }

    private static void click(final PWidget widget) {
        widget.fireEvent(new PClickEvent(widget));
    }

    /**
     * Cancel, then OK.
     */
    private static List<PWidget> buttons(final PWidget widget) {
        final List<PWidget> buttons = new ArrayList<>();
        if (widget instanceof BButton) buttons.add(widget);
        for (final PWidget child : widget.getChildren()) {
            buttons.addAll(buttons(child));
        }
        return buttons;
    }
}
