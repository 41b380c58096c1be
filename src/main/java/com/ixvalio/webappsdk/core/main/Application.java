/*
 * Holds one web application's settings: its context and display names, session timeout, style and
 * script lists, client configuration file and resolver, each kept in a plain field behind a getter
 * and setter pair, with no checks or derived values.
 */
package com.ixvalio.webappsdk.core.main;

import com.ixvalio.webappsdk.core.server.servlet.SpringHttpServlet.ClientConfigurationResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * One web application served by the JettyServer under /applicationContextName.
 */
public class Application {

    private String applicationContextName;
    private String applicationName;
    /**
     * Starts at 30 and is used as set: no check rejects zero or a negative value.
     */
    private int sessionTimeout = 30;
    /**
     * Starts as an empty list rather than null, and the getter hands back this same list, so
     * entries a caller adds to it become part of this application's settings.
     */
    private List<String> style = new ArrayList<>();
    private List<String> javascript = new ArrayList<>();
    private String clientConfigFile;
    private ClientConfigurationResolver clientConfigurationResolver;

    public String getApplicationContextName() {
        return applicationContextName;
    }

    public void setApplicationContextName(final String applicationContextName) {
        this.applicationContextName = applicationContextName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(final String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * In minutes.
     */
    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(final int sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public List<String> getStyle() {
        return style;
    }

    /**
     * Replaces the held list with the caller's own list, which may be null; later getter calls
     * then return that list.
     */
    public void setStyle(final List<String> style) {
        this.style = style;
    }

    public List<String> getJavascript() {
        return javascript;
    }

    public void setJavascript(final List<String> javascript) {
        this.javascript = javascript;
    }

    public String getClientConfigFile() {
        return clientConfigFile;
    }

    public void setClientConfigFile(final String clientConfigFile) {
        this.clientConfigFile = clientConfigFile;
    }

    public ClientConfigurationResolver getClientConfigurationResolver() {
        return clientConfigurationResolver;
    }

    public void setClientConfigurationResolver(final ClientConfigurationResolver clientConfigurationResolver) {
        this.clientConfigurationResolver = clientConfigurationResolver;
    }

}
