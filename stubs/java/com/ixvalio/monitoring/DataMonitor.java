// Stand-in for the engine library's counter monitor.
package com.ixvalio.monitoring;

import java.util.concurrent.atomic.AtomicLong;

public class DataMonitor {

    private final String name;
    private final AtomicLong total = new AtomicLong();

    DataMonitor(final String name) {
        this.name = name;
    }

    public void increment(final int value) {
        total.addAndGet(value);
    }

    @Override
    public String toString() {
        return name + ": " + total;
    }
}
