/*
 * Builds JavaScript calls on the client's less object as strings and sends each through PScript's
 * deferred execution with zero delay.
 */
package com.ixvalio.webappsdk.core.client.tools;

import com.ponysdk.ui.server.basic.PScript;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Helper calling the less.js API on the client side.
 * 
 */
public class Less {

    public static void modifyVars(final String var, final String colorValue) {
        final Map<String, String> vars = new HashMap<String, String>();
        vars.put(var, colorValue);
        modifyVars(vars);
    }

    public static void modifyVars(final Map<String, String> vars) {
        String js = "modifyVars({";
        for (final Map.Entry<String, String> entry : vars.entrySet()) {
            js += "'" + entry.getKey() + "':'" + entry.getValue().replace("'", "\"") + "',";
        }
        js = js.substring(0, js.length() - (vars.isEmpty() ? 0 : 1));
        js += "})";
        executeLessMethod(js);
    }

    public static void watch() {
        executeLessMethod("watch()");
    }

    /**
     * Appends a less link for style/<name>.less to the head, pushes that link into less's sheets
     * list, then calls refresh, in that order.
     */
    public static void loadStyleSheet(final String styleSheetName) {
        String executeInJavascript = "$(\"head\").append('<link rel=\"stylesheet/less\" type=\"application/octet-stream\" href=\"style/" + styleSheetName + ".less\">')";
        PScript.get().executeDeffered(executeInJavascript, 0, TimeUnit.MILLISECONDS);

        executeInJavascript = "sheets.push($('link[href=\"style/" + styleSheetName + ".less\"]')[0])";
        executeLessMethod(executeInJavascript);

        executeLessMethod("refresh()");
    }

    private static void executeLessMethod(final String js) {
        PScript.get().executeDeffered("less." + js, 0, TimeUnit.MILLISECONDS);
    }

}
