/*
 * Message filter that, when a UI context is current, stamps SESSION_ID and UICONTEXT_ID custom
 * fields on each message and fills a missing sender sub id from the user the session manager binds
 * to the application. Every branch passes the message to the chain exactly once, so this filter
 * never stops a message.
 */
package com.ixvalio.webappsdk.core.server.enricher;

import com.ponysdk.core.UIContext;
import com.ixvalio.messages.Message;
import com.ixvalio.messages.structures.User;
import com.ixvalio.webappsdk.core.server.filter.MessageFilter;
import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;
import com.ixvalio.webappsdk.core.server.session.SessionManager;

/**
 * Sets the session id and UI context id in outgoing messages, and the sender
 * sub id from the bound user when it is missing.
 *
 */
public class DefaultMessageEnricher implements MessageFilter {

  /**
   * Must be set before a message with a UI context reaches the sub id lookup.
   */
  private SessionManager sessionManager;

  public void setSessionManager(SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public void doFilter(Message message, MessageFilterChain chain) {
    final UIContext uiContext = UIContext.get();
    // With no current UI context, nothing is stamped and the message passes on unchanged.
    if (uiContext == null) {
      chain.doFilter(message);
      return;
    }
    message.forceCustomField("SESSION_ID", uiContext.getSession().getId());
    message.forceCustomField("UICONTEXT_ID", uiContext.getUiContextID());
    // An existing sender sub id is kept, and messages with codec type 83 never get one filled in.
    if (message.getMessageRouting().getSenderSubID() == null && message.getCodecType() != 83) {
      User user = sessionManager.getBindedUserID(uiContext.getApplication());
      // No bound user: the message still goes on, just without a sender sub id.
      if (user == null) {
        chain.doFilter(message);
        return;
      }
      message.getMessageRouting().setSenderSubID(user.getUserID());
      chain.doFilter(message);
    } else {
      chain.doFilter(message);
    }
  }
}
