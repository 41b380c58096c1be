/*
 * Declares, as a PonyService, three per-user queries that each return a collection of
 * PositionRequestBatch. The two suffixed variants take the same single UserID argument and no
 * further selector.
 */
package com.ixvalio.webappsdk.services.position;

import com.ponysdk.core.service.PonyService;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.PositionRequestBatch;

import java.util.Collection;

/**
 * generic position services
 */
public interface PositionService extends PonyService {


    Collection<PositionRequestBatch> getPositionRequests(UserID username);

    Collection<PositionRequestBatch> getPositionRequestsOnCurrency(UserID username);

    Collection<PositionRequestBatch> getPositionRequestsOnSecurityID(UserID username);

}
