/*
 * Formats dates as text in fixed patterns, with one instance per UI session that get() creates on
 * first use and stores as a session attribute. Each pattern has its own DateFormat, set to UTC
 * until updateTimezone switches all of them. The DateField overloads turn the field's string into
 * a Date and then reach the same private formatter as the Date overloads; null at either step
 * yields an empty string. The getters hand out the shared DateFormat objects, so changing one
 * affects the whole session.
 */
package com.ixvalio.webappsdk.core.client.tools;

import com.ponysdk.core.UIContext;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {

    private final String EMPTY = "";
    private final static String DATE_FORMATTER = "DATE_FORMATTER";
    public final static TimeZone TIME_ZONE_UTC = TimeZone.getTimeZone("UTC");

    // HH:mm
    private final DateFormat sdf_HH_mm;

    /**
     * HH:mm:ss
     */
    private final DateFormat sdf_HH_mm_ss;
    /**
     * HH:mm:ss z
     */
    private final DateFormat sdf_HH_mm_ss_z;
    /**
     * MM/dd HH:mm:ss
     */
    private final DateFormat sdf_MM_dd_HH_mm_ss;
    private final DateFormat sdf_yy_MM_dd_HH_mm;
    private final DateFormat sdf_yyyy_MM_dd;
    private final DateFormat sdf_dd_MM_yyyy;
    private final DateFormat sdf_yyyyMMdd;
    private final DateFormat sdf_yyyy_MM_dd_HH_mm_ss;

    /**
     * Private so instances come only from get(); each formatter gets its own Calendar instance, so
     * zone changes apply per formatter object and no calendar is shared.
     */
    private DateFormatter() {
        sdf_HH_mm = new SimpleDateFormat("HH:mm");
        sdf_HH_mm.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));

        sdf_HH_mm_ss = new SimpleDateFormat("HH:mm:ss");
        sdf_HH_mm_ss.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));

        sdf_HH_mm_ss_z = new SimpleDateFormat("HH:mm:ss z");
        sdf_HH_mm_ss_z.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));

        sdf_MM_dd_HH_mm_ss = new SimpleDateFormat("MM/dd HH:mm:ss");
        sdf_MM_dd_HH_mm_ss.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));

        sdf_yy_MM_dd_HH_mm = new SimpleDateFormat("yy/MM/dd HH:mm");
        sdf_yy_MM_dd_HH_mm.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));

        sdf_yyyy_MM_dd = new SimpleDateFormat("yyyy/MM/dd");
        sdf_yyyy_MM_dd.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));

        sdf_dd_MM_yyyy = new SimpleDateFormat("dd/MM/yyyy");
        sdf_dd_MM_yyyy.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));

        sdf_yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
        sdf_yyyyMMdd.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));

        sdf_yyyy_MM_dd_HH_mm_ss = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        sdf_yyyy_MM_dd_HH_mm_ss.setCalendar(Calendar.getInstance(TIME_ZONE_UTC));
    }

	/**
	 * The first call in a UI context finds no attribute, builds a formatter and stores it; later
	 * calls in that context return that same object, including any zone set by updateTimezone.
	 */
	public static DateFormatter get() {
		DateFormatter dateFormatter = (DateFormatter) UIContext.get().getAttribute(DATE_FORMATTER);
		if (dateFormatter == null) {
			dateFormatter = new DateFormatter();
			UIContext.get().setAttribute(DATE_FORMATTER, dateFormatter);
		}
		return dateFormatter;
	}

    /**
     * Gives every formatter a fresh calendar in the new zone and keeps the patterns. Example: an
     * instant at 12:00 UTC formats with HH:mm as 12:00 before the switch and as 14:00 after
     * switching to a zone two hours ahead.
     */
    public void updateTimezone(final TimeZone timeZone) {
        sdf_HH_mm.setCalendar(Calendar.getInstance(timeZone));
        sdf_HH_mm_ss.setCalendar(Calendar.getInstance(timeZone));
        sdf_HH_mm_ss_z.setCalendar(Calendar.getInstance(timeZone));
        sdf_MM_dd_HH_mm_ss.setCalendar(Calendar.getInstance(timeZone));
        sdf_yy_MM_dd_HH_mm.setCalendar(Calendar.getInstance(timeZone));
        sdf_yyyy_MM_dd.setCalendar(Calendar.getInstance(timeZone));
        sdf_dd_MM_yyyy.setCalendar(Calendar.getInstance(timeZone));
        sdf_yyyyMMdd.setCalendar(Calendar.getInstance(timeZone));
        sdf_yyyy_MM_dd_HH_mm_ss.setCalendar(Calendar.getInstance(timeZone));
    }

	/**
	 * A missing field and a field without a value both give EMPTY; otherwise DateUtil.toJavaDate
	 * converts the value and the Date overload finishes, so a null from that conversion also gives
	 * EMPTY.
	 */
	private String format(final DateField date, final DateFormat dateFormat) {
		if (date == null) {
			return EMPTY;
		}
		final String value = date.getValue();
		if (value == null) {
			return EMPTY;
		}
		return format(DateUtil.toJavaDate(value), dateFormat);
	}

	/**
	 * Only a null date is caught here; any other Date is formatted with the given pattern in the
	 * formatter's current zone.
	 */
	private String format(final Date date, final DateFormat dateFormat) {
		if (date == null) {
			return EMPTY;
		}
		return dateFormat.format(date);
	}

    public String format_HH_mm(final DateField date) {
        return format(date, sdf_HH_mm);
    }

    public String format_HH_mm(final Date date) {
        return format(date, sdf_HH_mm);
    }

    public DateFormat getDateFormat_HH_mm() {
        return sdf_HH_mm;
    }

    public String format_HH_mm_ss(final DateField date) {
        return format(date, sdf_HH_mm_ss);
    }

    public String format_HH_mm_ss(final Date date) {
        return format(date, sdf_HH_mm_ss);
    }

    public DateFormat getDateFormat_HH_mm_ss() {
        return sdf_HH_mm_ss;
    }

    /**
     * The z letter appends the formatter's zone name, so the suffix follows any updateTimezone
     * call.
     */
    public String format_HH_mm_ss_z(final DateField date) {
        return format(date, sdf_HH_mm_ss_z);
    }

	public String format_HH_mm_ss_z(final Date date) {
		return format(date, sdf_HH_mm_ss_z);
	}

	public DateFormat getDateFormat_HH_mm_ss_z() {
		return sdf_HH_mm_ss_z;
	}

    /**
     * This pattern has no year, so dates exactly a year apart format alike.
     */
    public String format_MM_dd_HH_mm_ss(final DateField date) {
        return format(date, sdf_MM_dd_HH_mm_ss);
    }

    public String format_MM_dd_HH_mm_ss(final Date date) {
        return format(date, sdf_MM_dd_HH_mm_ss);
    }

    public DateFormat getDateFormat_MM_dd_HH_mm_ss() {
        return sdf_MM_dd_HH_mm_ss;
    }

    /**
     * The year has two digits here, so years a century apart format alike.
     */
    public String format_yy_MM_dd_HH_mm(final DateField date) {
        return format(date, sdf_yy_MM_dd_HH_mm);
    }

    public String format_yy_MM_dd_HH_mm(final Date date) {
        return format(date, sdf_yy_MM_dd_HH_mm);
    }

    public DateFormat getDateFormat_yy_MM_dd_HH_mm() {
        return sdf_yy_MM_dd_HH_mm;
    }

    public String format_yyyy_MM_dd(final DateField date) {
        return format(date, sdf_yyyy_MM_dd);
    }

    public String format_yyyy_MM_dd(final Date date) {
        return format(date, sdf_yyyy_MM_dd);
    }

    public DateFormat getDateFormat_yyyy_MM_dd() {
        return sdf_yyyy_MM_dd;
    }

    public String format_dd_MM_yyyy(final DateField date) {
        return format(date, sdf_dd_MM_yyyy);
    }

    public String format_dd_MM_yyyy(final Date date) {
        return format(date, sdf_dd_MM_yyyy);
    }

    public DateFormat getDateFormat_dd_MM_yyyy() {
        return sdf_dd_MM_yyyy;
    }

    /**
     * Has no separators, so years up to 9999 always give eight characters.
     */
    public String format_yyyyMMdd(final DateField date) {
        return format(date, sdf_yyyyMMdd);
    }

    public String format_yyyyMMdd(final Date date) {
        return format(date, sdf_yyyyMMdd);
    }

    public DateFormat getDateFormat_yyyyMMdd() {
        return sdf_yyyyMMdd;
    }

    public String format_yyyy_MM_dd_HH_mm_ss(final DateField date) {
        return format(date, sdf_yyyy_MM_dd_HH_mm_ss);
    }

    public String format_yyyy_MM_dd_HH_mm_ss(final Date date) {
        return format(date, sdf_yyyy_MM_dd_HH_mm_ss);
    }

    public DateFormat getDateFormat_yyyy_MM_dd_HH_mm_ss() {
        return sdf_yyyy_MM_dd_HH_mm_ss;
    }
}
