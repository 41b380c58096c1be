/*
 * Implements CacheService as a thin facade: each query is forwarded unchanged to one of the
 * injected caches, so its result, including null for an unknown ID, is whatever that cache
 * returns. The caches are set through the setters after construction, and no field is checked for
 * null. Each cache a query uses must therefore be set before that query runs, or it throws
 * NullPointerException.
 */
package com.ixvalio.webappsdk.services.cache;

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
import com.ixvalio.webappsdk.services.connection.CacheService;
import com.ixvalio.webappsdk.services.security.SecurityService;

import java.util.Collection;

public class DefaultCacheService implements CacheService {
    /**
     * Declared as SecurityService but filled by setSecurityCache with a SecurityCache.
     */
    protected SecurityService securityCache;

    protected UserCache userCache;

    protected StrategyCache strategyCache;

    protected TradingSessionCache tradingSessionCache;

    protected MarketDataSnapshotCache marketDataSnapshotCache;

    protected AppConfigCache appCache;

    /**
     * findSecurities and getSecurities both return securityCache.getSecurities().
     */
    @Override
    public Collection<SecurityDefinition> findSecurities() {
        return securityCache.getSecurities();
    }

    @Override
    public Collection<SecurityClassDefinition> findSecuritieClasses() {
        return securityCache.getSecurityClassDefinitions();
    }

    @Override
    public SecurityClassDefinition getSecurityClassByClassID(final SecurityClassID securityClassID) {
        return securityCache.getSecurityClassDefinition(securityClassID);
    }

    @Override
    public Collection<SecurityDefinition> findSecuritiesByClassID(final SecurityClassID securityClassID) {
        return securityCache.getSecurities(securityClassID);
    }

    @Override
    public SecurityDefinition getSecurityDefinitionBySecurityID(final SecurityID securityID) {
        return securityCache.getSecurityDefinition(securityID);
    }

    @Override
    public User getUserByID(final UserID userID) {
        return userCache.getUserByID(userID);
    }

    @Override
    public TradingSession getTradingSessionByID(final TradingSessionID tradingSessionID) {
        return tradingSessionCache.getTradingSession(tradingSessionID);
    }

    @Override
    public Collection<TradingSession> findTradingSessions() {
        return tradingSessionCache.findTradingSessions();
    }

    @Override
    public Collection<TradingSession> findTradingSessionsBySecurityDefinition(final SecurityDefinition securityDefinition) {

        return tradingSessionCache.getTradingSessionsBySecurityDefinition(securityDefinition);
    }

    /**
     * Looks up by security only, so it returns the latest snapshot stored for that security by any
     * user's request, or null if none has arrived.
     */
    @Override
    public MarketDataSnapshot getMarketDataSnapshot(final SecurityID securityID) {
        return marketDataSnapshotCache.getMarketDataSnapshot(securityID);
    }

    @Override
    public Collection<SecurityDefinition> getSecurities() {
        return securityCache.getSecurities();
    }

    /**
     * Returns the requests MarketDataSnapshotCache still holds for this user; they drop out after
     * a successful cancel, a rejected request or the end of the session.
     */
    @Override
    public Collection<MarketDataRequest> getMarketDataRequests(final UserID userID) {
        return marketDataSnapshotCache.getMarketDataRequests(userID);
    }

    public void setSecurityCache(final SecurityCache securityCache) {
        this.securityCache = securityCache;
    }

    public void setUserCache(final UserCache userCache) {
        this.userCache = userCache;
    }

    public void setStrategyCache(final StrategyCache strategyCache) {
        this.strategyCache = strategyCache;
    }

    public void setTradingSessionCache(final TradingSessionCache tradingSessionCache) {
        this.tradingSessionCache = tradingSessionCache;
    }

    /**
     * Null for an unknown key, and for every key before the app-config reply has arrived.
     */
    @Override
    public AppConfigLight getConfig(final String key) {
        return appCache.getConfig(key);
    }

    /**
     * Never null: a user without loaded permissions gets an empty list.
     */
    @Override
    public Collection<String> getUserPermission(final UserID userID) {
        return appCache.getPermission(userID);
    }

    public void setAppCache(final AppConfigCache appCache) {
        this.appCache = appCache;
    }

    public void setMarketDataSnapshotCache(final MarketDataSnapshotCache marketDataSnapshotCache) {
        this.marketDataSnapshotCache = marketDataSnapshotCache;
    }

}
