/*
 * Reads the security ID from the security definition attached to the RFQ, as the value of a grid
 * column.
 */
package com.ixvalio.webappsdk.atoms.blotter.rfq.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.structures.RequestForQuote;

public class SecurityIDValueProvider implements ValueProvider<RequestForQuote, SecurityID> {

    @Override
    public SecurityID getValue(RequestForQuote data) {
        return data.getSecurityDefinition().getSecurityID();
    }

}
