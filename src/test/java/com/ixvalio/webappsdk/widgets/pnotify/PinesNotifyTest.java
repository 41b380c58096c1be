package com.ixvalio.webappsdk.widgets.pnotify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.event.PNativeEvent;

import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class PinesNotifyTest {

    @Test
    void isBuiltOnceWithItsOptionsUntilTheBrowserClosesIt() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final PinesNotifyOptions options = new PinesNotifyOptions().setTitle("Order").setInnerHTML("Filled")
                    .withType(PinesNotifyOptions.PinesNotifyType.SUCCESS);
            options.buildOptions();
            final PinesNotify notify = new PinesNotify(options);
            notify.show();
            notify.show();
            notify.fireEvent(new PNativeEvent(notify, new JSONObject()));
            assertFalse(notify.isShown());
            notify.hide();
            final List<String> scripts = PScript.get().getScripts();
            assertEquals(1, scripts.size());
            final String script = scripts.get(0);
            assertEquals("buildPinesNotify('" + notify.getID() + "' ,", script.substring(0, script.indexOf(',') + 1));
            final JSONObject sent = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf(')')));
            assertEquals("Order|Filled|success|false", sent.getString("title") + "|" + sent.getString("text") + "|" + sent.getString("type") + "|"
                    + sent.getBoolean("history"));
        });
    }
}
