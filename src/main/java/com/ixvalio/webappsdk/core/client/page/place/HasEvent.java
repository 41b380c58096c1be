package com.ixvalio.webappsdk.core.client.page.place;

import com.ponysdk.core.event.Event;

/**
 * Place which provide an event
 *
 */
public interface HasEvent {
	/**
	 * Both event places implement this, so a handler can read the event without knowing which
	 * place class it got.
	 */
	public Event<?> getEvent();
}
