/*
 * Caches application configuration entries and per-user permission lists fetched over the
 * messaging service. When the connection reaches the LOGGED state, onConnectionStateChange sends
 * an app-config RPC and a party-list request. Their replies arrive later through the inherited
 * doFilter, which routes them to onPartyList and onRPCResponse. The party-list reply fills
 * usersByID and triggers one permission RPC per cached user, and those responses fill
 * permissionByUserID. The maps are concurrent because message callbacks write them while getConfig
 * and getPermission may read at any time, and this class only adds or replaces entries, never
 * removes them.
 */
package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.PLReqID;
import com.ixvalio.messages.fields.PartyListRequestType;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.RPCRequestID;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.Party;
import com.ixvalio.messages.structures.PartyList;
import com.ixvalio.messages.structures.PartyListRequest;
import com.ixvalio.messages.structures.RPCRequest;
import com.ixvalio.messages.structures.RPCResponse;
import com.ixvalio.messages.structures.User;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.core.shared.model.AppConfigLight;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppConfigCache extends MessageFilterAdapter {
    /**
     * Sent as the argument of the app-config RPC; it stays null until setAppName is called and is
     * read each time newGetAppConfig builds a request.
     */
    private String appName;

    /**
     * Target bean and method names carried in each outgoing RPCRequest; responses are told apart
     * by RPCRequestID, not by these names.
     */
    public static final String BEAN_NAME = "dataProvider";
    public static final String GET_USER_PERMISSION_METHOD = "getUserPermission";
    public static final String GET_APP_CONFIG_METHOD = "getAppConfig";

    /**
     * Tags the user query so onPartyList can ignore party lists that answer other requests.
     */
    private static final PLReqID PLREQID = PLReqID.createPLReqID("USR_CACHE");

    private static final PartyListRequest PL_REQUEST = STMessageFactory.newPartyListRequest(
            PartyListRequestType.USR_BY_QUERY(),
            PLREQID);

    static {
        // One request object is shared by every loadPermissionCache call; this block sets its
        // query once at class initialization, before any send can happen.
        PL_REQUEST.setQuery(Query.createQuery("find user u where true;"));
    }

    /**
     * Correlation IDs that onRPCResponse uses to tell permission replies from config replies.
     */
    private static final RPCRequestID USER_PERMISSION = RPCRequestID.createRPCRequestID("UserPermission");
    private static final RPCRequestID APP_CONFIG = RPCRequestID.createRPCRequestID("APP_CONFIG");

    protected final Map<UserID, User> usersByID = new ConcurrentHashMap<UserID, User>();
    protected final Map<String, AppConfigLight> configByKey = new ConcurrentHashMap<String, AppConfigLight>();
    protected final Map<UserID, List<String>> permissionByUserID = new ConcurrentHashMap<UserID, List<String>>();

    private final Logger log = LoggerFactory.getLogger(AppConfigCache.class);

    public AppConfigCache() {
    }

    public void loadConfigCache() {
        // Only the send is guarded, and a failure is just logged: the cache keeps its current
        // content, with no retry until the next LOGGED state change.
        try {
            log.info("Loading Config Cache");
            STServiceSenderInvoker.get().sendRPCRequest(newGetAppConfig());
        } catch (final Exception e) {
            log.error("Cannot load config cache", e);
        }
    }

    /**
     * Never returns null: a user whose permission reply has not arrived gets an immutable empty
     * list.
     */
    public List<String> getPermission(final UserID userID) {
        final List<String> permissionList = permissionByUserID.get(userID);
        if (permissionList == null) {
            return Collections.emptyList();
        }
        return permissionList;
    }

    /**
     * Returns null for a key that is not loaded yet or that the server did not send.
     */
    public AppConfigLight getConfig(final String key) {
        return configByKey.get(key);
    }

    public void loadPermissionCache() {
        try {
            log.info("Loading Permission Cache");
            STServiceSenderInvoker.get().sendPartyListRequest(PL_REQUEST);
        } catch (final Exception e) {
            log.error("Cannot load permission cache", e);
        }
    }

    @Override
    public void onPartyList(final PartyList message) {
        // Users from earlier replies stay in usersByID, so the loop below requests permissions for
        // all of them; e.g. with 3 users in the map it sends 3 RPCs, even if this reply carried
        // only 1.
        if (PLREQID.equals(message.getPLReqID())) {
            for (final Party party : message.getParties()) {
                if (party instanceof User) {
                    final User user = (User) party;

                    usersByID.put(user.getUserID(), user);
                }
            }

            for (final UserID userID : usersByID.keySet()) {
                STServiceSenderInvoker.get().sendRPCRequest(
                        newGetUserPermission(userID));
            }
        }
    }

    @Override
    public void onRPCResponse(final RPCResponse message) {
        if (USER_PERMISSION.equals(message.getRPCRequestID())) {
            final List<String> permissionList = (List<String>) message.getReturnValue();
            // The user ID comes back in the custom field set by newGetUserPermission;
            // ConcurrentHashMap rejects null keys and values, so a reply without it, or with a
            // null list, throws NullPointerException on the put.
            final UserID userID = (UserID) message.getCustomField("UserID");
            permissionByUserID.put(userID, permissionList);
        } else if (APP_CONFIG.equals(message.getRPCRequestID())) {
            final List<String> appConfigList = (List<String>) message.getReturnValue();

            // Each string is parsed by AppConfigLight; a key already present is replaced, so among
            // duplicates the last one wins.
            for (final String dbAppConfig : appConfigList) {
                final AppConfigLight configLight = new AppConfigLight(dbAppConfig);
                configByKey.put(configLight.getKey(), configLight);
            }
        }
    }

    public RPCRequest newGetUserPermission(final UserID userID) {
        final RPCRequest rpcRequest = STMessageFactory.newRPCRequest(USER_PERMISSION);

        rpcRequest.setBeanName(BEAN_NAME);
        rpcRequest.setMethod(GET_USER_PERMISSION_METHOD);
        rpcRequest.setArgument(userID);
        // Echoed back on the response so onRPCResponse can file the permission list under this
        // user.
        rpcRequest.setCustomField("UserID", userID);

        return rpcRequest;
    }

    public RPCRequest newGetAppConfig() {
        final RPCRequest rpcRequest = STMessageFactory.newRPCRequest(APP_CONFIG);

        rpcRequest.setBeanName(BEAN_NAME);
        rpcRequest.setMethod(GET_APP_CONFIG_METHOD);
        rpcRequest.setArgument(appName);

        return rpcRequest;
    }

    @Override
    public void onConnectionStateChange(final ConnectionState connectionState) {
        // Any state other than LOGGED, including a disconnect, leaves the caches untouched.
        if (ConnectionState.State.LOGGED != connectionState.state) {
            return;
        }

        // Both loads only send requests; the caches fill asynchronously as replies come in.
        loadConfigCache();

        loadPermissionCache();
    }

    public void setAppName(final String appName) {
        this.appName = appName;
    }
}
