// Stand-in for the UI framework's date box: a date and its format; the displayed value is "" when empty;
// setValue does not fire events, onValueChange does.
package com.ponysdk.ui.server.basic;

import com.ponysdk.ui.server.basic.event.PValueChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Each value change handler is kept in a list, read back by getValueChangeHandlers, and also
 * registered through addHandler, and removal undoes both; the terminal text is the value in the
 * current format, MM/dd/yyyy unless one is given.
 */
public class PDateBox extends PFocusWidget implements HasPValue<Date> {

    private final List<PValueChangeHandler<Date>> valueChangeHandlers = new ArrayList<>();
    private final PDatePicker picker;
    private SimpleDateFormat dateFormat;
    private Date value;

    public PDateBox() {
        this(new PDatePicker(), new SimpleDateFormat("MM/dd/yyyy"));
    }

    public PDateBox(final SimpleDateFormat dateFormat) {
        this(new PDatePicker(), dateFormat);
    }

    public PDateBox(final PDatePicker picker, final SimpleDateFormat dateFormat) {
        this.picker = picker;
        this.dateFormat = dateFormat;
    }

    @Override
    public Date getValue() {
        return value;
    }

    @Override
    public void setValue(final Date value) {
        this.value = value;
    }

    public String getDisplayedValue() {
        return value == null ? "" : dateFormat.format(value);
    }

    public void setDateFormat(final SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public PDatePicker getDatePicker() {
        return picker;
    }

    public void addValueChangeHandler(final PValueChangeHandler<Date> handler) {
        valueChangeHandlers.add(handler);
        addHandler(PValueChangeEvent.TYPE, handler);
    }

    public void removeValueChangeHandler(final PValueChangeHandler<Date> handler) {
        valueChangeHandlers.remove(handler);
        removeHandler(PValueChangeEvent.TYPE, handler);
    }

    public Collection<PValueChangeHandler<Date>> getValueChangeHandlers() {
        return Collections.unmodifiableCollection(valueChangeHandlers);
    }

    public void onValueChange(final PValueChangeEvent<Date> event) {
        fireEvent(event);
    }

    @Override
    public String getTerminalText() {
        return getDisplayedValue();
    }
}
