// Stand-in for the UI framework's form field: a widget with a typed value converted from its text, a validator
// checking that text, and listeners told of each reset and validation.
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.form2.dataconverter.DataConverter;
import com.ponysdk.ui.server.form2.validator.FieldValidator;
import com.ponysdk.ui.server.form2.validator.ValidationResult;

import java.util.ArrayList;
import java.util.List;

public abstract class FormField<T> implements IsPWidget {

    protected DataConverter<String, T> dataProvider;
    private final List<FormFieldListener> listeners = new ArrayList<>();
    private FieldValidator validator;

    public FormField(final DataConverter<String, T> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public abstract T getValue();

    public abstract void setValue(T value);

    protected abstract String getStringValue();

    protected abstract void reset0();

    public void reset() {
        reset0();
        for (final FormFieldListener listener : new ArrayList<>(listeners)) {
            listener.afterReset(this);
        }
    }

    public ValidationResult isValid() {
        final ValidationResult result = validator == null ? ValidationResult.newOKValidationResult() : validator.isValid(getStringValue());
        for (final FormFieldListener listener : new ArrayList<>(listeners)) {
            listener.afterValidation(this, result);
        }
        return result;
    }

    public void setValidator(final FieldValidator validator) {
        this.validator = validator;
    }

    public FieldValidator getValidator() {
        return validator;
    }

    public void addFormFieldListener(final FormFieldListener listener) {
        listeners.add(listener);
    }

    public void removeFormFieldListener(final FormFieldListener listener) {
        listeners.remove(listener);
    }
}
