/*
 * Carries the signed-in user to the screen reached after a successful logon.
 */
package com.ixvalio.webappsdk.atoms.login;

import com.ponysdk.core.place.Place;
import com.ixvalio.messages.structures.User;

/**
 * Place for an already connected user
 */
public class ConnectedUserPlace implements Place {

    private final User user;

    public ConnectedUserPlace(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

}
