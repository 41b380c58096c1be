// Stand-in for the UI framework's validator refusing a null, empty or blank text.
package com.ponysdk.ui.server.form2.validator;

public class NotEmptyFieldValidator implements FieldValidator {

    @Override
    public ValidationResult isValid(final String value) {
        if (value == null || value.trim().isEmpty()) return ValidationResult.newFailedValidationResult("Empty field");
        return ValidationResult.newOKValidationResult();
    }
}
