// Stand-in for the UI framework's security manager: each UI session holds the keys of the permissions granted to its
// user, and a permission is granted when its key is there (Permission.ALLOWED always is).
package com.ponysdk.core.security;

import com.ponysdk.core.UIContext;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SecurityManager {

    private static final String PERMISSIONS = SecurityManager.class.getName() + ".permissions";

    /**
     * Grants the permissions of these keys in the given UI session.
     */
    @SuppressWarnings("unchecked")
    public static void addPermissions(final UIContext uiContext, final Collection<String> keys) {
        synchronized (uiContext) {
            Set<String> permissions = (Set<String>) uiContext.getAttribute(PERMISSIONS);
            if (permissions == null) {
                permissions = ConcurrentHashMap.newKeySet();
                uiContext.setAttribute(PERMISSIONS, permissions);
            }
            permissions.addAll(keys);
        }
    }

    public static boolean checkPermission(final Permission permission) {
        return permission == Permission.ALLOWED || checkPermission(permission.getKey());
    }

    /**
     * Whether the current UI session holds this key.
     */
    @SuppressWarnings("unchecked")
    public static boolean checkPermission(final String key) {
        final UIContext uiContext = UIContext.get();
        if (uiContext == null) return false;
        final Set<String> permissions = (Set<String>) uiContext.getAttribute(PERMISSIONS);
        return permissions != null && permissions.contains(key);
    }
}
