/*
 * Builds a Bootstrap-styled collapsible accordion as a server-side PonySDK element, where each
 * group pairs a heading with a collapsible body div. Groups are added only through addGroup or the
 * three-argument add, because the inherited single-widget add methods throw. The element is bound
 * to the client-side bindAccordion function, and native events carrying a boolean shown flag are
 * cached and forwarded to registered show/hide handlers. hide and toggle queue deferred jQuery
 * collapse calls against a group's element id.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BAccordion extends PElement implements PNativeHandler, BHasShowHideHandlers {

    private static final Logger log = LoggerFactory.getLogger(BAccordion.class);
    /**
     * JSON key read from each native event; if the client sends no boolean under this name, the
     * event is logged and dropped.
     */
    private static final String SHOWN_KEY = "shown";

    /**
     * DOM id of the accordion root; each header built by the label variant of addGroup uses "#"
     * plus this id as its data-parent.
     */
    private final String id;
    private final List<BShowHideHandler> handlers = new ArrayList<>();

    /**
     * Last state reported by the browser; it starts false, so hide does nothing until some event
     * has set it to true.
     */
    private boolean shown = false;

    public BAccordion(final String id) {
        super("div");

        this.id = id;

        BStyle.ACCORDION.attachStyle(this);
        // Ties this element to the client-side bindAccordion function; onNativeEvent assumes the
        // events it receives carry the shown key.
        bindTerminalFunction("bindAccordion");

        // The accordion handles its own native events, so the cached state and the handler
        // notification both live in this class.
        addNativeHandler(this);

        // This id must match the "#"+id value placed in data-parent on group headers.
        setAttribute("id", id);
    }

    /**
     * Add a group with the specified group id to the accordion
     */
    public BAccordion addGroup(String groupID, String label, PWidget widget) {
        // Builds group > heading > anchor and group > body (collapse) > inner > widget. The
        // anchor's data-target is "#"+groupID, the same id given to the body, so groupID must be
        // unique on the page and usable in an id selector.
        final PElement group = new PElement("div");
        BStyle.ACCORDION_GROUP.attachStyle(group);

        final PElement headerCollapse = new PElement("div");
        BStyle.ACCORDION_HEADING.attachStyle(headerCollapse);

        final PElement header = new PElement("a");
        BStyle.ACCORDION_TOOGLE.attachStyle(header);
        BData.TOGGLE_COLLAPSE.attachData(header);
        header.setInnerText(label);
        header.setAttribute("data-parent", "#" + id);
        header.setAttribute("data-target", "#" + groupID);

        final PElement bodyCollapse = new PElement("div");
        bodyCollapse.setAttribute("id", groupID);
        BStyle.ACCORDION_BODY.attachStyle(bodyCollapse);
        BStyle.COLLAPSE.attachStyle(bodyCollapse);

        final PElement accordionInner = new PElement("div");
        BStyle.ACCORDION_INNER.attachStyle(accordionInner);

        // The group is attached with super.add because this class's own add(PWidget) always
        // throws.
        super.add(group);
        group.add(headerCollapse);
        group.add(bodyCollapse);

        headerCollapse.add(header);
        bodyCollapse.add(accordionInner);
        accordionInner.add(widget);

        return this;
    }

    /**
     * Add a group with the specified group id to the accordion
     */
    public BAccordion addGroup(String groupID, PWidget header, PWidget widget) {
        // Same structure as the label variant, but the caller supplies the header widget. No
        // anchor with data-target or data-parent is created here, so any toggling has to come from
        // the header widget itself.
        final PElement group = new PElement("div");
        BStyle.ACCORDION_GROUP.attachStyle(group);

        final PElement headerCollapse = new PElement("div");
        BStyle.ACCORDION_HEADING.attachStyle(headerCollapse);

        final PElement bodyCollapse = new PElement("div");
        bodyCollapse.setAttribute("id", groupID);
        BStyle.ACCORDION_BODY.attachStyle(bodyCollapse);
        BStyle.COLLAPSE.attachStyle(bodyCollapse);

        final PElement accordionInner = new PElement("div");
        BStyle.ACCORDION_INNER.attachStyle(accordionInner);

        super.add(group);
        group.add(headerCollapse);
        group.add(bodyCollapse);

        headerCollapse.add(header);
        bodyCollapse.add(accordionInner);
        accordionInner.add(widget);

        return this;
    }

    /**
     * Not supported
     */
    @Override
    @Deprecated
    public void add(IsPWidget w) {
        // Throws on every call; children can only arrive through the group builders, which use
        // super.add.
        throw new RuntimeException("Method not supported, use add(String groupID, PWidget header, PWidget content) instead");
    }

    /**
     * Not supported
     */
    @Override
    @Deprecated
    public void add(PWidget child) {
        throw new RuntimeException("Method not supported, use add(String groupID, PWidget header, PWidget content) instead");
    }

    /**
     * Add a group with the specified group id to the accordion
     */
    public BAccordion add(String groupID, PWidget header, PWidget widget) {
        // Unlike addGroup, this variant appends the heading and the body directly to the
        // accordion, with no wrapping group div.
        final PElement headerCollapse = new PElement("div");
        BStyle.ACCORDION_HEADING.attachStyle(headerCollapse);

        final PElement bodyCollapse = new PElement("div");
        bodyCollapse.setAttribute("id", groupID);
        BStyle.ACCORDION_BODY.attachStyle(bodyCollapse);
        BStyle.COLLAPSE.attachStyle(bodyCollapse);

        final PElement accordionInner = new PElement("div");
        BStyle.ACCORDION_INNER.attachStyle(accordionInner);

        super.add(headerCollapse);
        super.add(bodyCollapse);

        headerCollapse.add(header);
        bodyCollapse.add(accordionInner);
        accordionInner.add(widget);

        return this;
    }

    /**
     * Returns early unless the last browser event reported shown, so a hide requested before any
     * event is dropped. The script is deferred with zero delay, and groupID is concatenated into
     * the jQuery selector as is.
     */
    public void hide(final String groupID) {
        if (!shown)
            return;

        PScript.get().executeDeffered("$('#" + groupID + "').collapse('hide')", 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Unlike hide, toggle ignores the cached shown flag and always queues the script.
     */
    public void toggle(final String groupID) {
        PScript.get().executeDeffered("$('#" + groupID + "').collapse('toggle')", 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public void addShowHideHandler(BShowHideHandler h) {
        handlers.add(h);
    }

    @Override
    public void onNativeEvent(PNativeEvent event) {
        try {
            // getBoolean throws JSONException when the key is missing or is not a boolean. In that
            // case shown keeps its previous value and no handler runs.
            shown = event.getJsonObject().getBoolean(SHOWN_KEY);
            notifyHandlers();
        } catch (JSONException e) {
            log.error("Cannot process browser event ", e);
        }
    }

    private void notifyHandlers() {
        // Handlers run in registration order, all receiving onShown if the flag is true and
        // onHidden otherwise. This happens on every event, even when the state is unchanged.
        for (final BShowHideHandler handler : handlers)
            if (shown)
                handler.onShown(this);
            else
                handler.onHidden(this);
    }
}
