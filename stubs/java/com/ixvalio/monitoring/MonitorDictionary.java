// Stand-in for the engine library's monitor dictionary: a subclass lists its monitors in
// initDictionary (called on construction); each is made in the registry under its key.
package com.ixvalio.monitoring;

public abstract class MonitorDictionary {

    protected MonitorDictionary() {
        initDictionary();
    }

    protected abstract void initDictionary();

    protected void registerData(final String key, final String shortName, final String description,
            final MonitorBean.MonitorType type) {
        if (type == MonitorBean.MonitorType.Latency) {
            Monitor.getLatencyMonitor(key);
        } else {
            Monitor.getDataMonitor(key);
        }
    }
}
