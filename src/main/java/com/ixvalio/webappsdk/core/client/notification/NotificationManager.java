/*
 * After the UI context is initialized, registers itself as a handler on that context. It forwards
 * each BusinessEvent it receives to the configured NotificationDisplayer and ignores all other
 * event types.
 */
package com.ixvalio.webappsdk.core.client.notification;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.BroadcastEventHandler;
import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.core.event.Event;
import com.ponysdk.impl.webapplication.page.InitializingActivity;

public class NotificationManager implements BroadcastEventHandler, InitializingActivity {

    private NotificationDisplayer notificationDisplayer;

    @Override
    public void onEvent(final Event<?> event) {
        // A displayer must be set before the first business event arrives, because the field is
        // used here without a null check.
        if (event instanceof BusinessEvent) notificationDisplayer.onEvent((BusinessEvent<?>) event);
    }

    /**
     * @param notificationDisplayer the notificationDisplayer to set
     */
    public void setNotificationDisplayer(final NotificationDisplayer notificationDisplayer) {
        this.notificationDisplayer = notificationDisplayer;
    }

    @Override
    public void afterContextInitialized() {
        UIContext.addHandler(this);
    }
}
