/*
 * Command that, when executed, requests navigation by firing a PlaceChangeRequestEvent for the
 * held place on the UI context, with the command itself as the event source.
 */
package com.ixvalio.webappsdk.core.client.command;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.place.Place;
import com.ponysdk.core.place.PlaceChangeRequestEvent;
import com.ponysdk.ui.server.basic.PCommand;

public class PlaceChangeCommand implements PCommand {

    private final Place place;

    public PlaceChangeCommand(final Place place) {
        this.place = place;
    }

    @Override
    public void execute() {
        UIContext.fireEvent(new PlaceChangeRequestEvent(this, place));
    }

}
