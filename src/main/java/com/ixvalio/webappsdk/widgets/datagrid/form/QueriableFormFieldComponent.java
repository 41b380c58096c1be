/*
 * Wraps a form field as a query component for a list. When the field holds a value, it yields one
 * Criterion named by key that carries that value; otherwise it yields no criteria. It offers no
 * sorting, since asSortable returns null, while the HasCriteria, Resetable and Validable views are
 * this object itself.
 */
package com.ixvalio.webappsdk.widgets.datagrid.form;

import com.ponysdk.core.query.Criterion;
import com.ponysdk.ui.server.form2.FormFieldComponent;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.list2.HasCriteria;
import com.ponysdk.ui.server.list2.Queriable;
import com.ponysdk.ui.server.list2.Resetable;
import com.ponysdk.ui.server.list2.Sortable;
import com.ponysdk.ui.server.list2.Validable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QueriableFormFieldComponent extends FormFieldComponent implements Queriable, HasCriteria {

    /**
     * Property name used for the criterion built from the field's value.
     */
    private final String key;

    public QueriableFormFieldComponent(final String caption, final String key, final FormField<?> formField) {
        this(caption, key, CaptionOrientation.TOP, formField);
    }

    public QueriableFormFieldComponent(final String caption, final String key, final CaptionOrientation captionOriantation, final FormField<?> formField) {
        super(caption, captionOriantation, formField);
        this.key = key;
    }

    @Override
    public void reset() {
        formField.reset();
    }

    @Override
    public List<Criterion> getCriteria() {
        // A null value gives an empty list, so an unset field adds no condition to the query.
        if (formField.getValue() != null) {
            final Criterion criterion = new Criterion(key);
            criterion.setValue(formField.getValue());
            return Arrays.asList(criterion);
        }
        return Collections.emptyList();
    }

    @Override
    public Sortable asSortable() {
        // Callers must handle null here, because this component cannot be sorted.
        return null;
    }

    @Override
    public HasCriteria asHasCriteria() {
        return this;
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
