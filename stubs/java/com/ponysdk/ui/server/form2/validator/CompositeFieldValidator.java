// Stand-in for the UI framework's validator made of several: the first failure is the result.
package com.ponysdk.ui.server.form2.validator;

public class CompositeFieldValidator implements FieldValidator {

    private final FieldValidator[] validators;

    public CompositeFieldValidator(final FieldValidator... validators) {
        this.validators = validators;
    }

    @Override
    public ValidationResult isValid(final String value) {
        for (final FieldValidator validator : validators) {
            final ValidationResult result = validator.isValid(value);
            if (!result.isValid()) return result;
        }
        return ValidationResult.newOKValidationResult();
    }
}
