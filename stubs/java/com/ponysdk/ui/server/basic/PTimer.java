// Stand-in for the UI framework's timer: run() is called every period with the UI session that started the timer
// current, until cancel().
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.UIContext;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class PTimer {

    private ScheduledFuture<?> future;

    protected abstract void run();

    public void scheduleRepeating(final int periodMillis) {
        cancel();
        final UIContext uiContext = UIContext.get();
        future = PScheduler.executor.scheduleAtFixedRate(() -> uiContext.execute(this::run), periodMillis, periodMillis,
                TimeUnit.MILLISECONDS);
    }

    public void cancel() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }
}
