// Stand-in for the UI framework's push button showing an image.
package com.ponysdk.ui.server.basic;

public class PPushButton extends PButton {

    private final PImage image;

    public PPushButton(final PImage image) {
        this.image = image;
    }

    public PImage getImage() {
        return image;
    }
}
