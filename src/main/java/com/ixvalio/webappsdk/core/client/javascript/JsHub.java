/*
 * Keeps one JsHub per UI context, stored as a context attribute under the class name and created
 * on the first get call. The constructor makes a PHTML widget bound to the terminal function and
 * adds it to the root panel. Every send overload builds the action message, pushes it through that
 * widget with sendToNative, and logs any JSONException instead of throwing it.
 */
package com.ixvalio.webappsdk.core.client.javascript;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PRootPanel;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends actions to the "jshub" terminal function, one per UI context.
 * Each message is a JSON object of the form {a: action, p: parameters}.
 */
public class JsHub {

    protected static final Logger log = LoggerFactory.getLogger(JsHub.class);

    private static final String NAME = JsHub.class.getName();

    private final PHTML hub;

    /**
     * Each direct construction adds another widget to the root panel, while get reuses the stored
     * instance.
     */
    public JsHub() {
        hub = new PHTML();
        hub.bindTerminalFunction("jshub");
        PRootPanel.get().add(hub);
    }

    /**
     * Needs a current UIContext; the first call in a context creates and stores the hub, and later
     * calls return the same one.
     */
    public static JsHub get() {
        JsHub hub = (JsHub) UIContext.get().getAttribute(NAME);
        if (hub == null) {
            hub = new JsHub();
            UIContext.get().setAttribute(NAME, hub);
        }
        return hub;
    }

    /**
     * With no parameters, p is still sent as an empty object, so send(3) produces {"a":3,"p":{}}.
     */
    public void send(final int action) {
        try {
            final JSONObject jso = new JSONObject();
            jso.put("a", action);
            jso.put("p", new JSONObject());
            hub.sendToNative(jso);
        } catch (final JSONException e) {
            log.error("Failed to send data to hub", e);
        }
    }

    public void send(final int action, final JSONObject parameters) {
        try {
            final JSONObject jso = new JSONObject();
            jso.put("a", action);
            jso.put("p", parameters);
            hub.sendToNative(jso);
        } catch (final JSONException e) {
            log.error("Failed to send data to hub", e);
        }
    }

    /**
     * The keyed overloads build a new parameters object and delegate to send(int, JSONObject); if
     * a key repeats, the later value replaces the earlier one.
     */
    public void send(final int action, final String key, final Object value) {
        try {
            final JSONObject parameters = new JSONObject();
            parameters.put(key, value);
            send(action, parameters);
        } catch (final JSONException e) {
            log.error("Failed to send data to hub", e);
        }
    }

    public void send(final int action, final String key1, final Object value1, final String key2, final Object value2) {
        try {
            final JSONObject parameters = new JSONObject();
            parameters.put(key1, value1);
            parameters.put(key2, value2);
            send(action, parameters);
        } catch (final JSONException e) {
            log.error("Failed to send data to hub", e);
        }
    }

    public void send(final int action, final String key1, final Object value1, final String key2, final Object value2,
            final String key3, final Object value3, final String key4, final Object value4) {
        try {
            final JSONObject parameters = new JSONObject();
            parameters.put(key1, value1);
            parameters.put(key2, value2);
            parameters.put(key3, value3);
            parameters.put(key4, value4);
            send(action, parameters);
        } catch (final JSONException e) {
            log.error("Failed to send data to hub", e);
        }
    }

}
