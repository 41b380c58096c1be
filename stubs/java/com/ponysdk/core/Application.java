// Stand-in for the UI framework's per-HTTP-session application: the UI sessions opened in one HTTP session.
package com.ponysdk.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

public class Application {

    private final HttpSession session;
    private final Map<Integer, UIContext> uiContexts = new ConcurrentHashMap<>();

    public Application(final HttpSession session) {
        this.session = session;
    }

    public HttpSession getSession() {
        return session;
    }

    public void registerUIContext(final UIContext uiContext) {
        uiContexts.put(uiContext.getUiContextID(), uiContext);
    }

    public void unregisterUIContext(final UIContext uiContext) {
        uiContexts.remove(uiContext.getUiContextID());
    }

    public UIContext getUIContext(final int uiContextID) {
        return uiContexts.get(uiContextID);
    }

    public Collection<UIContext> getUIContexts() {
        return new ArrayList<>(uiContexts.values());
    }
}
