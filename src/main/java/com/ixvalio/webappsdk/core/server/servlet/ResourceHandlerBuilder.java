/*
 * Fluent builder that configures one lazily created ResourceHandler and wraps it on build.
 * addResourceBase, addAllClasspathDirectory and registerCacheControl all act on that same handler,
 * so their call order sets lookup and matching order. build wraps it in a GzipHandler when gzip is
 * on, then in a ContextHandler when a context name is set, giving context, then gzip, then
 * resources.
 */
package com.ixvalio.webappsdk.core.server.servlet;

import com.ixvalio.webappsdk.core.shared.filter.Filter;

import java.io.File;
import java.util.StringTokenizer;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.GzipHandler;

/**
 * <p>
 * Builds a handler serving static resources, optionally gzipped and bound to a context path.
 * </p>
 *
 */
public class ResourceHandlerBuilder {

    private ResourceHandler resourceHandler;
    /**
     * Gzip is on unless setGzip(false) is called.
     */
    private boolean gzip = true;
    private String contextName;

    public Handler build() {
        Handler handler = getResourceHandler();

        if (gzip) {
            GzipHandler gzipHandler = new GzipHandler();
            gzipHandler.setHandler(handler);
            handler = gzipHandler;
        }

        if (contextName != null) {
            // setContext("static") serves the resources under /static.
            ContextHandler contextHandler = new ContextHandler("/" + contextName);
            contextHandler.setHandler(handler);
            handler = contextHandler;
        }

        return handler;
    }

    private ResourceHandler getResourceHandler() {
        // Created once and reused, so calling build twice wraps the same handler.
        if (resourceHandler != null) return resourceHandler;

        resourceHandler = new ResourceHandler();
        return resourceHandler;
    }

    public ResourceHandlerBuilder addResourceBase(String resourceBase) {
        getResourceHandler().addResourceBase(resourceBase);
        return this;
    }

    public ResourceHandlerBuilder addAllClasspathDirectory(Filter<String> entriesFilter) {
        final String classpath = System.getProperty("java.class.path");
        // Entries are split on the platform path separator, ':' or ';'.
        final StringTokenizer stk = new StringTokenizer(classpath, File.pathSeparator);
        while (stk.hasMoreElements()) {
            final String cpEntry = (String) stk.nextElement();
            // A null filter accepts every entry.
            if (entriesFilter == null || entriesFilter.accept(cpEntry)) {
                File f = new File(cpEntry);
                // Only existing directories become resource bases; jar files and missing paths are
                // skipped.
                if (f.exists() && f.isDirectory()) {
                    getResourceHandler().addResourceBase(cpEntry);
                }
            }
        }

        return this;
    }

    public ResourceHandlerBuilder setGzip(boolean enable) {
        this.gzip = enable;
        return this;
    }

    public ResourceHandlerBuilder setContext(String name) {
        this.contextName = name;
        return this;
    }

    public ResourceHandlerBuilder registerCacheControl(final String name, String cacheControl) {
        getResourceHandler().registerCacheControl(name, cacheControl);
        return this;
    }
}
