// Stand-in for the engine library's client adapter: the link between one connection and the
// in-process engine. Messages go to the engine; its answers come back to the connection's receiver.
package com.ixvalio.messaging;

import com.ixvalio.messages.Message;

import java.util.function.Consumer;

public class ClientAdapter {

    private final String nodeName;
    private final InProcessEngine engine;
    private volatile Consumer<Message> receiver;

    ClientAdapter(final String nodeName, final InProcessEngine engine) {
        this.nodeName = nodeName;
        this.engine = engine;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void connect(final Consumer<Message> receiver) {
        this.receiver = receiver;
    }

    // Runs the task on the engine's thread.
    public void execute(final Runnable task) {
        engine.execute(task);
    }

    public void send(final Message message) {
        if (receiver == null) {
            throw new IllegalStateException("Adapter to " + nodeName + " is not connected");
        }
        engine.receive(this, message);
    }

    void deliver(final Message message) {
        receiver.accept(message);
    }
}
