// Stand-in for the engine library's latency monitor: start/stop pairs on a thread are timed; the
// monitor keeps their count and total time.
package com.ixvalio.monitoring;

import java.util.concurrent.atomic.AtomicLong;

public class LatencyMonitor {

    private final String name;
    private final ThreadLocal<Long> startTime = new ThreadLocal<>();
    private final AtomicLong count = new AtomicLong();
    private final AtomicLong totalNanos = new AtomicLong();

    LatencyMonitor(final String name) {
        this.name = name;
    }

    public void start() {
        startTime.set(System.nanoTime());
    }

    // A stop without a start on this thread counts nothing.
    public void stop() {
        final Long start = startTime.get();
        if (start != null) {
            startTime.remove();
            count.incrementAndGet();
            totalNanos.addAndGet(System.nanoTime() - start);
        }
    }

    @Override
    public String toString() {
        return name + ": " + count + " in " + totalNanos.get() / 1000000 + " ms";
    }
}
