// Stand-in for the UI framework's native event: a JSON object sent by the terminal for one widget.
package com.ponysdk.ui.server.basic.event;

import com.ponysdk.core.event.Event;

import org.json.JSONObject;

public class PNativeEvent extends Event<PNativeHandler> {

    public static final Event.Type<PNativeHandler> TYPE = new Event.Type<>();

    private final JSONObject jsonObject;

    public PNativeEvent(final Object source, final JSONObject jsonObject) {
        super(source);
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getData() {
        return String.valueOf(jsonObject);
    }

    @Override
    public Event.Type<PNativeHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final PNativeHandler handler) {
        handler.onNativeEvent(this);
    }
}
