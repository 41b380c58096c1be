// Stand-in for the engine library's thread factory: daemon threads named <name>-1, <name>-2, ...
package com.ixvalio.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class STTPThreadFactory implements ThreadFactory {

    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public STTPThreadFactory(final String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(final Runnable task) {
        final Thread thread = new Thread(task, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
