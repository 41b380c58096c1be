// Stand-in for the UI framework's suggest box: a text box with a source of suggestions.
package com.ponysdk.ui.server.basic;

public class PSuggestBox extends PTextBoxBase {

    private final PSuggestOracle suggestOracle;

    public PSuggestBox() {
        this(new PSuggestOracle());
    }

    public PSuggestBox(final PSuggestOracle suggestOracle) {
        this.suggestOracle = suggestOracle;
    }

    public PSuggestOracle getSuggestOracle() {
        return suggestOracle;
    }
}
