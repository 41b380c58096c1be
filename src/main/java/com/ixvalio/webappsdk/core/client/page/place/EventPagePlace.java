/*
 * Ties an event to a page place, exposed through HasEvent, and wraps the place in a place change
 * request whose source is the given component.
 */
package com.ixvalio.webappsdk.core.client.page.place;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.place.PlaceChangeRequestEvent;
import com.ponysdk.impl.webapplication.page.place.PagePlace;

/**
 * Use it in order to combine an event to a Place
 *
 */
public class EventPagePlace extends PagePlace implements HasEvent {

	private final Event<?> event;

	public EventPagePlace(final String pageName, final Event<?> event) {
		super(pageName);
		this.event = event;
	}

	@Override
	public String getToken() {
		// Places whose events share a class get the same token; for parent token T and a
		// RefreshEvent, the token is T#RefreshEvent.
		return super.getToken() + "#" + event.getClass().getSimpleName();
	}

	@Override
	public Event<?> getEvent() {
		return event;
	}

	public PlaceChangeRequestEvent toPlaceChangeRequest(final Object sourceComponent) {
		return new PlaceChangeRequestEvent(sourceComponent, this);
	}

}
