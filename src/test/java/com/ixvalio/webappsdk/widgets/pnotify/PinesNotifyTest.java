/*
 * Covers PinesNotify and GroupPinesNotify inside a UIContext. The first test shows a notify twice,
 * lets a native event close it and hides it, then checks that one build script went out, carrying
 * the title, text, type and history flag as JSON. The second starts the group's watch twice over a
 * message backdated past expiry and checks, after three seconds on a one-thread scheduler, that
 * the notify is hidden and refreshText ran twice.
 */
package com.ixvalio.webappsdk.widgets.pnotify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.util.Pair;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.concurrent.UIScheduledThreadPoolExecutor;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.event.PNativeEvent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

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
            // The options are built into their JSON before the notify is created from them.
            options.buildOptions();
            final PinesNotify notify = new PinesNotify(options);
            notify.show();
            // The second show queues no second script, as the single script below shows.
            notify.show();
            // An empty native event stands for the browser closing the notify, which marks it not
            // shown.
            notify.fireEvent(new PNativeEvent(notify, new JSONObject()));
            assertFalse(notify.isShown());
            // Hiding after the browser closed it queues nothing either.
            notify.hide();
            final List<String> scripts = PScript.get().getScripts();
            assertEquals(1, scripts.size());
            final String script = scripts.get(0);
            assertEquals("buildPinesNotify('" + notify.getID() + "' ,", script.substring(0, script.indexOf(',') + 1));
            // The options JSON lies between the first brace and the closing parenthesis of the
            // call.
            final JSONObject sent = new JSONObject(script.substring(script.indexOf('{'), script.lastIndexOf(')')));
            assertEquals("Order|Filled|success|false", sent.getString("title") + "|" + sent.getString("text") + "|" + sent.getString("type") + "|"
                    + sent.getBoolean("history"));
        });
    }

    @Test
    void groupWatchRunsOneTimerThatStopsOnceEveryMessageHasExpired() throws Exception {
        // The scheduler is process-wide and set once; a one-thread pool runs the watch timer.
        if (UIScheduledThreadPoolExecutor.get() == null) UIScheduledThreadPoolExecutor.init(Executors.newScheduledThreadPool(1));
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        final AtomicInteger ticks = new AtomicInteger();
        // The subclass counts every refreshText call, the direct one below included.
        final GroupPinesNotify notify = new GroupPinesNotify(new PinesNotifyOptions()) {
            @Override
            protected void refreshText() {
                ticks.incrementAndGet();
                super.refreshText();
            }
        };
        ui.execute(() -> {
            notify.addMessage("Filled");
            // This direct call is the first of the two counted and shows the notify with its
            // message.
            notify.refreshText();
            // shown, then 11 s old: the first tick removes it and hides the notify
            notify.visibleMessages.set(0, new Pair<>(new Date(System.currentTimeMillis() - 11_000), "Filled"));
            notify.watch();
            // A second watch must not start another timer, or more ticks would be counted.
            notify.watch();
        });
        assertTrue(notify.isShown());
        // Three seconds leave time for the first tick; once it hides the notify the timer stops,
        // so the count stays at 2.
        Thread.sleep(3000);
        assertFalse(notify.isShown());
        assertEquals(2, ticks.get());
    }
}
