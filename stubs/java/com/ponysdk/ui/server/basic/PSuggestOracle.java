// Stand-in for the UI framework's source of suggestions: the words it can suggest.
package com.ponysdk.ui.server.basic;

import java.util.ArrayList;
import java.util.List;

public class PSuggestOracle {

    private final List<String> suggestions = new ArrayList<>();

    public PSuggestOracle() {
    }

    public void add(final String suggestion) {
        suggestions.add(suggestion);
    }

    public List<String> getSuggestions() {
        return suggestions;
    }
}
