package com.ixvalio.webappsdk.core.server.data;

/**
 * The versions shown on the login page: of the client (this web application) and of the server
 * it trades on. They are settings: a bean of this class in the server Spring XML becomes the
 * instance that get() answers; until one is made, both read "unknown".
 */
public class Version {

    private static volatile Version instance = new Version();

    private String clientVersion = "unknown";
    private String serverVersion = "unknown";

    public Version() {
        instance = this;
    }

    public static Version get() {
        return instance;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(final String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(final String serverVersion) {
        this.serverVersion = serverVersion;
    }
}
