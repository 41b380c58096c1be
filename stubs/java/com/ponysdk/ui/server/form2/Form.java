// Stand-in for the UI framework's form: its fields, validated together (every field is checked) and reset together.
package com.ponysdk.ui.server.form2;

import com.ponysdk.ui.server.form2.formfield.FormField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Form {

    private final List<FormField<?>> formFields = new ArrayList<>();

    public Form() {
    }

    public void addFormField(final FormField<?> formField) {
        formFields.add(formField);
    }

    public void removeFormField(final FormField<?> formField) {
        formFields.remove(formField);
    }

    public List<FormField<?>> getFormFields() {
        return Collections.unmodifiableList(formFields);
    }

    public boolean isValid() {
        boolean valid = true;
        for (final FormField<?> formField : formFields) {
            valid &= formField.isValid().isValid();
        }
        return valid;
    }

    public void reset() {
        for (final FormField<?> formField : formFields) {
            formField.reset();
        }
    }
}
