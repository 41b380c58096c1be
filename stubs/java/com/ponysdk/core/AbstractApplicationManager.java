// Stand-in for the UI framework's application manager: opens a UI session in an HTTP session and starts its entry point.
package com.ponysdk.core;

import com.ponysdk.core.main.EntryPoint;

import javax.servlet.http.HttpSession;

public abstract class AbstractApplicationManager {

    protected final ApplicationManagerOption options;

    public AbstractApplicationManager(final ApplicationManagerOption options) {
        this.options = options;
    }

    public UIContext startApplication(final HttpSession session) {
        Application application;
        synchronized (session) {
            application = (Application) session.getAttribute(Application.class.getName());
            if (application == null) {
                application = new Application(session);
                session.setAttribute(Application.class.getName(), application);
            }
        }
        final UIContext uiContext = new UIContext(application);
        application.registerUIContext(uiContext);
        uiContext.execute(() -> initializePonySession(uiContext).start(uiContext));
        return uiContext;
    }

    protected abstract EntryPoint initializePonySession(UIContext uiContext);
}
