package com.ixvalio.webappsdk.core.client.command;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.Event;
import com.ponysdk.ui.server.basic.PCommand;

/**
 * A convenience command that fires the given event through the UIContext
 */
public class FireEventCommand implements PCommand {

    /**
     * The same event instance is fired again each time the command executes.
     */
    private final Event<?> event;

    public FireEventCommand(final Event<?> event) {
        this.event = event;
    }

    @Override
    public void execute() {
        UIContext.fireEvent(event);
    }

}
