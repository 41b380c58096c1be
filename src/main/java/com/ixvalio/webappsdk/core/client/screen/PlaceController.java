/*
 * Keeps one Screen per place class and switches between them. Spring fills the map with every
 * Screen bean through setApplicationContext. initialize stores the controller in the UI session
 * under KEY so that get() can find it. afterContextInitialized subscribes it to place changes on
 * the root event bus. goTo initializes a screen only when it differs from the current one, and
 * onPlaceChange shows the screen for the new place.
 */
package com.ixvalio.webappsdk.core.client.screen;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.place.Place;
import com.ponysdk.core.place.PlaceChangeEvent;
import com.ponysdk.core.place.PlaceChangeHandler;
import com.ponysdk.core.place.PlaceChangeRequest;
import com.ponysdk.impl.webapplication.page.InitializingActivity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;

@Scope("singleton")
public class PlaceController implements PlaceChangeHandler, ApplicationContextAware, InitializingActivity {

	private static final String KEY = "com.ixvalio.frontends.smarthtml5fwk.client.PlaceController";

	/**
	 * Keyed by exact place class, so a subclass of a registered place finds no screen; a later
	 * screen with the same place class replaces the earlier one.
	 */
	private final Map<Class<? extends Place>, Screen<? extends Place>> screens = new HashMap<>();

	private Screen<? extends Place> currentScreen;

	private PlaceController() {
	}

	public static PlaceController get() {
		final UIContext session = UIContext.get();
		return (PlaceController) session.getAttribute(KEY);
	}

	@PostConstruct
	public void initialize() {
		final UIContext session = UIContext.get();
		session.setAttribute(KEY, this);
	}

	public void addScreen(final Screen<? extends Place> screen) {
		screens.put(screen.getPlaceDef(), screen);
	}

	/**
	 * Initializes the screen bound to the place's class when it differs from the current one, then requests the place
	 * change.
	 */
	public void goTo(final Place place) {
		final Screen<? extends Place> screen = screens.get(place.getClass());
		if (screen != null) {
			if ((currentScreen == null) || !currentScreen.equals(screen)) {
				currentScreen = screen;
				currentScreen.init();
			}
		}

		// Fired even when no screen is registered for the place class, so the change still reaches
		// other handlers.
		PlaceChangeRequest.fire(this, place);
	}

	@Override
	public void onPlaceChange(final PlaceChangeEvent event) {
		final Screen<? extends Place> screen = screens.get(event.getNewPlace().getClass());
		if (screen != null) {
			screen.show();
		}
	}

	@Override
	public void setApplicationContext(final ApplicationContext applicationContext) throws BeansException {
		final Map<String, Screen> screenBeans = applicationContext.getBeansOfType(Screen.class);

		for (final Screen<? extends Place> screen : screenBeans.values()) {
			addScreen(screen);
		}
	}

	@Override
	public void afterContextInitialized() {
		UIContext.getRootEventBus().addHandler(PlaceChangeEvent.TYPE, this);
	}

}
