// Stand-in for the UI framework's validator of a double text (an empty text is accepted).
package com.ponysdk.ui.server.form2.validator;

public class DoubleFieldValidator implements FieldValidator {

    @Override
    public ValidationResult isValid(final String value) {
        if (value == null || value.isEmpty()) return ValidationResult.newOKValidationResult();
        try {
            Double.parseDouble(value.trim());
            return ValidationResult.newOKValidationResult();
        } catch (final NumberFormatException e) {
            return ValidationResult.newFailedValidationResult("Not a double");
        }
    }
}
