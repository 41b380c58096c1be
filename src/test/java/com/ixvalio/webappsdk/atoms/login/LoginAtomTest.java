/*
 * Each test opens sessions through loginPage, which records them so that closeTheSessions
 * disconnects every one after the test. Each test reads the screen as text in which widgets show
 * as type, id, quoted text and style names. A random cookie key is set once for the class. Two
 * tests change system properties and restore or clear them in finally blocks, so that other tests
 * see the usual settings.
 */
package com.ixvalio.webappsdk.atoms.login;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.webappsdk.atoms.SignIn;
import com.ixvalio.webappsdk.atoms.login.ciphering.CookieCipher;
import com.ixvalio.webappsdk.core.main.StartedServer;
import com.ixvalio.webappsdk.core.main.UISession;
import com.ixvalio.webappsdk.services.connection.ConnectionService;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * S2 to S4: the login page of the application (/webtrading) through its UI sessions: the form's checks, the
 * engine's answer, "Stay signed in" and the log in from the "Account" cookie, and the mobile login page.
 */
class LoginAtomTest {

    /**
     * Under JUnit's default lifecycle each test gets a new instance, so this list starts empty for
     * every test.
     */
    private final List<UISession> sessions = new ArrayList<>();

    /**
     * This method is static because JUnit runs a BeforeAll method before any instance exists. It
     * sets a fresh 32-byte key for each run, Base64-encoded, under CookieCipher.KEY_PROPERTY.
     */
    @BeforeAll
    static void setTheCookieKey() {
        final byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        System.setProperty(CookieCipher.KEY_PROPERTY, Base64.getEncoder().encodeToString(key));
    }

    @AfterEach
    void closeTheSessions() throws Exception {
        for (final UISession session : sessions) {
            session.disconnect();
        }
    }

    /**
     * A null cookie opens the page with no cookie. The session waits for any history line, because
     * a valid cookie leads past the login page.
     */
    private UISession loginPage(final String cookie) throws Exception {
        final UISession session = UISession.open("/webtrading", cookie);
        sessions.add(session);
        session.connect(s -> s.contains("history "));
        return session;
    }

    @Test
    void anEmptyLoginOrPasswordIsRefusedWithTheFormsMessage() throws Exception {
        final UISession session = loginPage(null);
        final String page = session.await(s -> s.contains("Server is UP"));
        assertTrue(page.contains("\"Server is UP for localhost... \" .server-state .logged"), page);

        // With both fields empty, one click shows both messages. With only the login filled, only
        // the password message shows, and the place stays LoginPlace.
        String screen = session.click(session.widget("Sign In"));
        assertTrue(screen.contains("\"<strong>Login: </strong> Empty field<br/><strong>Password: </strong> Empty field<br/>\""), screen);

        session.value(session.widgetOfType("PTextBox"), "alice");
        screen = session.click(session.widget("Sign In"));
        assertTrue(screen.contains("\"<strong>Password: </strong> Empty field<br/>\""), screen);
        assertTrue(screen.contains("history LoginPlace\n"), screen);
    }

    @Test
    void aWrongPasswordShowsTheEnginesReason() throws Exception {
        // The screen is awaited on the engine's own text, which must then sit in an error alert.
        final String screen = SignIn.with(loginPage(null), "alice", "alice321", s -> s.contains("Wrong password")).screen();
        assertTrue(screen.matches("(?s).*BAlert \\d+ \"\" .alert .alert-error\n +PHTML \\d+ \"Wrong password\".*"), screen);
        assertTrue(screen.contains("history LoginPlace\n"), screen);
    }

    @Test
    void theRightPasswordShowsTheOrderAndTradeTabs() throws Exception {
        final String screen = SignIn.with(loginPage(null), "alice", "alice123", s -> s.contains("\"Trade\"")).screen();
        assertTrue(screen.contains("history ConnectedUserPlace\n"), screen);
        assertTrue(screen.matches("(?s).*PTabLayoutPanel \\d+ \\.BlotterManager\n +PLabel \\d+ \"Order\".*PLabel \\d+ \"Trade\".*"), screen);
        assertFalse(screen.contains("Sign In"), screen);
    }

