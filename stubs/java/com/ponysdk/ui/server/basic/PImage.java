// Stand-in for the UI framework's image: its URL and, for a clipped image, its area.
package com.ponysdk.ui.server.basic;

public class PImage extends PWidget {

    private String url;
    private int left;
    private int top;
    private int width;
    private int height;

    public PImage() {
    }

    public PImage(final String url) {
        this.url = url;
    }

    /**
     * Here the clip area is only stored and never read; the framework's clipped image shows just
     * that area.
     */
    public PImage(final String url, final int left, final int top, final int width, final int height) {
        this.url = url;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public PImage(final ClassPathURL classpathURL) {
        this.url = classpathURL.getUrl();
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getTerminalText() {
        return url;
    }

    /**
     * An image file found on the classpath.
     */
    public static class ClassPathURL {

        private final String url;

        public ClassPathURL(final String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
