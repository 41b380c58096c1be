// Stand-in for the engine library's TCP link settings; the in-process link never reconnects.
package com.ixvalio.messaging.stamp;

public class TcpSTAMPClientAdapterProperties {

    private int reconnectInterval;

    public void setReconnectInterval(final int reconnectInterval) {
        this.reconnectInterval = reconnectInterval;
    }
}
