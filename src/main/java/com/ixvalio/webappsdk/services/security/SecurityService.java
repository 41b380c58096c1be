/*
 * Declares, as a PonyService, lookups over SecurityDefinition and SecurityClassDefinition that
 * take no user scoping. They return full collections, single items by SecurityID or
 * SecurityClassID, or securities selected by a class ID.
 */
package com.ixvalio.webappsdk.services.security;

import com.ponysdk.core.service.PonyService;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.structures.SecurityClassDefinition;
import com.ixvalio.messages.structures.SecurityDefinition;

import java.util.Collection;

public interface SecurityService extends PonyService {

    Collection<SecurityDefinition> getSecurities();

    Collection<SecurityClassDefinition> getSecurityClassDefinitions();

    SecurityDefinition getSecurityDefinition(SecurityID securityID);

    SecurityClassDefinition getSecurityClassDefinition(SecurityClassID securityClassID);

    /**
     * Overloads getSecurities; this form takes a SecurityClassID, while the other form takes no
     * argument.
     */
    Collection<SecurityDefinition> getSecurities(SecurityClassID financialProductClassID);

}
