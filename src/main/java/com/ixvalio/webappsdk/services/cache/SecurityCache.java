/*
 * Caches every security definition and security class definition from the server, optionally
 * thinned out by filters. On reaching the LOGGED state it sends select-all list requests with
 * fixed request IDs, fills the maps from the matching replies, and keeps securities current
 * through change notifications. Securities are held twice, by security ID and sorted per class ID,
 * and putSecurity and removeSecurity keep both in step. Once both lists have arrived, the
 * onSecuritiesInitialized hook runs for subclasses.
 */
package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.Query;
import com.ixvalio.messages.fields.SCLReqID;
import com.ixvalio.messages.fields.SLReqID;
import com.ixvalio.messages.fields.SecurityChangeAction;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.SecurityClassListRequestType;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.SecurityListRequestType;
import com.ixvalio.messages.structures.SecurityChangeNotification;
import com.ixvalio.messages.structures.SecurityClassDefinition;
import com.ixvalio.messages.structures.SecurityClassList;
import com.ixvalio.messages.structures.SecurityClassListRequest;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.SecurityList;
import com.ixvalio.messages.structures.SecurityListRequest;
import com.ixvalio.st.common.clustering.ConnectionState;
import com.ixvalio.util.concurrent.SortedConcurrentHashListSet;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.core.shared.comparator.Comparator;
import com.ixvalio.webappsdk.core.shared.filter.Filter;
import com.ixvalio.webappsdk.services.security.SecurityService;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityCache extends MessageFilterAdapter implements SecurityService {

    protected static Logger log = LoggerFactory.getLogger(SecurityCache.class);

    /**
     * Fixed request IDs let the list handlers tell replies to this cache's requests from lists
     * requested by anyone else.
     */
    private static final SLReqID SLREQID = SLReqID.createSLReqID("SL_CACHE");
    private static final SCLReqID SCLREQID = SCLReqID.createSCLReqID("SCL_CACHE");

    /**
     * Shared static request objects, built once and sent again on each login.
     */
    protected static final SecurityListRequest SL_REQUEST = STMessageFactory.newSecurityListRequest(SecurityListRequestType.SL_BY_QUERY(), SLREQID);
    protected static final SecurityClassListRequest SCL_REQUEST = STMessageFactory.newSecurityClassListRequest(SecurityClassListRequestType.SCL_BY_QUERY(), SCLREQID);
        
    /**
     * Each flag is set once its list has been handled and is never reset; checkPendingSessions
     * needs both.
     */
    private boolean securityListReceived = false;
    private boolean securityClassListReceived = false;

    // securities in cache
    protected final Map<SecurityID, SecurityDefinition> securities = new ConcurrentHashMap<SecurityID, SecurityDefinition>();
    protected final Map<SecurityClassID, SecurityClassDefinition> securityClasses = new ConcurrentHashMap<SecurityClassID, SecurityClassDefinition>();

    /**
     * Second index of the same definitions, grouped by class ID; it must hold exactly the
     * securities in the map above.
     */
    protected final SortedConcurrentHashListSet<SecurityClassID, SecurityDefinition> securitiesByGroup = new SortedConcurrentHashListSet<SecurityClassID, SecurityDefinition>(
            new Comparator<SecurityClassID>(), new Comparator<SecurityDefinition>());

    // filters
    private Filter<SecurityDefinition> securityDefinitionFilter;
    /**
     * A null filter accepts everything; a filter must be set before the lists arrive to affect the
     * initial load.
     */
    private Filter<SecurityClassDefinition> securityClassDefinitionFilter;

    static {
        // Both queries use an always-true condition, so the replies list all instruments and all
        // instrument classes.
        SL_REQUEST.setQuery(Query.createQuery("find instrument i where true;"));
        SCL_REQUEST.setQuery(Query.createQuery("find instrumentClass i where true;"));
    }
    @Override
    protected void onSecurityList(SecurityList message) {
        // check request id
    	if(!SLREQID.equals(message.getSLReqID()))
    		return;
    	// Replies to other requests were already turned away above, so only this cache's own list
    	// is loaded here.
    	for (SecurityDefinition securityDefinition : message.getSecurities()) {
            putSecurity(securityDefinition);
    	}
    	// Skipped is the list's definition count minus the cache size, e.g. 500 definitions with
    	// 480 accepted logs "480 securities loaded (20 skipped)"; securities already cached from
    	// earlier messages lower the skipped figure.
    	log.info(securities.size() + " securities loaded (" + (message.getSecurityDefinitionCount()-securities.size()) + " skipped)");
        securityListReceived = true;
        // Fires the hook only if the class list has also arrived; whichever list comes second
        // triggers it, and any later list reply triggers it again.
        checkPendingSessions();
    }

    private void putSecurity(SecurityDefinition securityDefinition) {
        // The same filter also screens securities added or changed by notifications.
        if(securityDefinitionFilter!=null && !securityDefinitionFilter.accept(securityDefinition)) {
            return;
        }
        securities.put(securityDefinition.getSecurityID(), securityDefinition);
        // Both indexes are written so that lookups by ID and by class agree.
        securitiesByGroup.put(securityDefinition.getSecurityClassID(), securityDefinition);
    }

    private void removeSecurity(SecurityID securityID) {
        SecurityDefinition securityDefinition = securities.remove(securityID);
        // the security may be unknown, e.g. skipped by the filter
        if(securityDefinition == null) {
            return;
        }
        // The stored definition, not the notification, supplies the class to remove from, so the
        // group entry matches what was actually inserted.
        securitiesByGroup.remove(securityDefinition.getSecurityClassID(), securityDefinition);
    }

    @Override
    protected void onSecurityClassList(SecurityClassList message) {
        // check request id
    	if(!SCLREQID.equals(message.getSCLReqID()))
    		return;
    	for (SecurityClassDefinition securityClassDefinition : message.getSecurityClasses()) {
            // Rejected classes are left out, so getSecurityClassDefinition returns null for them.
            if(securityClassDefinitionFilter!=null && !securityClassDefinitionFilter.accept(securityClassDefinition)) {
                continue;
            }
            securityClasses.put(securityClassDefinition.getSecurityClassID(), securityClassDefinition);
    	}
        log.info(securityClasses.size() + " securityClasses loaded (" + (message.getSecurityClassDefinitionCount()-securityClasses.size()) + " skipped)");
        securityClassListReceived = true;
        checkPendingSessions();
    }

    @Override
	protected void onSecurityChangeNotification(SecurityChangeNotification message) {
		// Any action other than DELETE is treated as an add or update and goes through the filter.
		if(message.getSecurityChangeAction()==SecurityChangeAction.DELETE()){
			removeSecurity(message.getSecurityDefinition().getSecurityID());
		}else{
			putSecurity(message.getSecurityDefinition());
		}
	}

    @Override
    public List<SecurityDefinition> getSecurities(SecurityClassID securityClassID) {
        // The list comes from the per-class index, ordered by its comparator.
        return securitiesByGroup.getAsList(securityClassID);
    }

    @Override
    public SecurityDefinition getSecurityDefinition(SecurityID securityID) {
        return securities.get(securityID);
    }

    @Override
    public Collection<SecurityDefinition> getSecurities() {
        return securities.values();
    }

    @Override
    public SecurityClassDefinition getSecurityClassDefinition(SecurityClassID securityClassID) {
        return securityClasses.get(securityClassID);
    }

    @Override
    public Collection<SecurityClassDefinition> getSecurityClassDefinitions() {
        return securityClasses.values();
    }

    public void setSecurityDefinitionFilter(
            Filter<SecurityDefinition> securityDefinitionFilter) {
        this.securityDefinitionFilter = securityDefinitionFilter;
    }

    public void setSecurityClassDefinitionFilter(
            Filter<SecurityClassDefinition> securityClassDefinitionFilter) {
        this.securityClassDefinitionFilter = securityClassDefinitionFilter;
    }

    /**
     * calls the initialization hook once both the security list and the security class list are received.
     */
    private void checkPendingSessions() {
        // Both flags must be set before the hook runs.
        if(securityClassListReceived && securityListReceived) {
            onSecuritiesInitialized();
        }
    }

    /**
     * hook called when securities and security classes are loaded
     */
    protected void onSecuritiesInitialized() {

    }

    @Override
    public void onConnectionStateChange(ConnectionState connectionState) {
        // Requests go out only on LOGGED; every other state change is ignored, and each new login
        // sends both requests again.
        if(ConnectionState.State.LOGGED != connectionState.state) {
            return;
        }

        // send security list and security class list requests
        STServiceSenderInvoker.get().sendSecurityListRequest(SL_REQUEST);
        STServiceSenderInvoker.get().sendSecurityClassListRequest(SCL_REQUEST);
    }

}
