package com.ixvalio.webappsdk.core.client.form.formfield.number;

import com.ponysdk.ui.server.form2.validator.CompositeFieldValidator;
import com.ponysdk.ui.server.form2.validator.FieldValidator;
import com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.webappsdk.core.client.form.formfield.dataprovider.QuantityDataProvider;
import com.ixvalio.webappsdk.core.client.form.formfield.validator.QuantityValidator;
import com.ixvalio.webappsdk.widgets.price.NumberTextBox;

public class QuantityNumberFormField extends NumberFormField<Quantity> {

    private QuantityValidator quantityValidator;

    public QuantityNumberFormField() {
        // The default field requires a value and has no bounds.
        this(false, null, null);
    }

    public QuantityNumberFormField(boolean allowEmpty, Quantity min, Quantity max) {
        super(new NumberTextBox(), new QuantityDataProvider());
        // min and max are used only when empty is allowed; the required variant gets a
        // QuantityValidator without bounds.
        if (allowEmpty) {
            setValidator(quantityValidator = new QuantityValidator(min, max));
        } else {
            setValidator(new CompositeFieldValidator(new FieldValidator[] { new NotEmptyFieldValidator(), quantityValidator = new QuantityValidator() }));
        }
    }

    /**
     * Never null after construction, since both branches assign it.
     */
    public QuantityValidator getQuantityValidator() {
        return quantityValidator;
    }
}
