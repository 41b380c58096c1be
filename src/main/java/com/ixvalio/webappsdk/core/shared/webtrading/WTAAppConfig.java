package com.ixvalio.webappsdk.core.shared.webtrading;

public enum WTAAppConfig {

    ABOUT_TEXT_CONTENT("About content"),
    ABOUT_TEXT_HEADER("About header"),
    CONTACT_TEXT_HEADER("Contact header"),
    CONTACT_TEXT_CONTENT("Contact content"),

    WEBSITE_LINK("Website link"),
    TWITTER_LINK("Twitter link"),
    FACEBOOK_LINK("Facebook link"),
    YOUTUBE_LINK("Youtube link"),

    CUSTOM_CSS("Custom CSS"),
    COPYRIGHT("Copyright"),
    THEME_CSS("Theme CSS");

    /**
     * getName returns this label, for example "Twitter link", not the constant's name.
     */
    private String name;

    WTAAppConfig(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
}
