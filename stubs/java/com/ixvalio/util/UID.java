// Stand-in for the engine library's identifier source: a new text identifier on each call.
package com.ixvalio.util;

import java.util.concurrent.atomic.AtomicLong;

public final class UID {

    private static final AtomicLong LAST = new AtomicLong();

    private UID() {
    }

    public static String next() {
        return "uid" + LAST.incrementAndGet();
    }
}
