/*
 * Caches strategies by client strategy ID, loads them with a select-all list request that includes
 * versions, and maps server strategy IDs back to client IDs so lookups by either ID work. Each
 * client strategy ID gets a group number, counted per owner from 1 upward in the order strategies
 * are first seen. Strategies enter the cache from list replies and from new-strategy requests,
 * while strategy reports only add the server-to-client ID mapping and the group number.
 */
package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.ClientStrategyID;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.StrLReqID;
import com.ixvalio.messages.fields.StrategyID;
import com.ixvalio.messages.fields.StrategyListRequestType;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.NewStrategy;
import com.ixvalio.messages.structures.Strategy;
import com.ixvalio.messages.structures.StrategyList;
import com.ixvalio.messages.structures.StrategyListRequest;
import com.ixvalio.messages.structures.StrategyReport;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.core.shared.message.MessageBuilderFactory;
import com.ixvalio.webappsdk.services.strategy.StrategyService;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrategyCache extends MessageFilterAdapter implements StrategyService {
    private static Logger log = LoggerFactory.getLogger(StrategyCache.class);
    private static final StrLReqID STRLREQID = StrLReqID.createStrLReqID("STRATEGY_CACHE");

    private static StrategyListRequest REQUEST = STMessageFactory.newStrategyListRequest();
    static {
        REQUEST.setStrLReqID(STRLREQID);
        REQUEST.setFetchVersions(true); // fetch strategy versions
        REQUEST.setRequestType(StrategyListRequestType.STR_BY_QUERY());
        REQUEST.setQuery(Query.createQuery("find strategy i where true;")); // select all

    }

    private final Map<ClientStrategyID, Strategy> strategies = new ConcurrentHashMap<>();
    /**
     * Filled from list replies and strategy reports; getStrategy and getStrategyGroupID look up
     * through it.
     */
    private final Map<StrategyID, ClientStrategyID> clientIDBystrategyID = new ConcurrentHashMap<>();

    /**
     * Group number per client strategy ID, assigned once and never changed.
     */
    private final Map<ClientStrategyID,Integer> groupID = new ConcurrentHashMap<>();
    /**
     * Highest group number handed out to each owner so far.
     */
    private final Map<UserID, Integer> maxIDByUserID = new ConcurrentHashMap<>();


    @Override
    protected void onStrategyList(StrategyList message) {
        // List replies are not checked against the request ID, so any strategy list passing
        // through is stored.
        for(Strategy strategy : message.getStrategies()) {
            ClientStrategyID clientStrategyID = strategy.getClientStrategyID();
            UserID ownerID = strategy.getOwner().getUserID();
            this.strategies.put(clientStrategyID, strategy);
            clientIDBystrategyID.put(strategy.getStrategyID(), clientStrategyID);
            this.assignedStrategyGroupID(clientStrategyID,ownerID);
        }
    }


    private void assignedStrategyGroupID(ClientStrategyID clientStrategyID,UserID ownerID) {
    	
    	//checked if exist
    	Integer assignedGroup= groupID.get(clientStrategyID);
    	// Only a client ID seen for the first time gets a number, so repeated lists or reports
    	// keep the first one.
    	if(assignedGroup==null){
    		// assign new group for new strategies
            Integer nextGroupID = getNexyGroupID(ownerID);
            groupID.put(clientStrategyID,nextGroupID);
    	}
    }

    private Integer getNexyGroupID(UserID userID){
    	
    	Integer max=maxIDByUserID.get(userID);
    	
    	// Numbering starts at 1: an owner's first strategy gets 1 and the next new one gets 2.
    	if(max==null){
    		max = new Integer(1);
    	}else{
        	max = new Integer(max.intValue()+1);
    	}
    	maxIDByUserID.put(userID, max);
    	return max;
    }


    @Override
    protected void onStrategyReport(StrategyReport message) {
        clientIDBystrategyID.put(message.getStrategyID(), message.getClientStrategyID());
        // The report's target sub ID is used as the owner when assigning the group.
        assignedStrategyGroupID(message.getClientStrategyID(),message.getMessageRouting().getTargetSubID());
    }



	private void registerStrategy(NewStrategy newStrategy) {
        // Building the strategy from the request lets it be found by client ID before any report
        // comes back from the server.
        Strategy strategy = MessageBuilderFactory.get().strategyFromNewStrategy(newStrategy); // create strategy based on new strategy request

        // store strategy
        this.strategies.put(newStrategy.getClientStrategyID(), strategy);
    }

    @Override
    public void onConnectionStateChange(ConnectionState connectionState) {
        if(ConnectionState.State.CONNECTED == connectionState.state) {
            return;
        }
        // Once any strategy is cached, later logins send no new request.
        if(!strategies.isEmpty())
        	return;
        // Only LOGGED sends the request; every other state falls through without doing anything.
        if(ConnectionState.State.LOGGED == connectionState.state)
        	STServiceSenderInvoker.get().sendStrategyListRequest(REQUEST);

    }

    @Override
    public Strategy getStrategy(StrategyID strategyID) {
        ClientStrategyID clientStrategyID = this.clientIDBystrategyID.get(strategyID);
        // No mapping means no list entry or report has linked this server ID yet, so a warning is
        // logged and null returned.
        if(clientStrategyID == null){
        	
        	log.warn("No clientStartegyID found for the StrategyID #"+strategyID);
        	
             return null;
        }
        // This can still be null when a report linked the ID but the strategy itself was never
        // stored.
        return this.strategies.get(clientStrategyID);
    }

    @Override
    public Integer getStrategyGroupID(StrategyID strategyID) {
        ClientStrategyID clientStrategyID = this.clientIDBystrategyID.get(strategyID);
        if(clientStrategyID == null){
        	
        	log.warn("No clientStartegyID found for the StrategyID #"+strategyID);
             return null;
        }
        // Null if no group was assigned to the client ID.
        return this.groupID.get(clientStrategyID);
    }

    @Override
    public Strategy getStrategy(ClientStrategyID clientStrategyID) {
        return this.strategies.get(clientStrategyID);
    }

    @Override
    public Collection<Strategy> getStrategies() {
        return this.strategies.values();
    }

    @Override
    protected void onNewStrategy(NewStrategy message) {
        this.registerStrategy(message);
    }

}
