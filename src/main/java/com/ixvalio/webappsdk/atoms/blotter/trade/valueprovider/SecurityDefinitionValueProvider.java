/*
 * Supplies each trade row's security definition as a list column value, returning whatever the
 * trade holds, null included.
 */
package com.ixvalio.webappsdk.atoms.blotter.trade.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.Trade;

public class SecurityDefinitionValueProvider implements ValueProvider<Trade, SecurityDefinition> {

    @Override
    public SecurityDefinition getValue(Trade data) {
        return data.getSecurityDefinition();
    }

}
