/*
 * Message filter that logs each message at info level, picking the direction label by whether a UI
 * context is current, then passes it on.
 */
package com.ixvalio.webappsdk.core.server.logging;

import com.ponysdk.core.UIContext;
import com.ixvalio.messages.Message;
import com.ixvalio.webappsdk.core.server.filter.MessageFilter;
import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultMessageLogger implements MessageFilter {

    private static Logger log = LoggerFactory.getLogger(DefaultMessageLogger.class);
    private static final String OUT = "Out <<< In #{}";
    /**
     * The {} placeholder is filled with the message by SLF4J.
     */
    private static final String IN = "Out >>> In #{}";

    @Override
    public void doFilter(Message message, MessageFilterChain chain) {
        // Messages with codec type 59 go on without being logged.
        if (message.getCodecType() == 59) {
            chain.doFilter(message);
            return;
        }
        UIContext uiContext = UIContext.get();
        if (uiContext == null) {
            log.info(IN, message);
        } else {
            log.info(OUT, message);
        }

        chain.doFilter(message);
    }
}
