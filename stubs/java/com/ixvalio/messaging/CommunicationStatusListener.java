// Stand-in for the engine library's link status callbacks.
package com.ixvalio.messaging;

public interface CommunicationStatusListener {

    void onCommunicationReady(String nodeName);

    void onHeartBeatFailure(String nodeName);
}
