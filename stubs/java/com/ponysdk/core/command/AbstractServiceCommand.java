// Stand-in for the UI framework's service command: execute() runs the service call and records whether it succeeded.
package com.ponysdk.core.command;

import com.ponysdk.core.event.EventBus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractServiceCommand<T> {

    private static final Logger log = LoggerFactory.getLogger(AbstractServiceCommand.class);

    protected final EventBus eventBus;
    private boolean successfull;

    public AbstractServiceCommand() {
        this(null);
    }

    public AbstractServiceCommand(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Runs the call; a failure is logged and gives null, and isSuccessfull() then answers false.
     */
    public T execute() {
        try {
            final T result = execute0();
            successfull = true;
            return result;
        } catch (final Exception e) {
            successfull = false;
            log.error("Command " + getClass().getSimpleName() + " failed", e);
            return null;
        }
    }

    public boolean isSuccessfull() {
        return successfull;
    }

    protected abstract T execute0() throws Exception;
}
