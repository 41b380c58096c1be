/*
 * Declares, as a PonyService, strategy lookups: the full collection, a single Strategy through
 * either the ClientStrategyID or the StrategyID overload, and an Integer group ID for a
 * StrategyID.
 */
package com.ixvalio.webappsdk.services.strategy;

import com.ponysdk.core.service.PonyService;
import com.ixvalio.messages.fields.ClientStrategyID;
import com.ixvalio.messages.fields.StrategyID;
import com.ixvalio.messages.structures.Strategy;

import java.util.Collection;

public interface StrategyService extends PonyService {

    Collection<Strategy> getStrategies();

    Strategy getStrategy(ClientStrategyID strategyID);

    Strategy getStrategy(StrategyID strategyID);

    Integer getStrategyGroupID(StrategyID strategyID);

}
