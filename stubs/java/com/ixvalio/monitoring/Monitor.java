// Stand-in for the engine library's monitor registry: one monitor per name and kind, made on first use.
package com.ixvalio.monitoring;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Monitor {

    private static final Map<String, LatencyMonitor> LATENCY = new ConcurrentHashMap<>();
    private static final Map<String, DataMonitor> DATA = new ConcurrentHashMap<>();
    private static final Map<String, AverageDataMonitor> AVERAGE = new ConcurrentHashMap<>();

    private Monitor() {
    }

    public static LatencyMonitor getLatencyMonitor(final String name) {
        return LATENCY.computeIfAbsent(name, LatencyMonitor::new);
    }

    public static DataMonitor getDataMonitor(final String name) {
        return DATA.computeIfAbsent(name, DataMonitor::new);
    }

    public static AverageDataMonitor getAverageDataMonitor(final String name) {
        return AVERAGE.computeIfAbsent(name, AverageDataMonitor::new);
    }
}
