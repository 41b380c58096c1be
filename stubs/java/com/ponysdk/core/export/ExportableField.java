// Stand-in for the UI framework's exportable field: the property key read from each record and its column caption.
package com.ponysdk.core.export;

public class ExportableField {

    private final String key;
    private final String caption;

    public ExportableField(final String key, final String caption) {
        this.key = key;
        this.caption = caption;
    }

    public String getKey() {
        return key;
    }

    public String getCaption() {
        return caption;
    }
}
