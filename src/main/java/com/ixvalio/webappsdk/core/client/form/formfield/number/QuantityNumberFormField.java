/*
 * A number form field for Quantity values: text is converted by QuantityDataProvider and checked
 * by a QuantityValidator built from the given min and max, with a not-empty check added unless
 * empty input is allowed.
 */
package com.ixvalio.webappsdk.core.client.form.formfield.number;

import com.ponysdk.ui.server.form2.validator.CompositeFieldValidator;
import com.ponysdk.ui.server.form2.validator.FieldValidator;
import com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.webappsdk.core.client.form.formfield.dataprovider.QuantityDataProvider;
import com.ixvalio.webappsdk.core.client.form.formfield.validator.QuantityValidator;
import com.ixvalio.webappsdk.widgets.price.NumberTextBox;

public class QuantityNumberFormField extends NumberFormField<Quantity> {

    /**
     * Assigned inside the setValidator call in both branches, so it is never null after
     * construction.
     */
    private QuantityValidator quantityValidator;

    public QuantityNumberFormField() {
        // The default field is required and passes null for both min and max.
        this(false, null, null);
    }

    public QuantityNumberFormField(boolean allowEmpty, Quantity min, Quantity max) {
        super(new NumberTextBox(), new QuantityDataProvider());
        // Both variants check min and max; the required one also refuses an empty value.
        if (allowEmpty) {
            setValidator(quantityValidator = new QuantityValidator(min, max));
        } else {
            setValidator(new CompositeFieldValidator(new FieldValidator[] { new NotEmptyFieldValidator(), quantityValidator = new QuantityValidator(min, max) }));
        }
    }

    /**
     * Returns the same validator instance the field validates with, whether it stands alone or
     * sits inside the composite.
     */
    public QuantityValidator getQuantityValidator() {
        return quantityValidator;
    }
}
