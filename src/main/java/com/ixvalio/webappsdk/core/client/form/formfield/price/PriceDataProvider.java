/*
 * Converts between a Price and its text: a null Price becomes the empty string, and null or empty
 * text becomes null.
 */
package com.ixvalio.webappsdk.core.client.form.formfield.price;

import com.ponysdk.ui.server.form2.dataconverter.DataConverter;
import com.ixvalio.messages.fields.Price;

public class PriceDataProvider implements DataConverter<String, Price> {

    @Override
    public String from(Price p) {
        if (p == null)
            return "";
        return p.toString();
    }

    @Override
    public Price to(String p) {
        if (p == null || p.isEmpty())
            return null;
        return Price.createPrice(p);
    }
}
