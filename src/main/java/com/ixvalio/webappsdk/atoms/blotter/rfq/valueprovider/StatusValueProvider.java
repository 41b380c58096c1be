/*
 * Passes the RFQ's status through unchanged as the column value. ActionCellRenderer handles a null
 * status by leaving its styles alone.
 */
package com.ixvalio.webappsdk.atoms.blotter.rfq.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.RFQStatus;
import com.ixvalio.messages.structures.RequestForQuote;

public class StatusValueProvider implements ValueProvider<RequestForQuote, RFQStatus> {

    @Override
    public RFQStatus getValue(RequestForQuote data) {
        return data.getRFQStatus();
    }

}
