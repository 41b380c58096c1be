// Stand-in for the UI framework's browser window: its URL, name and features.
package com.ponysdk.ui.server.basic;

public class PWindow extends PWidget {

    private final String url;
    private final String name;
    private final String features;

    /**
     * Only stores its arguments, while PonySDK's PWindow opens a browser window.
     */
    public PWindow(final String url, final String name, final String features) {
        this.url = url;
        this.name = name;
        this.features = features;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getFeatures() {
        return features;
    }

    @Override
    public String getTerminalText() {
        return url;
    }
}
