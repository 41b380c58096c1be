/*
 * Puts a tenor list box and a date box side by side so a user picks either a named tenor or an
 * explicit date. Choosing a tenor clears the date and passes the chosen Tenor to the
 * TenorSelectedHandlers. Entering a date clears the tenor selection and passes the date to the
 * DateSelectedHandlers. The picker registers itself as change handler on the list box and as
 * value-change handler on the date box, so both paths run through its own onChange and
 * onValueChange. Reading the value and adding further value-change handlers go straight to the
 * date box.
 */
package com.ixvalio.webappsdk.widgets.date;

import com.ponysdk.ui.server.basic.HasPValue;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PDateBox;
import com.ponysdk.ui.server.basic.PHorizontalPanel;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PChangeHandler;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;
import com.ixvalio.messages.fields.Tenor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrokenDatePicker implements IsPWidget, PChangeHandler, HasPValue<Date>, PValueChangeHandler<Date>
{
	private static final Logger log = LoggerFactory.getLogger(BrokenDatePicker.class);
	public interface TenorSelectedHandler
	{
		void onTenorSelected(Tenor tenor, BrokenDatePicker source);
	}

	public interface DateSelectedHandler
	{
		void onDateSelected(Date date, BrokenDatePicker source);
	}

	protected final PDateBox dateWidget = new PDateBox();
	protected final PListBox tenorWidget = new PListBox();
	protected final PHorizontalPanel main = new PHorizontalPanel();
	protected List<Tenor> forbidenTenors = new ArrayList<Tenor>();
	protected final List<TenorSelectedHandler> tenorSelectedHandlers = new ArrayList<>();
	protected final List<DateSelectedHandler> dateSelectedHandlers = new ArrayList<>();

	public BrokenDatePicker(final List<Tenor> proposedTenors)
	{
		// Assigned before buildGUI runs, so the supplied list replaces the default tenors; a null
		// list falls back to the defaults.
		this.tenors = proposedTenors;
		buildGUI();
	}

	public BrokenDatePicker()
	{
		buildGUI();
	}

	/**
	 * The null initializer runs before any constructor body, so the list constructor's assignment
	 * is not overwritten.
	 */
	List<Tenor> tenors = null;
	protected void buildGUI()
	{
		main.addStyleName(BrokenDatePicker.class.getSimpleName());
		main.add(tenorWidget);
		main.add(dateWidget);

		// Used only when no list was supplied; the ten default tenors appear in this order.
		if (tenors == null)
		{
			tenors = new ArrayList<>();
			tenors.add(Tenor.SPOT());
			tenors.add(Tenor.M1());
			tenors.add(Tenor.M2());
			tenors.add(Tenor.M3());
			tenors.add(Tenor.M6());
			tenors.add(Tenor.W1());
			tenors.add(Tenor.W2());
			tenors.add(Tenor.W3());
			tenors.add(Tenor.Y1());
			tenors.add(Tenor.Y2());
		}
		for (Tenor tenor : tenors)
		{
			// The Tenor object itself is stored as the item value, and onChange casts it back when
			// reading the selection.
			tenorWidget.addItem(tenor.getDescription(), tenor);
		}
		tenorWidget.addChangeHandler(this);
		dateWidget.addValueChangeHandler(this);
	}

	@Override
	public void onChange(final PChangeEvent event)
	{
		// Clearing the date keeps at most one of the two inputs set at a time.
		dateWidget.setValue(null);
		for (TenorSelectedHandler handler : tenorSelectedHandlers)
			handler.onTenorSelected((Tenor) tenorWidget.getSelectedValue(), BrokenDatePicker.this);
	}

	@Override
	public PWidget asWidget()
	{
		return main.asWidget();
	}

	public void setDateFormat(final SimpleDateFormat dateFormat)
	{
		dateWidget.setDateFormat(dateFormat);
	}

	public void addValueChangeHandler(final PValueChangeHandler<Date> handler)
	{
		dateWidget.addValueChangeHandler(handler);
	}

	public void removeValueChangeHandler(final PValueChangeHandler<Date> handler)
	{
		dateWidget.removeValueChangeHandler(handler);
	}

	public Collection<PValueChangeHandler<Date>> getValueChangeHandlers()
	{
		return dateWidget.getValueChangeHandlers();
	}

	@Override
	public Date getValue()
	{
		return dateWidget.getValue();
	}

	@Override
	public void setValue(final Date value)
	{
		dateWidget.setValue(value);
		// Index -1 leaves no tenor selected, since an explicit date replaces any tenor choice.
		tenorWidget.setSelectedIndex(-1);
		// The event's source is the tenor list box, so if it reaches this picker's onValueChange,
		// the source check there skips the DateSelectedHandlers.
		dateWidget.onValueChange(new PValueChangeEvent<>(tenorWidget, dateWidget.getValue()));
	}

	public void setVisible(final boolean b)
	{
		main.setVisible(b);
	}

	@Override
	public void onValueChange(final PValueChangeEvent<Date> event)
	{
		tenorWidget.setSelectedIndex(-1);
		// Only edits made in the date box notify the date handlers.
		if (event.getSource() == dateWidget)
		{
            for (DateSelectedHandler handler : dateSelectedHandlers)
                handler.onDateSelected(getValue(), BrokenDatePicker.this);
		}
	}

    public void addTenorSelectedHandler(TenorSelectedHandler handler) {
        this.tenorSelectedHandlers.add(handler);
    }
    public void removeTenorSelectedHandler(TenorSelectedHandler handler) {
        this.tenorSelectedHandlers.remove(handler);
    }

    public void addDateSelectedHandler(DateSelectedHandler handler) {
        this.dateSelectedHandlers.add(handler);
    }
    public void removeDateSelectedHandler(DateSelectedHandler handler) {
        this.dateSelectedHandlers.remove(handler);
    }

	public void setEnabled(final boolean enabled)
	{
		dateWidget.setEnabled(enabled);
		tenorWidget.setEnabled(enabled);
	}

}
