// Stand-in for the UI framework's widget base: keeps id, parent, style names, attributes, properties,
// visibility, title, size and handlers in memory; nothing is rendered.
// A terminal walks the tree with getChildren(), reads getID(), getStyleNames() and getTerminalText(),
// and acts on a widget with fireEvent(event), which calls the handlers registered for the event's type.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.event.EventHandler;
import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.event.PDomEvent;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public abstract class PWidget implements IsPWidget {

    private static final AtomicLong ids = new AtomicLong();

    private final long id = ids.incrementAndGet();
    PWidget parent;
    private final Set<String> styleNames = new LinkedHashSet<>();
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, String> properties = new LinkedHashMap<>();
    private final Map<String, String> styleProperties = new LinkedHashMap<>();
    private final List<String> terminalFunctions = new ArrayList<>();
    private final List<JSONObject> nativeMessages = new ArrayList<>();
    private boolean visible = true;
    private String title;
    private String debugID;
    private EventBus handlers;

    public long getID() {
        return id;
    }

    @Override
    public PWidget asWidget() {
        return this;
    }

    public PWidget getParent() {
        return parent;
    }

    public void setParent(final PWidget parent) {
        this.parent = parent;
    }

    public void removeFromParent() {
        if (parent != null) parent.removeChild(this);
    }

    /**
     * The widgets inside this one, in order (none for a leaf widget).
     */
    public List<PWidget> getChildren() {
        return Collections.emptyList();
    }

    /**
     * Takes a child out of this container; the child's parent is cleared without calling setParent.
     */
    boolean removeChild(final PWidget child) {
        return false;
    }

    /**
     * Detaches a child from its current container, then makes this widget its parent.
     */
    void adopt(final PWidget child) {
        if (child.parent != null) child.parent.removeChild(child);
        child.setParent(this);
    }

    /**
     * The text a terminal shows for this widget (its text, value or label), or null.
     */
    public String getTerminalText() {
        return null;
    }

    public void addStyleName(final String styleName) {
        styleNames.add(styleName);
    }

    public void removeStyleName(final String styleName) {
        styleNames.remove(styleName);
    }

    public void setStyleName(final String styleName) {
        styleNames.clear();
        styleNames.add(styleName);
    }

    public boolean hasStyleName(final String styleName) {
        return styleNames.contains(styleName);
    }

    public Set<String> getStyleNames() {
        return Collections.unmodifiableSet(styleNames);
    }

    public void setAttribute(final String name, final String value) {
        if (value == null) attributes.remove(name);
        else attributes.put(name, value);
    }

    public String getAttribute(final String name) {
        return attributes.get(name);
    }

    public void setProperty(final String name, final String value) {
        properties.put(name, value);
    }

    public String getProperty(final String name) {
        return properties.get(name);
    }

    public void setStyleProperty(final String name, final String value) {
        styleProperties.put(name, value);
    }

    public String getStyleProperty(final String name) {
        return styleProperties.get(name);
    }

    public void setWidth(final String width) {
        setStyleProperty("width", width);
    }

    public void setHeight(final String height) {
        setStyleProperty("height", height);
    }

    public void setSizeFull() {
        setWidth("100%");
        setHeight("100%");
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * What setVisible last set, as the terminal shows it (a subclass may give isVisible another meaning).
     */
    public final boolean isDisplayed() {
        return visible;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void ensureDebugId(final String debugID) {
        this.debugID = debugID;
    }

    public String getDebugID() {
        return debugID;
    }

    public void bindTerminalFunction(final String functionName) {
        terminalFunctions.add(functionName);
    }

    public List<String> getTerminalFunctions() {
        return Collections.unmodifiableList(terminalFunctions);
    }

    public void sendToNative(final JSONObject data) {
        nativeMessages.add(data);
    }

    public List<JSONObject> getNativeMessages() {
        return Collections.unmodifiableList(nativeMessages);
    }

    public <H extends EventHandler> HandlerRegistration addDomHandler(final H handler, final PDomEvent.Type<H> type) {
        return addHandler(type, handler);
    }

    public HandlerRegistration addNativeHandler(final PNativeHandler handler) {
        return addHandler(PNativeEvent.TYPE, handler);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected HandlerRegistration addHandler(final Event.Type type, final EventHandler handler) {
        if (handlers == null) handlers = new EventBus();
        return handlers.addHandler(type, handler);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void removeHandler(final Event.Type type, final EventHandler handler) {
        if (handlers != null) handlers.removeHandler(type, handler);
    }

    /**
     * Calls the handlers registered on this widget for the event's type (a click, a key, a new value...).
     */
    public void fireEvent(final Event<?> event) {
        if (handlers != null) handlers.fireEvent(event);
    }
}
