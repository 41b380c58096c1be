package com.ixvalio.webappsdk.core.client.form.formfield;

import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PChangeHandler;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;
import com.ponysdk.ui.server.form2.dataconverter.DateConverter;
import com.ponysdk.ui.server.form2.formfield.FormField;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * This field is used to input and display a time of day (hours, minutes, seconds) in a selectable time zone.
 *
 * The value is a java.util.Date in UTC, set on a fixed default day since only the time matters.<br>
 * Changing the time zone keeps the same UTC instant and updates the displayed time.<br>
 */
public class TimeBoxFormField extends FormField<Date> implements PChangeHandler {

    /**
     * The boxes hold Integer values 0-23, 0-59 and 0-59 plus TimeZone objects, and the getters
     * cast to those types.
     */
    PListBox hours = new PListBox();
    PListBox minutes;
    PListBox seconds;
    PListBox localTimezone;

    // Default year and days are assigned but not important since we only want time without date
    private static int DEFAULT_YEAR = 2030; // The year day isn't given we use the first day of this year
    private static int DEFAULT_DAY_OF_YEAR = 1; // First day of the year

    private static final String UTC_TIMEZONE_NAME = "UTC";
    private static final String UTC_TIMEZONE_LABEL = "UTC";

    private static final String PARIS_TIMEZONE_NAME = "Europe/Paris";
    private static final String PARIS_TIMEZONE_LABEL = "Paris"; // UTC+1, hiver. UTC+2, été

    private static final String LONDON_TIMEZONE_NAME = "Europe/London";
    private static final String LONDON_TIMEZONE_LABEL = "London"; // UTC. hiver. UTC+1, été

    private static final String NYC_TIMEZONE_NAME = "America/New_York";
    private static final String NYC_TIMEZONE_LABEL = "NYC"; // UTC-5, hiver. UTC-4, été

    private static final String TOKYO_TIMEZONE_NAME = "Asia/Tokyo";
    private static final String TOKYO_TIMEZONE_LABEL = "Tokyo"; // UTC+9

    private static final TimeZone UTC_TIMEZONE = TimeZone.getTimeZone(UTC_TIMEZONE_NAME);
    private static final TimeZone PARIS_TIMEZONE = TimeZone.getTimeZone(PARIS_TIMEZONE_NAME);
    private static final TimeZone LONDON_TIMEZONE = TimeZone.getTimeZone(LONDON_TIMEZONE_NAME);
    private static final TimeZone NYC_TIMEZONE = TimeZone.getTimeZone(NYC_TIMEZONE_NAME);
    private static final TimeZone TOKYO_TIMEZONE = TimeZone.getTimeZone(TOKYO_TIMEZONE_NAME);

    /**
     * An Integer to match the boxed item values, so setSelectedValue finds the "00" entries.
     */
    private static final Integer DEFAULT_VALUE = 0;

    private TimeZone currentTimeZone;

    public TimeBoxFormField() {
        this(new DateConverter());
    }

    @SuppressWarnings("unchecked")
    public TimeBoxFormField(DataConverter<String, Date> dataProvider) {
        super(dataProvider);

        // Hours
        for (int i = 0; i < 24; i++) {
            // Labels are zero-padded, so 7 shows as "07" while the item value stays the int 7.
            final String key = i < 10 ? "0" + i : "" + i;
            hours.addItem(key, i);
        }
        hours.setSelectedValue(DEFAULT_VALUE);

        // Minutes
        minutes = new PListBox();
        for (int i = 0; i < 60; i++) {
            final String key = i < 10 ? "0" + i : "" + i;
            minutes.addItem(key, i);
        }
        minutes.setSelectedValue(DEFAULT_VALUE);

        // Seconds
        seconds = new PListBox();
        for (int i = 0; i < 60; i++) {
            final String key = i < 10 ? "0" + i : "" + i;
            seconds.addItem(key, i);
        }
        seconds.setSelectedValue(DEFAULT_VALUE);

        // Timezone by default
        currentTimeZone = UTC_TIMEZONE;

        // Timezone box
        localTimezone = new PListBox();
        localTimezone.addItem(UTC_TIMEZONE_LABEL, UTC_TIMEZONE);
        localTimezone.addItem(PARIS_TIMEZONE_LABEL, PARIS_TIMEZONE);
        localTimezone.addItem(LONDON_TIMEZONE_LABEL, LONDON_TIMEZONE);
        localTimezone.addItem(NYC_TIMEZONE_LABEL, NYC_TIMEZONE);
        localTimezone.addItem(TOKYO_TIMEZONE_LABEL, TOKYO_TIMEZONE);

        localTimezone.setSelectedValue(UTC_TIMEZONE);
        localTimezone.addChangeHandler(this); // For updating the time wrt the selected timezone

    }

    @Override
    public PWidget asWidget() {
        PFlowPanel pWidget = new PFlowPanel();
        pWidget.add(hours);
        pWidget.add(minutes);
        pWidget.add(seconds);
        pWidget.add(localTimezone);
        return pWidget;
    }

    @Override
    protected String getStringValue() {
        // Built from item values, not labels, so 07:05:00 gives "7:5:0".
        String s = hours.getSelectedValue() + ":" + minutes.getSelectedValue();

        if (seconds.getSelectedValue() != null) {
            s += ":" + seconds.getSelectedValue();
        }
        return s;
    }

