/*
 * Validates a form field as a quantity within a range: null or empty input passes, and other text
 * must parse with Quantity.createQuantity and lie between the held minimum and maximum. The bounds
 * come from the constructor or the setters and are read on each isValid call, so a later setter
 * call changes later checks.
 */
package com.ixvalio.webappsdk.core.client.form.formfield.validator;

import com.ponysdk.ui.server.form2.validator.FieldValidator;
import com.ponysdk.ui.server.form2.validator.ValidationResult;
import com.ixvalio.messages.fields.Quantity;

public class QuantityValidator implements FieldValidator {

    private static final String ERROR_MESSAGE = "Not a quantity";
    private static final String NEGATIVE_AMOUNT = "Negative Amount";
    private static final String LESS_THAN_MIN = "Lesser than min";

    private static final String GREATER_THAN_MAX = "Greater than max";

    private Quantity minQuantity;
    private Quantity maxQuantity;

    public QuantityValidator() {
        this(null, null);
    }

    /**
     * A null bound falls back to Quantity.ZERO for the minimum and Quantity.MAX_VALUE for the
     * maximum; the setters apply no such fallback.
     */
    public QuantityValidator(final Quantity min, final Quantity max) {
        minQuantity = min == null ? Quantity.ZERO : min;
        maxQuantity = max == null ? Quantity.MAX_VALUE : max;
    }

    private static ValidationResult isAQuantity(final String textQuantity, final Quantity min, final Quantity max) {
        try {
            final Quantity quantity = Quantity.createQuantity(textQuantity);

            // Checks run as min, then max, then negative, so with the default zero minimum a value
            // such as -5 reports "Lesser than min" and never "Negative Amount"; the negative check
            // is reached only when the minimum is below zero.
            if (quantity.lesserThan(min)) return ValidationResult.newFailedValidationResult(LESS_THAN_MIN);

            if (quantity.greaterThan(max)) return ValidationResult.newFailedValidationResult(GREATER_THAN_MAX);

            if (quantity.lesserThan(Quantity.ZERO)) return ValidationResult.newFailedValidationResult(NEGATIVE_AMOUNT);

            return ValidationResult.newOKValidationResult();
        } catch (final Throwable e) {
            return ValidationResult.newFailedValidationResult(ERROR_MESSAGE);
        }
    }

    public void setMinQuantity(final Quantity min) {
        this.minQuantity = min;
    }

    public void setMaxQuantity(final Quantity max) {
        this.maxQuantity = max;
    }

    @Override
    public ValidationResult isValid(final String value) {
        if (value != null && !value.isEmpty()) return isAQuantity(value, minQuantity, maxQuantity);
        return ValidationResult.newOKValidationResult();
    }

}
