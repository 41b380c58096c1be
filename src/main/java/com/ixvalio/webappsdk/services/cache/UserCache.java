package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.Party;
import com.ixvalio.messages.structures.PartyList;
import com.ixvalio.messages.structures.User;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the users of the party lists that pass the chain (AppConfigCache asks for them once the
 * connection is LOGGED), by user ID.
 */
public class UserCache extends MessageFilterAdapter {

	private final Map<UserID, User> usersByID = new ConcurrentHashMap<>();

	@Override
	public void onPartyList(final PartyList message) {
		for (final Party party : message.getParties()) {
			if (party instanceof User) {
				usersByID.put(((User) party).getUserID(), (User) party);
			}
		}
	}

	public Collection<User> getAllUsers() {
		return usersByID.values();
	}
	public User getUserByID(UserID userID) {
		return usersByID.get(userID);
	}
}
