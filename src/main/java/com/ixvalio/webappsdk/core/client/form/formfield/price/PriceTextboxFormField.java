/*
 * A plain text-box form field typed to Price, converting its text with this package's
 * PriceDataProvider.
 */
package com.ixvalio.webappsdk.core.client.form.formfield.price;

import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.form2.formfield.TextBoxFormField;
import com.ixvalio.messages.fields.Price;

public class PriceTextboxFormField extends TextBoxFormField<Price> {

    public PriceTextboxFormField() {
        this(new PTextBox());
    }

    public PriceTextboxFormField(PTextBox textBox) {
        super(textBox, new PriceDataProvider());
    }
}
