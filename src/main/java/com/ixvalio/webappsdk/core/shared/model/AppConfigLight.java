package com.ixvalio.webappsdk.core.shared.model;

/**
 * One entry of the application configuration, as the engine stores it: "key=value", keyed by module
 * name.
 */
public class AppConfigLight {

    private final String key;

    public AppConfigLight(final String dbAppConfig) {
        final int separator = dbAppConfig.indexOf('=');
        this.key = separator < 0 ? dbAppConfig : dbAppConfig.substring(0, separator);
    }

    public String getKey() {
        return key;
    }
}
