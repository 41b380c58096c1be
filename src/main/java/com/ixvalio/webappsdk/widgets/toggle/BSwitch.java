/*
 * Wraps a checkbox input in a div as a two-state switch whose look is driven by a client script
 * bound at construction. It keeps a server-side Boolean copy of the state plus an arbitrary hidden
 * value chosen by the caller. Native events from the client update that copy and are passed on to
 * the registered value-change handlers; on and off instead push class changes to the page and set
 * the copy without notifying anyone.
 */
package com.ixvalio.webappsdk.widgets.toggle;

import com.ponysdk.ui.server.basic.HasPValue;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PTerminalScheduledCommand;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;
import com.ixvalio.webappsdk.core.client.javascript.JavascriptBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switch element holding a boolean value, bound to its client side script.
 */
public class BSwitch extends PElement implements HasPValue<Boolean>, PNativeHandler {

    /**
     * Kept in registration order; a handler added twice is called twice.
     */
    protected final List<PValueChangeHandler<Boolean>> handlers = new ArrayList<>();
    
    protected PElement checkbox = new PElement("input");
    
    protected Object hiddenValue = null;
    
    protected Boolean value = false;
    
    public BSwitch(Object hiddenValue) {
        this(hiddenValue, false);
    }
    
    public BSwitch(Object hiddenValue, boolean checked, String offLabel, String onLabel) {
        super("div");
        
        add(checkbox);
        
        // The div's id is the widget ID, which the jQuery selectors in on and off use to find the
        // switch; the checkbox gets the same ID with "_checkbox" appended.
        setProperty("id", getID() + "");
        
        checkbox.setProperty("type", "checkbox");
        checkbox.setProperty("id", getID() + "_checkbox");
        
        if (checked) {
            checkbox.setProperty("checked", "checked");
            value = true;
        }
        
        this.hiddenValue = hiddenValue;
        
        setAttribute("data-on-label", onLabel);
        setAttribute("data-off-label", offLabel);
        addStyleName("make-switch");
        addStyleName("switch-mini");
        
        addNativeHandler(this);
        
        JavascriptBinder.bind(this, "bindBSwitch");
    }
    
    public BSwitch(Object hiddenValue, boolean checked) {
        // Default labels are "hide" for off and "view" for on; the four-argument constructor takes
        // the off label before the on label.
        this(hiddenValue, checked, "hide", "view");
    }
    
    public BSwitch() {
        this(null, false);
    }
    
    public BSwitch(boolean checked, String offLabel, String onLabel) {
        this(null, checked, offLabel, onLabel);
    }
    
    public BSwitch(String offLabel, String onLabel) {
        this(null, false, offLabel, onLabel);
    }
    
    public void addValueChangeHandler(final PValueChangeHandler<Boolean> handler) {
        handlers.add(handler);
    }
    
    public void removeValueChangeHandler(final PValueChangeHandler<Boolean> handler) {
        handlers.remove(handler);
    }

    /**
     * Returns the live list, so adding or removing through it changes which handlers onNativeEvent
     * notifies.
     */
    public Collection<PValueChangeHandler<Boolean>> getValueChangeHandlers() {
        return handlers;
    }
    
    @Override
    public Boolean getValue() {
        return value;
    }
    
    public void on() {
        PTerminalScheduledCommand terminalScheduledCommand = new PTerminalScheduledCommand() {
            @Override
            protected void run() {
                // The first statement adds switch-on to the element still marked switch-off, so it
                // briefly holds both classes; the second then matches it by switch-on and strips
                // switch-off. Swapping the two statements would leave both classes in place.
                PScript.get().execute("$('#" + BSwitch.this.getID() + " .switch-off').addClass(\"switch-on\");");
                PScript.get().execute("$('#" + BSwitch.this.getID() + " .switch-on').removeClass(\"switch-off\");");
            }
        };
        terminalScheduledCommand.schedule(0);
        // The server value changes at once, before the scheduled script runs, and no value-change
        // handler is called.
        setValue(true);
    }
    
    public void off() {
        PTerminalScheduledCommand terminalScheduledCommand = new PTerminalScheduledCommand() {
            @Override
            protected void run() {
                PScript.get().execute("$('#" + BSwitch.this.getID() + " .switch-on').addClass(\"switch-off\");");
                PScript.get().execute("$('#" + BSwitch.this.getID() + " .switch-off').removeClass(\"switch-on\");");
            }
        };
        terminalScheduledCommand.schedule(0);
        setValue(false);
    }
    
    /**
     * @see com.ponysdk.ui.server.basic.HasPValue#setValue(java.lang.Object)
     */
    @Override
    public void setValue(Boolean aValue) {
        boolean oldValue = value;
        // Unboxing means a null argument throws NullPointerException before value is touched.
        boolean newValue = aValue;
        value = aValue;
    }
    
    public Object getHiddenValue() {
        return hiddenValue;
    }
    
    public void setHiddenValue(Object aHiddenValue) {
        hiddenValue = aHiddenValue;
    }
    
    /**
     * @see com.ponysdk.ui.server.basic.event.PNativeHandler#onNativeEvent(com.ponysdk.ui.server.basic.event.PNativeEvent)
     */
    @Override
    public void onNativeEvent(PNativeEvent event) {
        try {
            JSONObject jsonObj = event.getJsonObject();
            // Boolean.valueOf yields true only for the text "true" in any letter case, and false
            // for any other string. A missing "event" key throws JSONException, leaving value
            // unchanged and calling no handler.
            value = Boolean.valueOf(jsonObj.getString("event"));
            for (PValueChangeHandler<Boolean> handler: handlers) {
                // Each handler gets its own event object carrying the value just read.
                handler.onValueChange(new PValueChangeEvent(this, getValue()));
            }
        } catch (JSONException exception) {}
    }
}
