/*
 * Binds a widget to a named terminal function by wrapping the binding in a
 * PTerminalScheduledCommand, so it runs when the scheduled command runs rather than during the
 * bind call.
 */
package com.ixvalio.webappsdk.core.client.javascript;

import com.ponysdk.ui.server.basic.PTerminalScheduledCommand;
import com.ponysdk.ui.server.basic.PWidget;

public class JavascriptBinder {

    public static void bind(final PWidget w, final String functionName) {
        final PTerminalScheduledCommand cmd = new PTerminalScheduledCommand() {
            @Override
            protected void run() {
                w.bindTerminalFunction(functionName);
            }
        };
        cmd.schedule(-1L);
    }

}
