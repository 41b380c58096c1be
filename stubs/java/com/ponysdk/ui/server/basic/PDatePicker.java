// Stand-in for the UI framework's date picker: the date picked.
package com.ponysdk.ui.server.basic;

import java.util.Date;

public class PDatePicker extends PWidget {

    private Date value;

    public PDatePicker() {
    }

    public Date getValue() {
        return value;
    }

    public void setValue(final Date value) {
        this.value = value;
    }
}
