/*
 * Validates a form field as a price: null or empty input passes, and any other text passes only if
 * Price.createPrice accepts it without throwing.
 */
package com.ixvalio.webappsdk.core.client.form.formfield.validator;

import com.ponysdk.ui.server.form2.validator.FieldValidator;
import com.ponysdk.ui.server.form2.validator.ValidationResult;
import com.ixvalio.messages.fields.Price;

public class PriceValidator implements FieldValidator {

    private static final String ERROR_MESSAGE = "Not a price";

    private static ValidationResult isAPrice(final String price) {
        try {
            Price.createPrice(price);
            return ValidationResult.newOKValidationResult();
        } catch (final Throwable e) {
            return ValidationResult.newFailedValidationResult(ERROR_MESSAGE);
        }
    }

    @Override
    public ValidationResult isValid(final String value) {
        if (value != null && !value.isEmpty()) {
            return isAPrice(value);
        }
        return ValidationResult.newOKValidationResult();
    }

}
