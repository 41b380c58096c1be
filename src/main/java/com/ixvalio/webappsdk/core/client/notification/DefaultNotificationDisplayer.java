/*
 * Default NotificationDisplayer that shows each business event it receives as a tray notification
 * carrying the event's business message.
 */
package com.ixvalio.webappsdk.core.client.notification;

import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.ui.server.basic.PNotificationManager;

public class DefaultNotificationDisplayer implements NotificationDisplayer {

    @Override
    public void onEvent(final BusinessEvent<?> event) {
        PNotificationManager.showTrayNotification(event.getBusinessMessage());
    }

}
