// Stand-in for the UI framework's listener of a form field's reset and validation.
package com.ponysdk.ui.server.form2.formfield;

import com.ponysdk.ui.server.form2.validator.ValidationResult;

public interface FormFieldListener {

    void afterReset(FormField<?> formField);

    void afterValidation(FormField<?> formField, ValidationResult result);
}
