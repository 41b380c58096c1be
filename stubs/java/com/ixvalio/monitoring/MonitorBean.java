// Stand-in for the engine library's monitor description: the kinds of monitor.
package com.ixvalio.monitoring;

public final class MonitorBean {

    public enum MonitorType {
        Latency, Data
    }

    private MonitorBean() {
    }
}