    @Test
    void staySignedInStoresTheCookieAndANewSessionLogsInFromIt() throws Exception {
        final UISession first = loginPage(null);
        // The checkbox is found by its caption and current value, false, and is set to true before
        // signing in.
        first.value(first.widget("Stay signed in false"), "true");
        SignIn.with(first, "alice", "alice123", s -> s.contains("history ConnectedUserPlace"));
        first.refresh();
        final String account = first.cookie(AbstractLoginAtom.ACCOUNT);
        assertNotNull(account, first.screen());
        // The stored value must not hold the login as plain text.
        assertFalse(account.contains("alice"), account);

        // The second session sends only the cookie and must reach the connected screen without the
        // form.
        final UISession next = loginPage(AbstractLoginAtom.ACCOUNT + "=" + account);
        final String screen = next.await(s -> s.contains("\"Trade\""));
        assertTrue(screen.contains("history ConnectedUserPlace\n"), screen);
        assertFalse(screen.contains("Sign In"), screen);

        // the engine's states pushed again, also to this session's login atom, whose page was never built
        for (final ConnectionState state : StartedServer.bean(ConnectionService.class).getConnectionStates()) {
            assertDoesNotThrow(() -> StartedServer.bean(ConnectionStatePusher.class).onConnectionStateChange(state));
        }
    }

    @Test
    void aCookieThatDoesNotDecryptIsRemovedAndTheLoginPageShown() throws Exception {
        final UISession session = loginPage(AbstractLoginAtom.ACCOUNT + "=bm90IGEgbG9naW4");
        session.refresh();
        assertTrue(session.screen().contains("history LoginPlace\n"), session.screen());
        assertTrue(session.screen().contains("\"Sign In\""), session.screen());
        assertNull(session.cookie(AbstractLoginAtom.ACCOUNT));
    }

    @Test
    void withoutAKeyNoLoginIsRemembered() throws Exception {
        // clearProperty returns the key set by setTheCookieKey, and the finally block puts it back
        // so that later tests still have one.
        final String key = System.clearProperty(CookieCipher.KEY_PROPERTY);
        try {
            final UISession session = loginPage(null);
            session.value(session.widget("Stay signed in false"), "true");
            SignIn.with(session, "alice", "alice123", s -> s.contains("history ConnectedUserPlace"));
            session.refresh();
            assertTrue(session.screen().contains("history ConnectedUserPlace\n"), session.screen());
            // Signing in still works without a key, but no Account cookie is kept.
            assertNull(session.cookie(AbstractLoginAtom.ACCOUNT));
        } finally {
            System.setProperty(CookieCipher.KEY_PROPERTY, key);
        }
    }

    @Test
    void theMobileLoginPageLogsInAndRemembersLikeTheDesktopOne() throws Exception {
        // The property is cleared in finally, even when the open fails, so that it does not stay
        // set for other tests.
        System.setProperty("webtrading.login.mobile", "true");
        final UISession session;
        try {
            session = loginPage(null);
        } finally {
            System.clearProperty("webtrading.login.mobile");
        }
        assertTrue(session.screen().contains("\"Acme Client Hub\""), session.screen());
        session.value(session.widgetOfType("PTextBox"), "alice");
        session.value(session.widgetOfType("PPasswordTextBox"), "alice123");
        // "Remember me": a click on its group (the panel of style names group and r)
        session.click(session.widgetOfType("PFlowPanel(?= \\d+ \\.group \\.r)"));
        session.click(session.widget("SUBMIT"));

        // With Remember me clicked, the mobile sign-in also leaves an Account cookie.
        assertTrue(session.await(s -> s.contains("\"Trade\"")).contains("history ConnectedUserPlace\n"), session.screen());
        assertNotNull(session.cookie(AbstractLoginAtom.ACCOUNT));
    }
}
