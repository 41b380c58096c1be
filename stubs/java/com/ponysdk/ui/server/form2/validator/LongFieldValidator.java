// Stand-in for the UI framework's validator of a long text (an empty text is accepted).
package com.ponysdk.ui.server.form2.validator;

public class LongFieldValidator implements FieldValidator {

    @Override
    public ValidationResult isValid(final String value) {
        if (value == null || value.isEmpty()) return ValidationResult.newOKValidationResult();
        try {
            Long.parseLong(value.trim());
            return ValidationResult.newOKValidationResult();
        } catch (final NumberFormatException e) {
            return ValidationResult.newFailedValidationResult("Not a long");
        }
    }
}
