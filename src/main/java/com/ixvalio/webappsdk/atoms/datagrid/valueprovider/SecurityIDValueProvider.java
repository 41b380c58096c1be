/*
 * Supplies the security ID of any security message subtype as a column value, read through its
 * security definition.
 */
package com.ixvalio.webappsdk.atoms.datagrid.valueprovider;

import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.structures.SecurityMessage;

public class SecurityIDValueProvider<T extends SecurityMessage> implements ValueProvider<T, SecurityID> {

    @Override
    public SecurityID getValue(T data) {
        return data.getSecurityDefinition().getSecurityID();
    }

}