    @Override
    protected void reset0() {
        // The time zone selection is left unchanged.
        hours.setSelectedValue(DEFAULT_VALUE);
        minutes.setSelectedValue(DEFAULT_VALUE);
        seconds.setSelectedValue(DEFAULT_VALUE);
    }

    /**
     * Get the UTC datetime value depending on the selected timezone
     *
     * @return
     */
    @Override
    public Date getValue() {

        // Fall back to UTC when no timezone is selected
        TimeZone timeZone = (TimeZone) localTimezone.getSelectedValue();
        if (timeZone == null) {
            timeZone = UTC_TIMEZONE;
        }
        return getUTCValue(timeZone);
    }

    private Date getUTCValue(TimeZone timeZone) {
        Integer selectedhour = (Integer) hours.getSelectedValue();
        Integer selectedmin = (Integer) minutes.getSelectedValue();
        Integer selectedsec = (Integer) seconds.getSelectedValue();

        // We compute the UTC timezone given the current locale timezone
        Calendar calLocale = Calendar.getInstance(timeZone);

        // Reset the date
        calLocale.set(Calendar.YEAR, DEFAULT_YEAR);
        // Set after YEAR so the day of year wins over the current month and day when the calendar
        // resolves the date.
        calLocale.set(Calendar.DAY_OF_YEAR, DEFAULT_DAY_OF_YEAR);

        // Set the date's time values
        calLocale.set(Calendar.HOUR_OF_DAY, selectedhour);
        calLocale.set(Calendar.MINUTE, selectedmin);
        calLocale.set(Calendar.SECOND, selectedsec);
        // Zeroed so equal times give equal Dates instead of carrying the current instant's
        // milliseconds.
        calLocale.set(Calendar.MILLISECOND, 0);

        // Get the UTC related working date
        Calendar calUTC = fromLocaleToUTC(calLocale, timeZone);

        return calUTC.getTime();
    }

    /**
     * UTC datetime value displayed in the selected timezone
     *
     * @param date
     *            the UTC Date w/o timezone offset
     */
    @Override
    public void setValue(final Date date) {

        // Fall back to UTC when no timezone is selected
        TimeZone timeZone = (TimeZone) localTimezone.getSelectedValue();
        if (timeZone == null) {
            timeZone = UTC_TIMEZONE;
            localTimezone.setSelectedValue(UTC_TIMEZONE);
        }
        setUTCValue(date, timeZone);
    }

    /**
     * Displays the time of the utcDate in the given timezone
     *
     * @param utcDate
     * @param timeZone
     */
    private void setUTCValue(final Date utcDate, final TimeZone timeZone) {
        // We create the intermediate UTC date
        Calendar utcCal = Calendar.getInstance(UTC_TIMEZONE);
        utcCal.setTime(utcDate);

        // Compute the working date
        Calendar calLocale = fromUTCToLocale(utcCal, timeZone);
        // Fields are read in the target zone, so 09:00 UTC shows as 18:00 in Tokyo (UTC+9, no
        // DST).
        hours.setSelectedValue(calLocale.get(Calendar.HOUR_OF_DAY));
        minutes.setSelectedValue(calLocale.get(Calendar.MINUTE));
        seconds.setSelectedValue(calLocale.get(Calendar.SECOND));
    }

    private Calendar fromLocaleToUTC(Calendar calLocale, TimeZone timeZone) {
        // We compute the UTC timezone given the increment and current locale timezone
        Calendar calTimeZone = Calendar.getInstance(timeZone);
        Calendar utcCal = Calendar.getInstance(UTC_TIMEZONE);
        int dstOffset = calTimeZone.get(Calendar.DST_OFFSET);
        // getTimeInMillis is already an absolute instant. Only the zone's DST offset at the
        // current moment is removed, for example 3600000 ms in Paris in summer, or 0 in winter and
        // in Tokyo.
        utcCal.setTimeInMillis(calLocale.getTimeInMillis() - dstOffset);
        return utcCal;
    }

    private Calendar fromUTCToLocale(Calendar utcCal, TimeZone timeZone) {
        // We compute the UTC timezone given the increment and current locale timezone
        Calendar calLocale = Calendar.getInstance(timeZone);
        int dstOffset = calLocale.get(Calendar.DST_OFFSET);
        // Adds back the same current DST offset, so a round trip through fromLocaleToUTC returns
        // the original instant.
        calLocale.setTimeInMillis(utcCal.getTimeInMillis() + dstOffset);
        return calLocale;
    }

    @Override
    public void onChange(final PChangeEvent event) {
        // Only the time zone box registers this handler.
        if (event.getSource() == localTimezone) {

            // Finally we have to update the working date related to the new timezone
            TimeZone previousTimeZone = currentTimeZone;
            currentTimeZone = (TimeZone) localTimezone.getSelectedValue();

            // The shown time must be read in the old zone before setUTCValue overwrites the boxes,
            // so swapping these two lines loses the time.
            Date utcDate = getUTCValue(previousTimeZone);
            setUTCValue(utcDate, currentTimeZone);
        }
    }

}
