// Stand-in for the UI framework's converter between a date and its text in one format ("" and null for none).
package com.ponysdk.ui.server.form2.dataconverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter implements DataConverter<String, Date> {

    private final SimpleDateFormat dateFormat;

    public DateConverter() {
        this(new SimpleDateFormat("MM/dd/yyyy"));
    }

    public DateConverter(final SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public String from(final Date value) {
        return value == null ? "" : dateFormat.format(value);
    }

    @Override
    public Date to(final String value) {
        if (value == null || value.isEmpty()) return null;
        try {
            return dateFormat.parse(value);
        } catch (final ParseException e) {
            throw new IllegalArgumentException("Not a date: " + value, e);
        }
    }
}
