package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.User;

import java.util.Collection;
import java.util.Collections;

/**
 * Holds no users: lookups always return an empty collection or null.
 */
public class UserCache extends MessageFilterAdapter {

	public Collection<User> getAllUsers() {
		// The empty list from Collections.emptyList cannot be modified; adding to it throws
		// UnsupportedOperationException.
		Collection<User> users = Collections.emptyList();
		return users;
	}
	public User getUserByID(UserID userID) {
		User user = null;
		return user;
	}
}
