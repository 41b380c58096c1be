// Stand-in for the UI framework's application loader: a servlet context and HTTP session listener that ends
// the UI sessions of an HTTP session when it ends.
package com.ponysdk.core.servlet;

import com.ponysdk.core.Application;
import com.ponysdk.core.UIContext;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class ApplicationLoader implements ServletContextListener, HttpSessionListener {

    @Override
    public void contextInitialized(final ServletContextEvent event) {
    }

    @Override
    public void contextDestroyed(final ServletContextEvent event) {
    }

    @Override
    public void sessionCreated(final HttpSessionEvent event) {
    }

    @Override
    public void sessionDestroyed(final HttpSessionEvent event) {
        final Application application = (Application) event.getSession().getAttribute(Application.class.getName());
        if (application == null) return;
        for (final UIContext uiContext : application.getUIContexts()) {
            application.unregisterUIContext(uiContext);
        }
    }
}
