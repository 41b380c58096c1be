// Stand-in for the UI framework's cookies of a UI session: kept in memory by name, with their expiry date; an
// expired cookie is no longer given.
package com.ponysdk.core;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Cookies {

    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, Date> expiries = new ConcurrentHashMap<>();

    public String getCookie(final String name) {
        final Date expires = expiries.get(name);
        if (expires != null && expires.before(new Date())) removeCookie(name);
        return values.get(name);
    }

    /**
     * @param expires the expiry date, or null for a cookie that lasts as long as the browser session
     */
    public void setCookie(final String name, final String value, final Date expires) {
        values.put(name, value);
        if (expires == null) expiries.remove(name);
        else expiries.put(name, expires);
    }

    /**
     * The names of the cookies kept (the terminal writes them back to the browser).
     */
    public Set<String> getNames() {
        return values.keySet();
    }

    /**
     * The expiry date of the cookie, or null.
     */
    public Date getExpires(final String name) {
        return expiries.get(name);
    }

    public void removeCookie(final String name) {
        values.remove(name);
        expiries.remove(name);
    }
}
