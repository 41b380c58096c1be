// Stand-in for the UI framework's result of a validation: valid, or failed with a message.
package com.ponysdk.ui.server.form2.validator;

public class ValidationResult {

    private static final ValidationResult OK = new ValidationResult(true, null);

    private final boolean valid;
    private final String errorMessage;

    private ValidationResult(final boolean valid, final String errorMessage) {
        this.valid = valid;
        this.errorMessage = errorMessage;
    }

    public static ValidationResult newOKValidationResult() {
        return OK;
    }

    public static ValidationResult newFailedValidationResult(final String errorMessage) {
        return new ValidationResult(false, errorMessage);
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
