// Stand-in for the UI framework's shared scheduler of UI tasks: a task runs with the UI session that scheduled it
// current.
package com.ponysdk.core.concurrent;

import com.ponysdk.core.UIContext;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UIScheduledThreadPoolExecutor {

    private static volatile UIScheduledThreadPoolExecutor instance;

    private final ScheduledExecutorService executor;

    private UIScheduledThreadPoolExecutor(final ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public static void init(final ScheduledExecutorService executor) {
        instance = new UIScheduledThreadPoolExecutor(executor);
    }

    public static UIScheduledThreadPoolExecutor get() {
        return instance;
    }

    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable command, final long initialDelay, final long period, final TimeUnit unit) {
        final UIContext uiContext = UIContext.get();
        return executor.scheduleAtFixedRate(() -> uiContext.execute(command), initialDelay, period, unit);
    }
}
