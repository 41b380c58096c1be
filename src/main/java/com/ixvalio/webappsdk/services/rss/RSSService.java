/*
 * Declares, as a PonyService, a single query for BroadcastMessage entries whose count is given by
 * an int n.
 */
package com.ixvalio.webappsdk.services.rss;

import com.ponysdk.core.service.PonyService;
import com.ixvalio.messages.structures.BroadcastMessage;

import java.util.Collection;

public interface RSSService extends PonyService {

    Collection<BroadcastMessage> getNLastRssMessages(int n);

}
