/*
 * Checks FlagProvider's image path per currency: two codes map to their country's flag, while an
 * unknown code and a null currency both fall back to the empty flag.
 */
package com.ixvalio.webappsdk.widgets.st.flag;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvalio.messages.fields.STCurrency;

import org.junit.jupiter.api.Test;

class FlagProviderTest {

    @Test
    void showsTheFlagOfTheCurrencysCountryOrAnEmptyFlag() {
        assertEquals("img/flag/flag_switzerland.png", FlagProvider.getFlag(STCurrency.createSTCurrency("CHW")));
        assertEquals("img/flag/flag_colombia.png", FlagProvider.getFlag(STCurrency.createSTCurrency("COU")));
        assertEquals("img/flag/flag_empty.png", FlagProvider.getFlag(STCurrency.createSTCurrency("XXX")));
        assertEquals("img/flag/flag_empty.png", FlagProvider.getFlag((STCurrency) null));
    }
}
