/*
 * Converts between a Price and its text for form fields. A null Price becomes the empty string,
 * and null or empty text becomes null without reaching Price.createPrice.
 */
package com.ixvalio.webappsdk.core.client.form.formfield.dataprovider;

import com.ponysdk.ui.server.form2.dataconverter.DataConverter;
import com.ixvalio.messages.fields.Price;

public class PriceDataProvider implements DataConverter<String, Price> {

    @Override
    public String from(Price t) {
        if (t == null)
            return "";
        return t.toString();
    }

    @Override
    public Price to(String t) {
        if (t == null || t.isEmpty())
            return null;
        return Price.createPrice(t);
    }

}
