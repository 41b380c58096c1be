// Stand-in for the engine library's connection: opens the adapter's link, tells its communication
// listeners when the link is ready (on the engine's thread, as a remote engine would), sends messages
// and hands every incoming message to its message listeners.
package com.ixvalio.connect;

import com.ixvalio.messages.Message;
import com.ixvalio.messaging.ClientAdapter;
import com.ixvalio.messaging.ClientAdapterConfigurationImpl;
import com.ixvalio.messaging.CommunicationStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class STConnect {

    private static final Logger log = LoggerFactory.getLogger(STConnect.class);

    private final ClientAdapter adapter;
    private final ClientAdapterConfigurationImpl configuration;
    protected final String nodeName;
    private final List<CommunicationStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<MessageCracker> messageListeners = new CopyOnWriteArrayList<>();
    private volatile boolean ready;

    public STConnect(final ClientAdapter adapter, final ClientAdapterConfigurationImpl configuration) {
        this(adapter, configuration, adapter.getNodeName());
    }

    protected STConnect(final ClientAdapter adapter, final ClientAdapterConfigurationImpl configuration,
            final String nodeName) {
        this.adapter = adapter;
        this.configuration = configuration;
        this.nodeName = nodeName;
    }

    public void addCommunicationStatusListener(final CommunicationStatusListener listener) {
        statusListeners.add(listener);
    }

    public void addMessageListener(final MessageCracker listener) {
        messageListeners.add(listener);
    }

    public void init() {
        adapter.connect(this::deliver);
        ready = true;
        log.info("{} connected to node {}", configuration.getApplicationName(), nodeName);
        adapter.execute(() -> {
            for (final CommunicationStatusListener listener : statusListeners) {
                listener.onCommunicationReady(nodeName);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void send(final Message message) {
        if (!ready) {
            throw new IllegalStateException("The link to " + nodeName + " is not open");
        }
        adapter.send(message);
    }

    // A failing listener is logged; the others still get the message.
    private void deliver(final Message message) {
        for (final MessageCracker listener : messageListeners) {
            try {
                listener.crack(message);
            } catch (final RuntimeException e) {
                log.error("A message listener failed", e);
            }
        }
    }
}
