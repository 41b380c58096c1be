// Stand-in for the UI framework's filtering header: a sortable caption above a form field; its criteria are the
// field's value on the key and the sort; Enter in the field tells the filter listeners.
package com.ponysdk.ui.server.list2.renderer.header;

import com.ponysdk.core.query.Criterion;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PGrid;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpFilterHandler;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.form2.formfield.FormFieldListener;
import com.ponysdk.ui.server.form2.validator.ValidationResult;
import com.ponysdk.ui.server.list2.FilterListener;
import com.ponysdk.ui.server.list2.Resetable;
import com.ponysdk.ui.server.list2.Validable;

import java.util.List;

public class ComplexHeaderCellRenderer extends SortableHeaderCellRenderer implements Resetable, Validable, FormFieldListener {

    protected final FormField<?> formField;
    protected PGrid panel;

    public ComplexHeaderCellRenderer(final String caption, final FormField<?> formField, final String key) {
        super(caption, key);
        this.formField = formField;
        buildGrid();
        formField.addFormFieldListener(this);
        formField.asWidget().addDomHandler(new PKeyUpFilterHandler(PKeyCodes.ENTER) {

            @Override
            public void onKeyUp(final PKeyUpEvent event) {
                for (final FilterListener filterListener : filterListeners) {
                    filterListener.onFilterChange();
                }
            }
        }, PKeyUpEvent.TYPE);
    }

    public ComplexHeaderCellRenderer(final String caption, final FormField<?> formField, final String key, final FilterListener filterListener) {
        this(caption, formField, key);
        addFilterListener(filterListener);
    }

    protected void buildGrid() {
        panel = new PGrid(2, 1);
        panel.setWidget(0, 0, caption);
        panel.setWidget(1, 0, formField.asWidget());
    }

    @Override
    public List<Criterion> getCriteria() {
        final List<Criterion> criteria = super.getCriteria();
        final Object value = formField.getValue();
        if (value != null) {
            final Criterion criterion = new Criterion(key);
            criterion.setValue(value);
            criteria.add(criterion);
        }
        return criteria;
    }

    @Override
    public void reset() {
        formField.reset();
    }

    @Override
    public ValidationResult isValid() {
        return formField.isValid();
    }

    @Override
    public void afterReset(final FormField<?> field) {
        panel.removeStyleName("invalid");
    }

    @Override
    public void afterValidation(final FormField<?> field, final ValidationResult result) {
        if (result.isValid()) panel.removeStyleName("invalid");
        else panel.addStyleName("invalid");
    }

    @Override
    public IsPWidget render() {
        return panel;
    }

    @Override
    public Resetable asResetable() {
        return this;
    }

    @Override
    public Validable asValidable() {
        return this;
    }
}
