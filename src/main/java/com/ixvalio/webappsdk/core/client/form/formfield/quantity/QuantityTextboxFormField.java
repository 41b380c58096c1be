package com.ixvalio.webappsdk.core.client.form.formfield.quantity;

import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.form2.formfield.TextBoxFormField;
import com.ixvalio.messages.fields.Quantity;

/**
 * <p>
 * Defines a specialization of a {@link TextBoxFormField} that is bound to
 * the type {@link Quantity}.
 *
 */
public class QuantityTextboxFormField extends TextBoxFormField<Quantity> {

    /**
     * No validator is set here, unlike QuantityNumberFormField.
     */
    public QuantityTextboxFormField() {
        this(new PTextBox());
    }

    /**
     * The given text box is used as is; the no-argument constructor creates a fresh one.
     */
    public QuantityTextboxFormField(PTextBox textBox) {
        super(textBox, new QuantityDataProvider());
    }
}
