/*
 * Base for a screen bound to one place class; PlaceController calls init on switching to it and
 * show on place change.
 */
package com.ixvalio.webappsdk.core.client.screen;

import com.ponysdk.core.place.Place;

public abstract class Screen<T extends Place> {

	private final Class<T> placeDef;

	public Screen(final Class<T> placeDef) {
		this.placeDef = placeDef;
	}

	public abstract void init();

	public abstract void show();

	public Class<T> getPlaceDef() {
		return placeDef;
	}
}
