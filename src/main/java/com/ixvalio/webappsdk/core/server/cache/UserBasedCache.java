/*
 * Keeps a separate concurrent map for each UserID inside an outer concurrent map. Every per-user
 * call goes through ensureMap, which creates that user's inner map on demand, so even get or
 * containsKey for an unseen user leaves an empty entry behind. remove(userID) drops one user's
 * whole map, and values() copies the values of all users into a new list.
 */
package com.ixvalio.webappsdk.core.server.cache;

import com.ixvalio.messages.fields.UserID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserBasedCache<K, V> {

	private final ConcurrentHashMap<UserID, ConcurrentHashMap<K, V>> cache = new ConcurrentHashMap<>();

	/**
	 * Tries a plain get first to avoid allocating. On a miss, putIfAbsent makes racing callers
	 * agree on one map: the loser discards its new map and returns the winner's.
	 */
	private ConcurrentHashMap<K, V> ensureMap(final UserID userID) {
		ConcurrentHashMap<K, V> existingMap = cache.get(userID);
		if (existingMap != null) {
			return existingMap;
		}
		ConcurrentHashMap<K, V> newMap = new ConcurrentHashMap<>();
		ConcurrentHashMap<K, V> oldVersion = cache.putIfAbsent(userID, newMap);
		if (oldVersion != null) {
			return oldVersion;
		}
		return newMap;
	}

	public V get(final UserID userID, final K key) {
		// A null key returns null before any map is touched, because ConcurrentHashMap.get throws
		// on null; containsKey, put and remove have no such guard.
		if (key == null) {
			return null;
		}
		final Map<K, V> map = ensureMap(userID);
		return map.get(key);
	}

	public boolean containsKey(final UserID userID, final K key) {
		final Map<K, V> map = ensureMap(userID);
		return map.containsKey(key);
	}
	
	public Collection<V> values(final UserID userID) {
		final Map<K, V> map = ensureMap(userID);
		return map.values();
	}

	public V put(final UserID userID, final K key, final V value) {
		final Map<K, V> map = ensureMap(userID);
		return map.put(key, value);
	}

	public V remove(final UserID userID, final K key) {
		final Map<K, V> map = ensureMap(userID);
		return map.remove(key);
	}

	public V putIfAbsent(final UserID userID, final K key, final V value) {
		final ConcurrentHashMap<K, V> map = ensureMap(userID);
		return map.putIfAbsent(key, value);
	}
	
	public ConcurrentHashMap<K, V> remove(final UserID userID) {
		return cache.remove(userID);
	}

	public Collection<V> values() {
		final List<V> values = new ArrayList<>();
		for (final Map<K, V> value : cache.values()) {
			values.addAll(value.values());
		}
		return values;
	}
}
