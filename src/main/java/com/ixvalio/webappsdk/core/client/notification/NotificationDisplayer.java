/*
 * Callback that receives business events so an implementation can present them to the user.
 */
package com.ixvalio.webappsdk.core.client.notification;

import com.ponysdk.core.event.BusinessEvent;

public interface NotificationDisplayer {

    public void onEvent(BusinessEvent<?> event);

}
