package com.ixvalio.webappsdk.core.client.page.place;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.place.PlaceChangeRequestEvent;
import com.ponysdk.impl.webapplication.page.place.PagePlace;

/**
 * Use it in order to combine a Tab and an event to a Place
 *
 * @param <T>
 *            the tab class
 */
public class TabEventPagePlace<T> extends PagePlace implements HasEvent {

	private final Event<?> event;
	private final T tab;

	public TabEventPagePlace(final String pageName, final T tab, final Event<?> event) {
		super(pageName);
		this.tab = tab;
		this.event = event;
	}

	@Override
	public String getToken() {
		// Same token rule as EventPagePlace: "#" plus the event's simple class name. The tab plays
		// no part, so two tabs with the same event class share a token.
		return super.getToken() + "#" + event.getClass().getSimpleName();
	}

	public T getTab() {
		return tab;
	}

	@Override
	public Event<?> getEvent() {
		return event;
	}

	/**
	 * Wraps this place in a change request, with the given component as the request's source.
	 */
	public PlaceChangeRequestEvent toPlaceChangeRequest(final Object sourceComponent) {
		return new PlaceChangeRequestEvent(sourceComponent, this);
	}
}
