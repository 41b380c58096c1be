// Stand-in for the engine library's pair of values.
package com.ixvalio.util;

public class Pair<A, B> {

    public final A first;
    public final B second;

    public Pair(final A first, final B second) {
        this.first = first;
        this.second = second;
    }
}
