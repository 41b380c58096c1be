// Stand-in for the UI framework's spinner add-on: a text input of a number, made with its options.
package com.ponysdk.addon.spinner.server;

import com.ponysdk.ui.server.basic.PTextBoxBase;

public class PSpinner extends PTextBoxBase {

    private final Options options;

    public PSpinner(final Options options) {
        this.options = options;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * The spinner's settings, given when it is made.
     */
    public static class Options {

        public Options() {
        }
    }
}
