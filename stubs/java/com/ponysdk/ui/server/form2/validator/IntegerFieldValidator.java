// Stand-in for the UI framework's validator of an integer text (an empty text is accepted).
package com.ponysdk.ui.server.form2.validator;

public class IntegerFieldValidator implements FieldValidator {

    @Override
    public ValidationResult isValid(final String value) {
        if (value == null || value.isEmpty()) return ValidationResult.newOKValidationResult();
        try {
            Integer.parseInt(value.trim());
            return ValidationResult.newOKValidationResult();
        } catch (final NumberFormatException e) {
            return ValidationResult.newFailedValidationResult("Not an integer");
        }
    }
}
