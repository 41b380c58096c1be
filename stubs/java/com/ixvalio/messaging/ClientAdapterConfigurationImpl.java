// Stand-in for the engine library's adapter settings: the adapter URI (engine://<node>), the
// application name, and link settings that the in-process link keeps but does not need.
package com.ixvalio.messaging;

import com.ixvalio.messaging.stamp.TcpSTAMPClientAdapterProperties;

public class ClientAdapterConfigurationImpl {

    private String adapterURI;
    private String applicationName;
    private TcpSTAMPClientAdapterProperties adapterProperties;
    private int heartBeatPeriod;

    public String getAdapterURI() {
        return adapterURI;
    }

    public void setAdapterURI(final String adapterURI) {
        this.adapterURI = adapterURI;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(final String applicationName) {
        this.applicationName = applicationName;
    }

    public void setAdapterProperties(final TcpSTAMPClientAdapterProperties adapterProperties) {
        this.adapterProperties = adapterProperties;
    }

    public void setHeartBeatPeriod(final int heartBeatPeriod) {
        this.heartBeatPeriod = heartBeatPeriod;
    }
}
