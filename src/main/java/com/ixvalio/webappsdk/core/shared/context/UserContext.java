package com.ixvalio.webappsdk.core.shared.context;

import com.ponysdk.core.UIContext;
import com.ixvalio.messages.structures.User;

/**
 * The user connected in the current UI session: set by the login atom when the engine accepts the
 * logon, read by the blotters. One per UI session, stored in it under KEY.
 */
public class UserContext {

    private static final String KEY = UserContext.class.getName();

    private User user;

    private UserContext() {
    }

    /**
     * The context of the current UI session, made the first time it is asked for.
     */
    public static UserContext get() {
        final UIContext session = UIContext.get();
        UserContext userContext = session.getAttribute(KEY);
        if (userContext == null) {
            userContext = new UserContext();
            session.setAttribute(KEY, userContext);
        }
        return userContext;
    }

    /**
     * The connected user, or null before the logon is accepted.
     */
    public User getUser() {
        return user;
    }

    public void setUser(final User user) {
        this.user = user;
    }
}
