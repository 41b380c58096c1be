// Stand-in for the engine library's sorted concurrent multimap: keys and the values of each key are
// kept in the order of their comparators; a value equal (by comparator) to a kept one replaces it.
package com.ixvalio.util.concurrent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ConcurrentSkipListSet;

public class SortedConcurrentHashListSet<K, V> {

    private final ConcurrentSkipListMap<K, Set<V>> sets;
    private final Comparator<V> valueComparator;

    public SortedConcurrentHashListSet(final Comparator<K> keyComparator, final Comparator<V> valueComparator) {
        this.sets = new ConcurrentSkipListMap<>(keyComparator);
        this.valueComparator = valueComparator;
    }

    public void put(final K key, final V value) {
        sets.compute(key, (k, values) -> {
            final Set<V> set = values == null ? new ConcurrentSkipListSet<>(valueComparator) : values;
            set.remove(value);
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

    // A copy, in order; empty for an unknown key.
    public List<V> getAsList(final K key) {
        final Set<V> values = sets.get(key);
        return values == null ? new ArrayList<V>() : new ArrayList<>(values);
    }
}
