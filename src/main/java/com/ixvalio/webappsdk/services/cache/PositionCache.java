/*
 * Keeps each user's position requests in three per-user indexes: by request ID, by currency, and
 * by a base/term/value-date key, all fed by registerPositionRequest. A request carrying a "CCY"
 * custom field is indexed by currency; otherwise one carrying "B", "T" and "VD" is indexed by that
 * key. Re-registering a request ID drops the old request's entry from the other index. A
 * successful cancel report removes the entries named by the report's own fields, and ending a
 * user's session sends a cancel for every request still held for that user before clearing all
 * three indexes.
 */
package com.ixvalio.webappsdk.services.cache;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.PositionReqID;
import com.ixvalio.messages.fields.PositionRequestType;
import com.ixvalio.messages.fields.STCurrency;
import com.ixvalio.messages.fields.Status;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.CancelPositionRequest;
import com.ixvalio.messages.structures.PositionReport;
import com.ixvalio.messages.structures.PositionRequestBatch;
import com.ixvalio.messages.structures.User;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.core.server.cache.UserBasedCache;
import com.ixvalio.webappsdk.services.position.PositionService;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class PositionCache extends MessageFilterAdapter implements PositionService {

	/**
	 * Primary index: every registered request is stored here under its user and request ID,
	 * whatever custom fields it has.
	 */
	private final UserBasedCache<PositionReqID, PositionRequestBatch> prByPositionReqIDCache = new UserBasedCache<>();

	private final UserBasedCache<PositionIdentifier, PositionRequestBatch> prBySecurityID = new UserBasedCache<>();

	private final UserBasedCache<STCurrency, PositionRequestBatch> prByCurrency = new UserBasedCache<>();

	/**
	 * Value key for the second index; equality and hash cover all three fields, so a key rebuilt
	 * from a later message's fields finds the entry stored under an earlier one.
	 */
	class PositionIdentifier
	{
	    STCurrency baseCurrency;
	    STCurrency termCurrency;
	    DateField valueDate;

	    @Override
	    public boolean equals(Object o)
	    {
	        if(!(o instanceof PositionIdentifier)) return false;
	        PositionIdentifier other = (PositionIdentifier)o;
	        return Objects.equals(baseCurrency, other.baseCurrency) && Objects.equals(termCurrency, other.termCurrency) && Objects.equals(valueDate, other.valueDate);
	    }

	    @Override
	    public int hashCode()
	    {
	        return Objects.hash(baseCurrency, termCurrency, valueDate);
	    }
	}

	public void registerPositionRequest(UserID userID, PositionRequestBatch positionRequest) {
		// The value returned here is treated as the request previously registered under the same
		// user and request ID, or null if there was none.
		PositionRequestBatch prOld = prByPositionReqIDCache.put(userID, positionRequest.getPositionReqID(), positionRequest);

		STCurrency currencyNew = (STCurrency)positionRequest.getCustomField("CCY");
		PositionIdentifier securityIDNew = null;
		// The key is built only when all three fields are present; a request lacking any one of
		// them gets no key.
		if(positionRequest.getCustomField("B") != null && positionRequest.getCustomField("T") != null && positionRequest.getCustomField("VD") != null)
		{
		    securityIDNew = new PositionIdentifier();
		    securityIDNew.baseCurrency = (STCurrency)positionRequest.getCustomField("B");
		    securityIDNew.termCurrency = (STCurrency)positionRequest.getCustomField("T");
		    securityIDNew.valueDate = (DateField)positionRequest.getCustomField("VD");
		}

		// Currency takes precedence: a request with "CCY" goes only into the currency index even
		// if it also has "B", "T" and "VD", and a request with neither goes only into the primary
		// index.
		if(currencyNew != null)
        {
		    prByCurrency.put(userID, currencyNew, positionRequest);
		    
		    if(prOld != null)
		    {
		        PositionIdentifier securityIDOld = null;
	            if(prOld.getCustomField("B") != null && prOld.getCustomField("T") != null && prOld.getCustomField("VD") != null)
	            {
	                securityIDOld = new PositionIdentifier();
	                securityIDOld.baseCurrency = (STCurrency)prOld.getCustomField("B");
	                securityIDOld.termCurrency = (STCurrency)prOld.getCustomField("T");
	                securityIDOld.valueDate = (DateField)prOld.getCustomField("VD");
	            }
	            
		        // Drops whatever entry sits under the replaced request's key, so a request ID that
		        // changed from key-based to currency-based no longer shows up in the key index.
		        if(securityIDOld != null) prBySecurityID.remove(userID, securityIDOld);
		    }
        }
		else if(securityIDNew != null)
		{
		    prBySecurityID.put(userID, securityIDNew, positionRequest);
		    
		    if(prOld != null)
            {
                STCurrency currencyOld = (STCurrency)prOld.getCustomField("CCY");
                // Mirror case: the replaced request's currency entry is dropped when the new
                // request is key-based.
                if(currencyOld != null) prByCurrency.remove(userID, currencyOld);
            }
		}
	}

	@Override
	public Collection<PositionRequestBatch> getPositionRequests(UserID userID) {
		return prByPositionReqIDCache.values(userID);
	}

	@Override
	public Collection<PositionRequestBatch> getPositionRequestsOnCurrency(UserID userID){
		return prByCurrency.values(userID);
	}

	@Override
	public Collection<PositionRequestBatch> getPositionRequestsOnSecurityID(UserID userID){
		return prBySecurityID.values(userID);
	}

	@Override
	public void onPositionReport(PositionReport positionReport) {
		UserID userID = positionReport.getMessageRouting().getTargetSubID();

		Status status = positionReport.getStatus();
		PositionRequestType requestType = positionReport.getRequestType();
		// Only an OK answer to a cancel removes anything; other report types and failed cancels
		// leave all three indexes as they are.
		if(requestType == PositionRequestType.CancelPositionRequest() && status == Status.OK())
		{
		    prByPositionReqIDCache.remove(userID, positionReport.getPositionReqID());

		    // The entries to drop are found from the report's own custom fields, not from the
		    // stored request, so the report must carry the same "CCY" or "B"/"T"/"VD" values the
		    // request did.
		    STCurrency currency = (STCurrency)positionReport.getCustomField("CCY");
		    if(currency != null) prByCurrency.remove(userID, currency);
		    
		    PositionIdentifier securityID = null;
	        if(positionReport.getCustomField("B") != null && positionReport.getCustomField("T") != null && positionReport.getCustomField("VD") != null)
	        {
	            securityID = new PositionIdentifier();
	            securityID.baseCurrency = (STCurrency)positionReport.getCustomField("B");
	            securityID.termCurrency = (STCurrency)positionReport.getCustomField("T");
	            securityID.valueDate = (DateField)positionReport.getCustomField("VD");
	        }

	        if(securityID != null) prBySecurityID.remove(userID, securityID);
		 }
	}

	@Override
	public void onSessionCreated(User user) {
		// when session is created we don't have to do anything
	}

	@Override
	public void onSessionDestroyed(User user) {

		UserID userID = user.getUserID();

		// The returned map holds the user's requests by ID, or is null when the user had none.
		ConcurrentHashMap<PositionReqID, PositionRequestBatch> removedPositionRequest = prByPositionReqIDCache.remove(userID);
		if(removedPositionRequest != null) {
			for(PositionRequestBatch positionRequest : removedPositionRequest.values()) {
				CancelPositionRequest cancelPositionRequest = STMessageFactory.newCancelPositionRequest();
				cancelPositionRequest.setPositionReqID(positionRequest.getPositionReqID());
				// The sender sub ID is set to the departing user so the cancel is sent on that
				// user's behalf.
				cancelPositionRequest.getMessageRouting().setSenderSubID(userID); // need to "overwrite" the message sender ID

				STServiceSenderInvoker.get().sendCancelPositionRequest(cancelPositionRequest);
			}
		}

		// These indexes are cleared without further cancels; every request put into them was also
		// put into the primary index handled above.
		prByCurrency.remove(userID);
		prBySecurityID.remove(userID);
	}
}
