/*
 * Signs a user in either silently, from the encrypted account cookie, or through a login page
 * built by a subclass. buildGUI tries the cookie first; fireLogon sends one logon at a time, and
 * onLogonResponse either saves the cookie, records the user and moves to the connected user place,
 * or shows the page after a failure.
 */
package com.ixvalio.webappsdk.atoms.login;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.DataListener;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PPusher;
import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.User;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.webappsdk.atoms.AbstractAtom;
import com.ixvalio.webappsdk.atoms.login.ciphering.CookieCipher;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.clustering.annotation.OnLogonResponse;
import com.ixvalio.webappsdk.core.client.screen.PlaceController;
import com.ixvalio.webappsdk.core.shared.context.UserContext;
import com.ixvalio.webappsdk.core.shared.message.MessageBuilderFactory;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.services.ServiceRegistry;
import com.ixvalio.webappsdk.services.connection.ConnectionService;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractLoginAtom extends AbstractAtom implements DataListener {

    protected static Logger log = LoggerFactory.getLogger(AbstractLoginAtom.class);

    protected final ConnectionService service = ServiceRegistry.getService(ConnectionService.class);

    public static final String ACCOUNT = "Account";

    protected final CookieCipher cipher;
    /**
     * Marks that the login page is on screen; this class only reads it, and it decides whether
     * connection states are shown and whether a successful logon saves the cookie.
     */
    protected boolean isUiBuilt = false;
    /**
     * Set while a logon is in flight so repeated calls to fireLogon send nothing until the
     * response arrives.
     */
    protected boolean waitingLogonResponse = false;
    /**
     * Kept from the last fireLogon call so a successful response can encrypt it into the account
     * cookie.
     */
    protected String password;
    protected PFlowPanel panel = Element.newPFlowPanel();

    public AbstractLoginAtom() {
        PPusher.get().addDataListener(this);
        ConnectionStatePusher.register(PPusher.get());
        this.cipher = new CookieCipher().init();
    }

    @Override
    protected PWidget buildGUI() {
        // When the cookie yields credentials a logon is already sent and the panel is returned
        // empty; a failed response fills it later through buildLoginPage.
        if (!tryToLogin()) {
            buildLoginPage();
            return panel;
        } else
            return panel;
    }

    protected abstract void buildLoginPage();

    protected abstract void updateConnectionStates();

    protected abstract boolean rememberMe();

    @Override
    public void onData(Object data) {
        // The states are shown only once the page is built (not during a log in from the cookie).
        if(data instanceof ConnectionState && isUiBuilt) {
            updateConnectionStates();
        }
    }

    @OnLogonResponse
    public void onLogonResponse(LogonResponse logonResponse) {
        if (logonResponse.getAuthenticationResponse().getCanLogin()) {
            // The cookie is saved after a silent cookie login, which writes it again with a new
            // expiry, or after a page login when the user asked to be remembered.
            if (!isUiBuilt || (isUiBuilt && rememberMe())) {
                saveUserContext(logonResponse);
            }
            UserContext.get().setUser(logonResponse.getUser());
            stop();
            PlaceController.get().goTo(new ConnectedUserPlace(logonResponse.getUser()));
        } else {
            // After a failed cookie login no page exists yet, so one is built; a failed page login
            // leaves the page as it is.
            if (!isUiBuilt) {
                buildLoginPage();
            }
        }

        // Cleared after either outcome so the user can try again.
        waitingLogonResponse = false;
    }

    private boolean tryToLogin() {
        String cookie = UIContext.get().getCookies().getCookie(ACCOUNT);
        if (cookie != null) {
            String[] decrypt = cipher.decrypt(cookie);
            if (decrypt != null) {
                fireLogon(decrypt[0], decrypt[1]);
                return true;
            } else {
                // A cookie that cannot be decrypted is dropped so later visits do not retry it.
                UIContext.get().getCookies().removeCookie(ACCOUNT);
                return false;
            }
        } else {
            return false;
        }
    }

    private void saveUserContext(LogonResponse logonResponse) {
        User user = logonResponse.getUser();
        try {
            String encryptedValue = cipher.encrypt(user.getLogin().getValue(), password);
            // the cookie expires one month from now
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so month 12 rolls over, e.g. December plus one gives
            // January of the next year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            UIContext.get().getCookies().setCookie(ACCOUNT, encryptedValue, calendar.getTime());
        } catch (Exception e) {
            // A failure only loses the remember-me cookie; the logon itself still goes on.
            log.error("Cannot store user context", e);
        }
    }

    protected void fireLogon(String login, String pwd) {
        if (waitingLogonResponse) return;
        waitingLogonResponse = true;

        password = pwd;

        Logon logon = MessageBuilderFactory.get().newLogon(login, password);
        STServiceSenderInvoker.get().sendLogon(logon);
    }
}
