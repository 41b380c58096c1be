package com.ixvalio.webappsdk.atoms;

import com.ixvalio.webappsdk.core.main.UISession;

import java.util.function.Predicate;

/**
 * Signing in on the login page of a UI session, as a user would.
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Opens a UI session of the application under this context, signs alice in and waits for her screen.
     */
    public static UISession alice(final String context) throws Exception {
        final UISession session = UISession.open(context);
        session.connect(s -> s.contains("history LoginPlace"));
        return with(session, "alice", "alice123", s -> s.contains("history ConnectedUserPlace"));
    }

    /**
     * Types the login and password on the desktop login page, clicks "Sign In" and waits for the screen.
     */
    public static UISession with(final UISession session, final String login, final String password,
            final Predicate<String> until) throws Exception {
        session.value(session.widgetOfType("PTextBox"), login);
        session.value(session.widgetOfType("PPasswordTextBox"), password);
        session.click(session.widget("Sign In"));
        session.await(until);
        return session;
    }
}
