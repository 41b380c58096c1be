// Stand-in for the engine library's concurrent multimap: a set of values per key; a key whose last
// value is removed is gone, and an unknown key reads as an empty set.
package com.ixvalio.util.concurrent;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentHashListSet<K, V> {

    private final ConcurrentHashMap<K, Set<V>> sets = new ConcurrentHashMap<>();

    public Set<V> get(final K key) {
        final Set<V> values = key == null ? null : sets.get(key);
        return values == null ? Collections.<V> emptySet() : values;
    }

    public boolean containsKey(final K key) {
        return sets.containsKey(key);
    }

    public void put(final K key, final V value) {
        sets.compute(key, (k, values) -> {
            final Set<V> set = values == null ? ConcurrentHashMap.<V> newKeySet() : values;
            set.add(value);
            return set;
        });
    }

    public void remove(final K key, final V value) {
        sets.computeIfPresent(key, (k, values) -> {
            values.remove(value);
            return values.isEmpty() ? null : values;
        });
    }

    public void remove(final K key) {
        sets.remove(key);
    }
}
