// Stand-in for the engine library's date helpers: dates travel as UTC text "yyyyMMdd-HH:mm:ss.SSS".
package com.ixvalio.util;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

public final class DateUtil {

    private static final DateTimeFormatter FIX_DATE = DateTimeFormatter.ofPattern("yyyyMMdd-HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

    private DateUtil() {
    }

    public static String currentUTCFixDate() {
        return FIX_DATE.format(Instant.now());
    }

    // Null for text that is not such a date.
    public static Date toJavaDate(final String fixDate) {
        try {
            return Date.from(Instant.from(FIX_DATE.parse(fixDate)));
        } catch (final DateTimeParseException e) {
            return null;
        }
    }
}
