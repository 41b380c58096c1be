/*
 * Header cell for a date column, whose text field shows a date range picked in a popup with "from"
 * and "to" date boxes. Clicking the anchor beside the field opens the popup, and changing a date
 * or closing the popup rewrites the main field's text. Pressing Enter in either date box notifies
 * the filter listeners. getCriteria builds GE and LE criteria from the two dates only when the
 * main field holds a value, and adds a sort criterion when the column is sorted. The main field is
 * treated as holding strings, through unchecked casts.
 */
package com.ixvalio.webappsdk.widgets.datagrid.renderer.header;

import com.ponysdk.core.query.ComparatorType;
import com.ponysdk.core.query.Criterion;
import com.ponysdk.core.query.SortingType;
import com.ponysdk.ui.server.basic.PAnchor;
import com.ponysdk.ui.server.basic.PAttachedPopupPanel;
import com.ponysdk.ui.server.basic.PGrid;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PPopupPanel;
import com.ponysdk.ui.server.basic.PVerticalPanel;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.basic.event.PCloseEvent;
import com.ponysdk.ui.server.basic.event.PCloseHandler;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpFilterHandler;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;
import com.ponysdk.ui.server.form2.formfield.DateBoxFormField;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField;
import com.ponysdk.ui.server.list2.FilterListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DateRangeHeaderCellRenderer extends com.ponysdk.ui.server.list2.renderer.header.ComplexHeaderCellRenderer implements PClickHandler {

    /**
     * Built once and reused as the content of every popup that showPopup opens.
     */
    private final PVerticalPanel popupContent;
    private final DateBoxFormField from;
    private final DateBoxFormField to;

    /**
     * The default format is month/day/four-digit year.
     */
    public DateRangeHeaderCellRenderer(final String caption, final StringTextBoxFormField formField, final String pojoProperty) {
        this(caption, formField, pojoProperty, new SimpleDateFormat("MM/dd/yyyy"));
    }

    public DateRangeHeaderCellRenderer(final String caption, final FormField<?> formField, final String key, final SimpleDateFormat dateFormat) {
        super(caption, formField, key);

        from = new DateBoxFormField(dateFormat);
        to = new DateBoxFormField(dateFormat);

        final PAnchor anchor = new PAnchor("");
        anchor.addStyleName("pony-ComplexList-HeaderCellRenderer-DateRange");

        popupContent = new PVerticalPanel();
        popupContent.add(new PLabel("from"));
        popupContent.add(from);
        popupContent.add(new PLabel("to"));
        popupContent.add(to);

        // Both date boxes get the same handlers, so a change or Enter in either one has the same
        // effect.
        addKeyUpHandler(from);
        addKeyUpHandler(to);
        addDateBoxValueChangeHandler(from);
        addDateBoxValueChangeHandler(to);

        anchor.addClickHandler(new PClickHandler() {
            @Override
            public void onClick(final PClickEvent event) {
                showPopup();
            }
        });
        // Puts the anchor in the bottom-right cell, beside the main field that buildGrid places in
        // the bottom-left.
        panel.setWidget(1, 1, anchor);
    }

    /**
     * Lays out a 2 by 2 grid with the main field at row 1, column 0.
     */
    protected void buildGrid() {
        panel = new PGrid(2, 2);

        panel.addStyleName("pony-ComplexList-ComplexHeader");
        panel.setWidget(1, 0, formField.asWidget());
    }

    private void addDateBoxValueChangeHandler(final DateBoxFormField dateFormField) {
        dateFormField.getDateBox().addValueChangeHandler(new PValueChangeHandler<Date>() {

            @SuppressWarnings("unchecked")
            @Override
            public void onValueChange(final PValueChangeEvent<Date> event) {
                // The cast assumes the main field holds strings, since updateMainFormField writes
                // text into it.
                updateMainFormField((FormField<String>) DateRangeHeaderCellRenderer.this.formField);
            }
        });
    }

    private void addKeyUpHandler(final FormField<?> dateFormField) {
        dateFormField.asWidget().addDomHandler(new PKeyUpFilterHandler(PKeyCodes.ENTER) {

            @Override
            public void onKeyUp(final PKeyUpEvent keyUpEvent) {

                // Enter in either date box tells each registered listener that the filter changed.
                for (final FilterListener filterListener : filterListeners) {
                    filterListener.onFilterChange();
                }
            }
        }, PKeyUpEvent.TYPE);
        // Also registers this renderer as a listener on the date field itself.
        dateFormField.addFormFieldListener(this);
    }

    @Override
    public void reset() {
        // Also clears both date boxes, so the popup does not reopen with the old range.
        super.reset();
        from.reset();
        to.reset();
    }

    @Override
    public List<Criterion> getCriteria() {
        final List<Criterion> criteria = new ArrayList<Criterion>();

        // Whether the range criteria are built depends on the main field being non-null, but their
        // values come from the two date boxes. For example, with text present and the column
        // sorted descending, the list is GE on from, LE on to, then a descending sort on key.
        if (formField.getValue() != null) {
            final Criterion fromCriterion = new Criterion(key);
            fromCriterion.setComparator(ComparatorType.GE);
            fromCriterion.setValue(from.getValue());
            criteria.add(fromCriterion);

            final Criterion toCriterion = new Criterion(key);
            toCriterion.setComparator(ComparatorType.LE);
            toCriterion.setValue(to.getValue());
            criteria.add(toCriterion);

            if (sortingType != SortingType.NONE) {
                final Criterion sortingCriterion = new Criterion(key);
                sortingCriterion.setSortingType(sortingType);
                criteria.add(sortingCriterion);
            }
            return criteria;
        } else {
            // Without text, only a sort criterion is returned when the column is sorted; otherwise
            // the list is empty.
            if (sortingType != SortingType.NONE) {
                final Criterion criterion = new Criterion(key);
                criterion.setSortingType(sortingType);
                return Arrays.asList(criterion);
            } else {
                return Collections.emptyList();
            }
        }
    }

    // shows the selected date range as text in the main form field
    protected void updateMainFormField(final FormField<String> mainFormField) {
        final String fromFormat = from.getDateBox().getDisplayedValue();
        final String toFormat = to.getDateBox().getDisplayedValue();
        // With displayed dates F and T: only T gives "<= T", only F gives ">= F", both give "F -
        // T", and neither resets the field.
        if (fromFormat.equals("") && toFormat.equals("")) {
            mainFormField.reset();
        } else if (fromFormat.equals("")) {
            mainFormField.setValue("<= " + toFormat);
        } else if (toFormat.equals("")) {
            mainFormField.setValue(">= " + fromFormat);
        } else {
            mainFormField.setValue(fromFormat + " - " + toFormat);
        }
    }

    protected void showPopup() {
        // Each call creates a new popup attached to the header grid that shows the shared
        // popupContent; closing it refreshes the main field's text.
        final PPopupPanel popupWidget = new PAttachedPopupPanel(true, panel);
        popupWidget.setWidget(popupContent);
        popupWidget.show();
        popupWidget.addCloseHandler(new PCloseHandler() {

            @SuppressWarnings("unchecked")
            @Override
            public void onClose(final PCloseEvent closeEvent) {
                updateMainFormField((FormField<String>) DateRangeHeaderCellRenderer.this.formField);
            }
        });
    }

    /**
     * Same effect as clicking the anchor: it opens the date popup.
     */
    @Override
    public void onClick(final PClickEvent event) {
        showPopup();
    }
}
