/*
 * Embeds a Jetty server that hosts each configured application under its own context path, all on
 * one connector. The application collection is filled by setApplications or by Spring through
 * setApplicationContext, and start reads it only once, so every application must be in place
 * before start runs. For each application, start adds a static resource handler and then a servlet
 * context holding the SSO, stream, websocket, bootstrap and HTTP servlets behind gzip and
 * cross-origin filters. main loads a Spring XML file from the classpath, takes the JettyServer
 * bean from it and starts it.
 */
package com.ixvalio.webappsdk.core.main;

import com.ponysdk.core.servlet.ApplicationLoader;
import com.ponysdk.core.servlet.BootstrapServlet;
import com.ponysdk.core.servlet.StreamServiceServlet;
import com.ixvalio.webappsdk.core.server.servlet.ResourceHandlerBuilder;
import com.ixvalio.webappsdk.core.server.servlet.SSOServlet;
import com.ixvalio.webappsdk.core.server.servlet.SpringHttpServlet;
import com.ixvalio.webappsdk.core.server.servlet.WebSocketServlet;
import com.ixvalio.webappsdk.core.shared.filter.Filter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.servlets.CrossOriginFilter;
import org.eclipse.jetty.servlets.GzipFilter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class JettyServer implements ApplicationContextAware {
    private static Logger log = LoggerFactory.getLogger(JettyServer.class);

    /**
     * 31536000 seconds is 365 days, used for resources registered as long-lived.
     */
    private static final String MA_1YEAR = "public, max-age=31536000, only-if-cached";
    /**
     * 86400 seconds is one day.
     */
    private static final String MA_1DAY = "public, max-age=86400";
    private Server webServer;
    /**
     * Default listening port when setPort is not called before start.
     */
    private int port = 8083;
    private Collection<Application> applications = new ArrayList<>();

    public void start() throws Exception {
        final HandlerList contexts = new HandlerList();
        for (final Application application : applications) {
            // The resource handler goes into the list ahead of the web app, so HandlerList offers
            // each request to it first and moves on only while the request is not yet handled.
            contexts.addHandler(createRessourceHandler(application));
            contexts.addHandler(createWebApp(application));
        }

        webServer = new Server();
        final SelectChannelConnector connector = new SelectChannelConnector();
        // Turns off SO_REUSEADDR on the listening socket.
        connector.setReuseAddress(false);
        connector.setPort(port);
        webServer.addConnector(connector);
        webServer.setHandler(contexts);

        // Binds the port and starts every handler; a bind failure throws here, so the log line
        // below is not reached.
        webServer.start();

        // getLocalHost can throw UnknownHostException even though the server is already running,
        // and that exception leaves start.
        log.info("Webserver started on: " + InetAddress.getLocalHost().getHostAddress() + ":" + port);
    }

    private Handler createRessourceHandler(final Application application) {
        final ResourceHandlerBuilder builder = new ResourceHandlerBuilder();
        builder.setGzip(true);
        // Only classpath directories whose path ends in "resources" or "war" are served; every
        // other entry is rejected.
        builder.addAllClasspathDirectory(new Filter<String>() {

            @Override
            public boolean accept(final String data) {
                if (!data.endsWith("resources") && !data.endsWith("war")) {
                    return false;
                }
                return true;
            }
        });
        // Scopes the resources to the same name that createWebApp uses as the context path.
        builder.setContext(application.getApplicationContextName());
        // Each name pattern is paired with a Cache-Control value: one-year caching for the first
        // three patterns, one day for ".nocache." and no-cache for ".less".
        builder.registerCacheControl(".cache.", MA_1YEAR);
        builder.registerCacheControl("bootstrap", MA_1YEAR);
        builder.registerCacheControl("jquery", MA_1YEAR);
        builder.registerCacheControl(".nocache.", MA_1DAY);
        builder.registerCacheControl(".less", "no-cache");
        return builder.build();
    }

    /**
     * Does nothing when start has not yet created a server.
     */
    public void stop() throws Exception {
        if (webServer != null) {
            webServer.stop();
        }
    }

    private ServletContextHandler createWebApp(final Application application) {
        log.info("Adding application #" + application.getApplicationContextName());

        // SESSIONS makes the context build a session handler, which the timeout and the listener
        // registration below depend on.
        final ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/" + application.getApplicationContextName());

        context.addServlet(new ServletHolder(new SSOServlet()), "/sso");
        context.addServlet(new ServletHolder(new StreamServiceServlet()), "/stream");
        context.addServlet(new ServletHolder(getWebSocketServlet()), "/ws/*");
        context.addServlet(new ServletHolder(getBootstrapServlet(application)), "/*");
        context.addServlet(new ServletHolder(getHTTPServlet(application)), "/p");

        // The timeout is treated as minutes and converted to seconds, e.g. 30 becomes 1800.
        context.getSessionHandler().getSessionManager().setMaxInactiveInterval(60 * application.getSessionTimeout());

        final FilterHolder filterHolder = new FilterHolder(GzipFilter.class);
        // allOf covers every dispatch type, so forwards, includes, errors and async dispatches are
        // filtered as well as direct requests.
        context.addFilter(filterHolder, "/*", EnumSet.allOf(DispatcherType.class));

        final FilterHolder filterHolder2 = new FilterHolder(CrossOriginFilter.class);
        context.addFilter(filterHolder2, "/*", EnumSet.allOf(DispatcherType.class));
        // "*" lets requests from any origin pass the cross-origin filter; the parameter is set
        // before the server starts, which is when the filter reads it.
        filterHolder2.setInitParameter("allowedOrigins", "*");

        // One loader instance is registered on both the context and the session handler, so it
        // receives whichever context and session events its listener interfaces cover.
        final ApplicationLoader applicationLoader = new ApplicationLoader();
        context.addEventListener(applicationLoader);
        context.getSessionHandler().addEventListener(applicationLoader);
        return context;
    }

    private WebSocketServlet getWebSocketServlet() {
        return new WebSocketServlet();
    }

    private BootstrapServlet getBootstrapServlet(final Application application) {
        // Subclass logs each base URL to standard error before the default handling and adds a
        // splashscreen div to the page body.
        final BootstrapServlet bootstrapServlet = new BootstrapServlet() {

            @Override
            protected void handleRequest(final HttpServletRequest req, final HttpServletResponse res, final String baseUrl)
                    throws ServletException, IOException {
                System.err.println("Loading #" + baseUrl);
                super.handleRequest(req, res, baseUrl);
            }

            protected void addToBody(final StringBuilder builder) {
                builder.append("<div id=\"splashscreen\"></div>");
            }
        };
        bootstrapServlet.setApplicationName(application.getApplicationName());
        bootstrapServlet.addMeta("name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"");
        for (final String stylesheet : application.getStyle()) {
            try {
                // HOST_IP_ADDRESS is replaced with this machine's address; if the lookup fails,
                // the stylesheet is skipped with a warning rather than added with the placeholder
                // left in.
                bootstrapServlet.addStylesheet(stylesheet.replaceAll("HOST_IP_ADDRESS", InetAddress.getLocalHost().getHostAddress()));
            } catch (final UnknownHostException e) {
                log.warn("Unable to guess resource address", e);
            }
        }
        for (final String js : application.getJavascript()) {
            try {
                bootstrapServlet.addJavascript(js.replaceAll("HOST_IP_ADDRESS", InetAddress.getLocalHost().getHostAddress()));
            } catch (final UnknownHostException e) {
                log.warn("Unable to guess resource address", e);
            }
        }
        return bootstrapServlet;
    }

    private HttpServlet getHTTPServlet(final Application application) {
        final SpringHttpServlet httpServlet = new SpringHttpServlet();

        // A null client config file or null resolver leaves the servlet's own defaults in place.
        if (application.getClientConfigFile() != null) {
            httpServlet.addClientConfiguration(application.getClientConfigFile());
        }
        if (application.getClientConfigurationResolver() != null) {
            httpServlet.setClientConfigurationResolver(application.getClientConfigurationResolver());
        }
        return httpServlet;
    }

    public void setPort(final int port) {
        this.port = port;
    }

    /**
     * Replaces the collection; setApplicationContext adds into whatever collection is current at
     * that moment.
     */
    public void setApplications(final List<Application> apps) {
        applications = apps;
    }

    public static void main(final String[] args) {
        try {
            // A missing argument throws ArrayIndexOutOfBoundsException, which is caught and logged
            // like any other startup failure.
            final String configFile = args[0];
            final ApplicationContext applicationContext = new ClassPathXmlApplicationContext(configFile);
            // Lookup by type fails if the context holds no JettyServer bean or more than one.
            final JettyServer jettyServer = applicationContext.getBean(JettyServer.class);
            jettyServer.start();
        } catch (final Exception e) {
            log.error("", e);
        }
    }

    @Override
    public void setApplicationContext(final ApplicationContext applicationContext) throws BeansException {
        Map<String, Application> map = applicationContext.getBeansOfType(Application.class);
        applications.addAll(map.values());
    }
}
