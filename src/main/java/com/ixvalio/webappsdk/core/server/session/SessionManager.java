/*
 * Tracks which web applications each user is logged on through, and tells session listeners when a
 * user gains or loses a session. As a message filter it sees logon requests, which tie the request
 * ID to the calling thread's application, and logon responses, which bind the accepted user to
 * that application. unregister tears this down once an application has no UI contexts left, and
 * logs the user out when their last application is gone. It also keeps the latest connection state
 * reported for each cluster node.
 */
package com.ixvalio.webappsdk.core.server.session;

import com.ponysdk.core.Application;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.tools.ListenerCollection;
import com.ixvalio.messages.Message;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.LogonRequestID;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.Logout;
import com.ixvalio.messages.structures.User;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.st.common.clustering.ConnectionStatusListener;
import com.ixvalio.util.concurrent.ConcurrentHashListSet;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.core.server.filter.MessageFilter;
import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;
import com.ixvalio.webappsdk.core.shared.message.IDGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class SessionManager implements ApplicationContextAware, ConnectionStatusListener, MessageFilter {

    private static Logger log = LoggerFactory.getLogger(SessionManager.class);

    /**
     * Filled from every SessionListener bean in the Spring context when the context is set.
     */
    private final ListenerCollection<SessionListener> listeners = new ListenerCollection<SessionListener>();

    /**
     * One user may hold several applications; userByApplication is the reverse view, one user per
     * application.
     */
    private final ConcurrentHashListSet<UserID, Application> applicationByUserID = new ConcurrentHashListSet<UserID, Application>();
    private final ConcurrentHashMap<Application, User> userByApplication = new ConcurrentHashMap<Application, User>();
    /**
     * Both logon request maps are kept in step: written together in onLogon and cleared together
     * in unregister.
     */
    private final ConcurrentHashMap<LogonRequestID, Application> applicationByLogonRequestID = new ConcurrentHashMap<LogonRequestID, Application>();
    private final ConcurrentHashMap<Application, LogonRequestID> logonRequestIDByApplication = new ConcurrentHashMap<Application, LogonRequestID>();

    private final Map<String, ConnectionState> statesByNodeName = new ConcurrentHashMap<String, ConnectionState>();

    /**
     * Must run on a thread that has a current UI context, since the request is tied to that
     * context's application; without one the logon is only logged, so its response will later be
     * ignored.
     */
    private void onLogon(Logon logon) {
        UIContext uiContext = UIContext.get();
        if (uiContext == null) {
            log.warn("No UIContex to bind logon #{}", logon);
            return;
        }
        Application application = uiContext.getApplication();
        applicationByLogonRequestID.put(logon.getLogonRequestID(), application);
        logonRequestIDByApplication.put(application, logon.getLogonRequestID());
    }

    /**
     * Responses whose request ID is unknown or already cleaned up are dropped, and so are refused
     * logons; only an accepted logon binds the user.
     */
    private void onLogonResponse(LogonResponse message) {
        Application application = applicationByLogonRequestID.get(message.getLogonRequestID());
        if (application == null) return;

        if (!message.getAuthenticationResponse().getCanLogin()) return;

        bindUserToSession(message.getUser(), application);
    }

    public Collection<Application> getUserApplications(UserID userID) {
        return applicationByUserID.get(userID);
    }

    /**
     * Collects the UI contexts of all the user's applications into one new list; two applications
     * with one and two contexts give three entries.
     */
    public Collection<UIContext> getUIContext(UserID userID) {
        List<UIContext> uicontexts = new ArrayList<>();
        for (Application application : getUserApplications(userID)) {
            Collection<UIContext> contexts = application.getUIContexts();
            uicontexts.addAll(contexts);
        }

        return uicontexts;
    }

    /**
     * Empty rather than null when the request ID is unknown or already cleaned up.
     */
    public Collection<UIContext> getUIContext(LogonRequestID logonRequestID) {
        Application application = applicationByLogonRequestID.get(logonRequestID);
        if (application == null) return Collections.emptyList();
        return application.getUIContexts();
    }

    public boolean isUserBound(UserID userID) {
        if (userID == null) return false;
        return applicationByUserID.containsKey(userID);
    }

    /**
     * Listeners get onSessionCreated for every binding, so a user logged on through two
     * applications triggers it twice, while onSessionDestroyed fires only when the last of them is
     * unregistered.
     */
    private void bindUserToSession(User user, Application application) {
        userByApplication.put(application, user);
        applicationByUserID.put(user.getUserID(), application);

        for (SessionListener listener : listeners) {
            listener.onSessionCreated(user);
        }
    }

    /**
     * Cleanup waits until the application has no UIContexts left. The user is logged out only when
     * this was their last application. One unregister runs at a time, so two last applications of a
     * user do not each leave the other.
     */
    public synchronized void unregister(UIContext uiContext) {
        // The context is removed first, so the count below leaves it out.
        Application application = uiContext.getApplication();
        application.unregisterUIContext(uiContext);

        Collection<UIContext> uiContexts = application.getUIContexts();
        if (uiContexts.size() > 0) {
            log.info("More than one UIContext associated to the application #" + application + ". Cleaning later.");
            return;
        }

        log.info("Cleaning application #" + application);

        // Application-level entries are dropped even when the user keeps other applications.
        User user = userByApplication.remove(application);
        LogonRequestID logonRequestID = logonRequestIDByApplication.remove(application);
        if (logonRequestID != null) applicationByLogonRequestID.remove(logonRequestID);

        // No user means the logon was never accepted, so there is nobody to log out.
        if (user == null) return;

        Set<Application> applications = applicationByUserID.get(user.getUserID());

        // A user with two applications loses only this one here and stays logged in until
        // unregister runs for their last one.
        if (applications.size() > 1) {
            log.info("More than once application associated to the user #" + user.getLogin() + ". Cleaning later.");
            applicationByUserID.remove(user.getUserID(), application);
            return;
        }

        // Last application: drop the user, notify listeners, then send a Logout whose sender sub
        // ID is the user's ID.
        applicationByUserID.remove(user.getUserID());

        for (SessionListener listener : listeners) {
            listener.onSessionDestroyed(user);
        }

        Logout logout = STMessageFactory.newLogout(IDGenerator.nextLogoutRequestID());
        logout.getMessageRouting().setSenderSubID(user.getUserID());
        STServiceSenderInvoker.get().sendLogout(logout);
    }

    /**
     * One entry per bound application, so a user with two applications appears twice.
     */
    public Collection<User> getConnectedUsers() {
        return userByApplication.values();
    }

    public User getBindedUserID(Application application) {
        return userByApplication.get(application);
    }

    @Override
    public void onConnectionStateChange(ConnectionState connectionState) {
        // Null node names are skipped because ConcurrentHashMap rejects null keys; otherwise the
        // newest state replaces the previous one for that node.
        if (connectionState.nodeName == null) return;
        statesByNodeName.put(connectionState.nodeName, connectionState);
    }

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        listeners.addAll(context.getBeansOfType(SessionListener.class).values());
    }

    public Collection<ConnectionState> getConnectionStates() {
        return statesByNodeName.values();
    }

    @Override
    public void doFilter(Message message, MessageFilterChain chain) {
        // 83: Logon, 84: LogonResponse
        if (message.getCodecType() == 83) {
            onLogon((Logon) message);
        } else if (message.getCodecType() == 84) {
            onLogonResponse((LogonResponse) message);
        }

        // Every message continues down the chain, whether or not it was a logon message.
        chain.doFilter(message);

    }

}
