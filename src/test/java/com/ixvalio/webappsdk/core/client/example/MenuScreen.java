/*
 * Menu screen of the MenuPlace, with two fields that init creates and show adds to the root panel,
 * so init must run first. "Order form" switches to an event page place that carries an
 * ExampleEvent. "Refresh" fires an ExampleEvent that was built once in init. The activity manager
 * is given the display panel, so activities appear below the menu.
 */
package com.ixvalio.webappsdk.core.client.example;

import com.ixvalio.webappsdk.core.client.command.FireEventCommand;
import com.ixvalio.webappsdk.core.client.command.PlaceChangeCommand;
import com.ixvalio.webappsdk.core.client.page.place.EventPagePlace;
import com.ixvalio.webappsdk.core.client.screen.Screen;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ponysdk.core.activity.ActivityManager;
import com.ponysdk.ui.server.basic.PMenuBar;
import com.ponysdk.ui.server.basic.PRootPanel;
import com.ponysdk.ui.server.basic.PSimplePanel;

/**
 * The menu screen: a menu whose commands go to the order page or tell the user, above the display of the
 * activities.
 */
public class MenuScreen extends Screen<MenuPlace> {

    private final ActivityManager activityManager;
    private PMenuBar menu;
    private PSimplePanel display;

    public MenuScreen(final ActivityManager activityManager) {
        super(MenuPlace.class);
        this.activityManager = activityManager;
    }

    @Override
    public void init() {
        menu = Element.newPMenuBar();
        // The page place's token and event show in the history as "order#ExampleEvent", as
        // ClientCoreTest expects.
        menu.addItem("Order form", new PlaceChangeCommand(new EventPagePlace("order", new ExampleEvent(this, "Order form opened"))));
        menu.addItem("Refresh", new FireEventCommand(new ExampleEvent(this, "Refreshed")));
        display = Element.newPSimplePanel();
        // From here on, the activity that the manager starts for a place is shown inside this
        // panel.
        activityManager.setDisplay(display);
    }

    @Override
    public void show() {
        PRootPanel.get().add(menu);
        PRootPanel.get().add(display);
    }
}
