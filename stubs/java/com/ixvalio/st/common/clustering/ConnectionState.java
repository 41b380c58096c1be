// Stand-in for the engine library's connection state: a mutable holder of the state (DOWN until
// changed), the node it concerns and the connected user.
package com.ixvalio.st.common.clustering;

import com.ixvalio.messages.structures.User;

public class ConnectionState {

    public enum State {
        DOWN, CONNECTING, CONNECTED, LOGGED
    }

    public State state = State.DOWN;
    public String nodeName;
    public User user;

    public boolean isConnected() {
        return state == State.CONNECTED || state == State.LOGGED;
    }
}
