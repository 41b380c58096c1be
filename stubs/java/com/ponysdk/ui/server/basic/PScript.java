// Stand-in for the UI framework's script channel to the terminal: one per UI session; keeps the scripts asked for, in order.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.UIContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PScript {

    private static final PScript noSession = new PScript();

    private final List<String> scripts = new ArrayList<>();

    private PScript() {
    }

    public static PScript get() {
        final UIContext uiContext = UIContext.get();
        if (uiContext == null) return noSession;
        PScript script = (PScript) uiContext.getAttribute(PScript.class.getName());
        if (script == null) {
            script = new PScript();
            uiContext.setAttribute(PScript.class.getName(), script);
        }
        return script;
    }

    public synchronized void execute(final String js) {
        scripts.add(js);
    }

    /**
     * Delay and unit are ignored and the script is recorded at once; the framework runs it after
     * the delay.
     */
    public synchronized void executeDeffered(final String js, final long delay, final TimeUnit unit) {
        scripts.add(js);
    }

    public synchronized List<String> getScripts() {
        return Collections.unmodifiableList(new ArrayList<>(scripts));
    }
}
