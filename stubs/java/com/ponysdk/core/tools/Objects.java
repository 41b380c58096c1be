// Stand-in for the UI framework's object helpers: null-safe equality.
package com.ponysdk.core.tools;

public class Objects {

    public static boolean equals(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
