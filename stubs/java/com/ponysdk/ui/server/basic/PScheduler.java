// Stand-in for the UI framework's scheduler of UI commands: a command runs later with the UI session that scheduled
// it current, on one shared daemon thread.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.UIContext;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PScheduler {

    public interface RepeatingCommand {

        /**
         * @return true to run again after the delay, false to stop
         */
        boolean execute();
    }

    private static final PScheduler INSTANCE = new PScheduler();

    static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        final Thread thread = new Thread(task, "ui-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private PScheduler() {
    }

    public static PScheduler get() {
        return INSTANCE;
    }

    /**
     * Runs the command after the delay (ms), then again after each delay for as long as it returns true.
     */
    public void scheduleFixedDelay(final RepeatingCommand command, final int delay) {
        final UIContext uiContext = UIContext.get();
        executor.schedule(new Runnable() {

            @Override
            public void run() {
                final boolean[] again = new boolean[1];
                uiContext.execute(() -> again[0] = command.execute());
                if (again[0]) executor.schedule(this, delay, TimeUnit.MILLISECONDS);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    static ScheduledFuture<?> schedule(final UIContext uiContext, final Runnable task, final long delay) {
        return executor.schedule(() -> uiContext.execute(task), delay, TimeUnit.MILLISECONDS);
    }
}
