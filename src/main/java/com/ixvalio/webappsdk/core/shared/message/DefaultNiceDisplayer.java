/*
 * Produces display strings for message objects by returning a single field or the object's own
 * toString, with no extra formatting. Every method dereferences its argument, so a null argument
 * raises a NullPointerException.
 */
package com.ixvalio.webappsdk.core.shared.message;

import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Tenor;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.ServerInfo;

public class DefaultNiceDisplayer implements NiceDisplayer {

    public DefaultNiceDisplayer() {
    }

    @Override
    public String niceString(SecurityDefinition securityDefinition) {
        return securityDefinition.getSymbol();
    }

    @Override
    public String niceString(Tenor tenor) {
        return tenor.toString();
    }

    @Override
    public String niceString(Price price, SecurityDefinition securityDefinition) {
        // The security definition is ignored, and the price is shown only through its own
        // toString.
        return price.toString();
    }

    @Override
    public String niceString(ServerInfo serverInfo) {
        return serverInfo.getMessage();
    }
}
