/*
 * Declares lookups over security, security class, trading session, user, permission, configuration
 * and market data records. Every method takes at most one key and returns either a single record
 * or a collection, and none of them is declared to change any state.
 */
package com.ixvalio.webappsdk.services.connection;

import com.ponysdk.core.service.PonyService;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.TradingSessionID;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.SecurityClassDefinition;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.TradingSession;
import com.ixvalio.messages.structures.User;
import com.ixvalio.webappsdk.core.shared.model.AppConfigLight;

import java.util.Collection;

public interface CacheService extends PonyService {

    Collection<SecurityDefinition> findSecurities();

    SecurityDefinition getSecurityDefinitionBySecurityID(SecurityID securityID);

    Collection<SecurityClassDefinition> findSecuritieClasses();

    SecurityClassDefinition getSecurityClassByClassID(SecurityClassID classID);

    Collection<SecurityDefinition> findSecuritiesByClassID(SecurityClassID classID);

    User getUserByID(UserID userID);

    Collection<TradingSession> findTradingSessions();

    TradingSession getTradingSessionByID(TradingSessionID tradingSessionID);

    /**
     * Takes a whole SecurityDefinition rather than an ID, unlike the other keyed lookups.
     */
    Collection<TradingSession> findTradingSessionsBySecurityDefinition(SecurityDefinition securityDefinition);

    /**
     * Keyed by a plain module name string rather than a typed ID.
     */
    AppConfigLight getConfig(String module);

    /**
     * Permissions come back as plain strings, not as a typed structure.
     */
    Collection<String> getUserPermission(UserID userID);

    MarketDataSnapshot getMarketDataSnapshot(SecurityID securityID);

    Collection<MarketDataRequest> getMarketDataRequests(UserID userID);

    /**
     * Has the same parameters and return type as findSecurities, so each implementation defines
     * what separates the two.
     */
    Collection<SecurityDefinition> getSecurities();
}
