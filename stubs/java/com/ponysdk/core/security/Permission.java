// Stand-in for the UI framework's permission: a key, equal by key; ALLOWED is always granted.
package com.ponysdk.core.security;

public class Permission {

    public static final Permission ALLOWED = new Permission("ALLOWED");

    private final String key;

    public Permission(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Permission && key.equals(((Permission) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
