/*
 * Converts between a Quantity and its text for form fields. A null Quantity becomes the empty
 * string, and null or empty text becomes null without reaching Quantity.createQuantity.
 */
package com.ixvalio.webappsdk.core.client.form.formfield.dataprovider;

import com.ponysdk.ui.server.form2.dataconverter.DataConverter;
import com.ixvalio.messages.fields.Quantity;

public class QuantityDataProvider implements DataConverter<String, Quantity> {

    @Override
    public String from(Quantity t) {
        if (t == null)
            return "";
        return t.toString();
    }

    @Override
    public Quantity to(String t) {
        if (t == null || t.isEmpty())
            return null;
        return Quantity.createQuantity(t);
    }

}
