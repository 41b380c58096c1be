/*
 * Supplies the security definition of any security message subtype as a column value, for the
 * older list package's value provider interface.
 */
package com.ixvalio.webappsdk.atoms.datagrid.valueprovider;

import com.ponysdk.ui.server.list.valueprovider.ValueProvider;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.SecurityMessage;

public class SecurityDefinitionValueProvider<T extends SecurityMessage> implements ValueProvider<T, SecurityDefinition> {

    @Override
    public SecurityDefinition getValue(T data) {
        return data.getSecurityDefinition();
    }

}
