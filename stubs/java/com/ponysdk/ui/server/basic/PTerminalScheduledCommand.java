// Stand-in for the UI framework's command run after the widgets of the current loop exist: with a delay of 0 or
// less it runs when the current client loop ends, otherwise after the delay (ms) with the same UI session current.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.stm.Txn;

public abstract class PTerminalScheduledCommand {

    protected abstract void run();

    public void schedule(final long delay) {
        if (delay <= 0) {
            Txn.get().addClientLoopListener(this::run);
        } else {
            PScheduler.schedule(UIContext.get(), this::run, delay);
        }
    }
}
