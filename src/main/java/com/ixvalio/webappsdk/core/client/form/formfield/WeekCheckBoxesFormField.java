/*
 * Keeps a set of weekdays in seven check boxes and exchanges it as a string of Calendar day
 * numbers such as "[2, 4]". The constructor registers every box in checkBoxByDay under its
 * Calendar constant. getValue, getStringValue, reset0 and setValue all reach the boxes through
 * that map, while asWidget only lays the same boxes out in two rows from Monday to Sunday.
 * setValue first unchecks every box through reset0 and then checks each day parsed from the
 * string, so a new value replaces the current selection rather than adding to it.
 */
package com.ixvalio.webappsdk.core.client.form.formfield;

import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.formfield.FormField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeekCheckBoxesFormField extends FormField<String> {

    private static final Logger log = LoggerFactory.getLogger(WeekCheckBoxesFormField.class);

    private static final String SUNDAY_LABEL = "Sun.";

    private static final String MONDAY_LABEL = "Mon.";

    private static final String TUESDAY_LABEL = "Tue.";

    private static final String WEDNESDAY_LABEL = "Wed.";

    private static final String THURSDAY_LABEL = "Thu.";

    private static final String FRIDAY_LABEL = "Fri.";

    private static final String SATURDAY_LABEL = "Sat.";

    /**
     * Keys are Calendar.SUNDAY through Calendar.SATURDAY, which are 1 to 7. The order of numbers
     * in the value string follows this map's iteration order, not the on-screen layout.
     */
    private final ConcurrentHashMap<Integer, PCheckBox> checkBoxByDay;

    private final PCheckBox sunday = new PCheckBox(SUNDAY_LABEL);

    private final PCheckBox monday = new PCheckBox(MONDAY_LABEL);

    private final PCheckBox tuesday = new PCheckBox(TUESDAY_LABEL);

    private final PCheckBox wednesday = new PCheckBox(WEDNESDAY_LABEL);

    private final PCheckBox thursday = new PCheckBox(THURSDAY_LABEL);

    private final PCheckBox friday = new PCheckBox(FRIDAY_LABEL);

    private final PCheckBox saturday = new PCheckBox(SATURDAY_LABEL);

    public WeekCheckBoxesFormField() {
        // No converter is passed to the parent, because this class builds and reads its String
        // value itself.
        super(null);
        this.checkBoxByDay = new ConcurrentHashMap<Integer, PCheckBox>();

        this.checkBoxByDay.put(Calendar.SUNDAY, this.sunday);
        this.checkBoxByDay.put(Calendar.MONDAY, this.monday);
        this.checkBoxByDay.put(Calendar.TUESDAY, this.tuesday);
        this.checkBoxByDay.put(Calendar.WEDNESDAY, this.wednesday);
        this.checkBoxByDay.put(Calendar.THURSDAY, this.thursday);
        this.checkBoxByDay.put(Calendar.FRIDAY, this.friday);
        this.checkBoxByDay.put(Calendar.SATURDAY, this.saturday);
    }

    @Override
    public PWidget asWidget() {
        final PFlowPanel pWidget = new PFlowPanel();

        final PFlowPanel firstline = new PFlowPanel();
        firstline.add(this.monday);
        firstline.add(this.tuesday);
        firstline.add(this.wednesday);
        pWidget.add(firstline);

        final PFlowPanel secondline = new PFlowPanel();
        secondline.add(this.thursday);
        secondline.add(this.friday);
        secondline.add(this.saturday);
        secondline.add(this.sunday);
        pWidget.add(secondline);

        return pWidget;
    }

    /**
     * Collects the keys of the checked boxes. For example, Monday and Wednesday checked give "[2,
     * 4]", and no box checked gives "[]".
     */
    protected String getStringValue() {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, PCheckBox> entry : this.checkBoxByDay.entrySet()) {
            // Boolean.TRUE.equals treats a null box value as unchecked.
            if (Boolean.TRUE.equals(entry.getValue().getValue())) {
                list.add(entry.getKey());
            }
        }
        return list.toString();
    }

    protected void reset0() {
        for (Iterator<Map.Entry<Integer, PCheckBox>> it = this.checkBoxByDay.entrySet().iterator(); it.hasNext();) {
            final PCheckBox checkBox = it.next().getValue();
            checkBox.setValue(Boolean.FALSE);
        }
    }

    @Override
    public String getValue() {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, PCheckBox> entry : this.checkBoxByDay.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue().getValue())) {
                list.add(entry.getKey());
            }
        }
        return list.toString();
    }

    /**
     * Splits a list written as "[a, b, c]" into its trimmed elements.
     */
    public List<String> parse(final String s) {
        final List<String> output = new ArrayList<String>();
        // Anything shorter than three characters, including "[]", yields no days. Otherwise the
        // first and last characters are dropped, whatever they are.
        if ((s == null) || (s.length() < 3)) {
            return output;
        }
        // For "[2, 4]" this leaves "2, 4", which splits into "2" and " 4" and trims to "2" and
        // "4".
        final String listString = s.substring(1, s.length() - 1);
        for (final String token : listString.split(",")) {
            output.add(token.trim());
        }
        return output;
    }

    @Override
    public void setValue(final String value) {
        // A null value leaves the current selection untouched instead of clearing it.
        if (value == null) {
            return;
        }
        reset0();
        for (final String num : parse(value)) {
            try {
                // A non-numeric token throws NumberFormatException, which is logged and skipped so
                // the remaining days are still applied. A number outside 1 to 7 finds no box and
                // is ignored.
                final Integer day = Integer.valueOf(num);
                final PCheckBox pCheckBox = this.checkBoxByDay.get(day);
                if (pCheckBox != null) {
                    pCheckBox.setValue(Boolean.TRUE);
                }
            } catch (final Exception e) {
                log.error("An exception occured", e);
            }
        }
    }

}
