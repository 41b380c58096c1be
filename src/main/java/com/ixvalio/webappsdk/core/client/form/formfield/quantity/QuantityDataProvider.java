package com.ixvalio.webappsdk.core.client.form.formfield.quantity;

import com.ponysdk.ui.server.form2.dataconverter.DataConverter;
import com.ixvalio.messages.fields.Quantity;

/**
 * <p>
 * Defines the {@link DataConverter} responsible for converting a {@link Quantity}
 * value into a string and vice versa. This is used for {@link QuantityTextboxFormField}.
 *
 */
public class QuantityDataProvider implements DataConverter<String, Quantity> {

    @Override
    public String from(Quantity t) {
        // A null quantity shows as an empty box rather than the text "null".
        if (t == null) {
            return "";
        }

        return t.toString();
    }

    @Override
    public Quantity to(String t) {
        // Null and empty text both give no quantity. Whitespace-only text is not empty here and is
        // passed to createQuantity.
        if (t == null || t.isEmpty()) {
            return null;
        } else {
            return Quantity.createQuantity(t);
        }
    }
}
