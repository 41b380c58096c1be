// Stand-in for the UI framework's business events: an event carrying a message and a level for the user.
package com.ponysdk.core.event;

public abstract class BusinessEvent<H extends EventHandler> extends Event<H> {

    public enum Level {
        INFO,
        WARNING,
        ERROR
    }

    private String businessMessage;
    private Level level = Level.INFO;

    protected BusinessEvent(final Object source) {
        super(source);
    }

    public String getBusinessMessage() {
        return businessMessage;
    }

    public void setBusinessMessage(final String businessMessage) {
        this.businessMessage = businessMessage;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(final Level level) {
        this.level = level;
    }
}
