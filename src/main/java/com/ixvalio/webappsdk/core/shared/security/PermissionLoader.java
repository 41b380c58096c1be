/*
 * Contract for putting a user's permissions into a UI session, where any failure is thrown to the
 * caller.
 */
package com.ixvalio.webappsdk.core.shared.security;

import com.ponysdk.core.UIContext;
import com.ixvalio.messages.structures.User;

public interface PermissionLoader {

    void addPermissionToSession(User user, UIContext uiContext) throws Exception;

}
