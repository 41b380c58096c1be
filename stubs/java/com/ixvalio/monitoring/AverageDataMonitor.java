// Stand-in for the engine library's average monitor: keeps the count and sum of the values added.
package com.ixvalio.monitoring;

public class AverageDataMonitor {

    private final String name;
    private long count;
    private long sum;

    AverageDataMonitor(final String name) {
        this.name = name;
    }

    public synchronized void addValue(final int value) {
        count++;
        sum += value;
    }

    @Override
    public synchronized String toString() {
        return name + ": average " + (count == 0 ? 0 : sum / (double) count) + " over " + count;
    }
}
