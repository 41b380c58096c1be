/*
 * Builds clickable icon widgets. Each one is an HTML widget whose markup is an icon span with a
 * style class, then an optional tooltip span, then an optional label span. Instances come only
 * from the static factories, three per icon class: bare, with a label, and with a label and a
 * tooltip. Click handlers given to an Icon are kept in its own collection. The Icon registers
 * itself once on the HTML widget and, on each click, passes a copy of the event with itself as
 * source to every handler. The style, visibility and data methods pass straight to that widget.
 */
package com.ixvalio.webappsdk.widgets.icons;

import java.util.Collection;
import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.HasPClickHandlers;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.webappsdk.factory.element.Element;

public class Icon implements IsPWidget, HasPClickHandlers, PClickHandler {

    private final PHTML w;
    /**
     * Null until the first addClickHandler call, so getClickHandlers returns null for an icon that
     * never had a handler. onClick is reached only after the collection exists, because the Icon
     * joins the widget's handlers in that same call.
     */
    protected ListenerCollection<PClickHandler> clickHandlers;

    /**
     * Style classes of the icon span; the three factories of the same icon each use one of these.
     */
    private static final String ARROW_DOWN2 = "icon-arrow-down2";
    private static final String ARROW_RIGHT3 = "icon-arrow-right3";
    private static final String ARROW_UP2 = "icon-arrow-up2";
    private static final String CANCEL = "icon-cancel";
    private static final String CLOCK = "icon-clock";
    private static final String CLOSE2 = "icon-close2";
    private static final String LIGHTNING = "icon-lightning";
    private static final String NEW = "icon-new";
    private static final String PENCIL2 = "icon-pencil2";
    private static final String PLUS = "icon-plus";
    private static final String RADIO_CHECKED = "icon-radio-checked";
    private static final String RADIO_UNCHECKED = "icon-radio-unchecked";
    private static final String REMOVE = "icon-remove";
    private static final String SEARCH = "icon-search";

    /**
     * The shorter constructors pass null for what they lack, so all markup is built in one place.
     */
    private Icon(final String iconData) {
        this(iconData, null, null);
    }
    private Icon(final String iconData, final String label) {
            this(iconData, label, null);
    }
    /**
     * Markup order is icon span, tooltip span, label span, and a null tooltip or label adds
     * nothing. Example: newPlus("Add") gives <span class=icon-plus></span><span
     * class="lbl">Add</span>. Every icon also gets the style name icon, whichever factory built
     * it.
     */
    private Icon(final String iconData, final String label, final String tooltip) {
        w = Element.newPHTML();
        final String t = (tooltip == null) ? "" : "<span class=\"tooltip\">" + tooltip + "</span>";
        final String lbl = (label == null) ? "" : "<span class=\"lbl\">" + label + "</span>";
        w.setHTML("<span class=" + iconData + "></span>" + t + lbl);
        w.addStyleName("icon");
    }

    @Override
    public HandlerRegistration addClickHandler(final PClickHandler clickHandler) {
        // Only the first call creates the collection and adds this Icon as the widget's click
        // handler. Without the null check, each further call would add the Icon again, and every
        // handler would then run once per registration on each click.
        if (clickHandlers == null) {
            clickHandlers = new ListenerCollection<PClickHandler>();
            w.addClickHandler(this);
        }
        clickHandlers.register(clickHandler);
        // Removing takes the handler out of the collection only; the Icon stays registered on the
        // widget, so a click with no handlers left reaches none.
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                clickHandlers.unregister(clickHandler);
            }
        };
    }

    @Override
    public void onClick(final PClickEvent event) {
        // Handlers get a new event whose source is this Icon rather than the inner widget, with
        // the click position and the widget's position and size copied over from the original.
        final PClickEvent ie = new PClickEvent(this);
        ie.setClientX(event.getClientX());
        ie.setClientY(event.getClientY());
        ie.setSourceAbsoluteLeft(event.getSourceAbsoluteLeft());
        ie.setSourceAbsoluteTop(event.getSourceAbsoluteTop());
        ie.setSourceOffsetHeight(event.getSourceOffsetHeight());
        ie.setSourceOffsetWidth(event.getSourceOffsetWidth());
        for (final PClickHandler clickHandler : clickHandlers) {
            clickHandler.onClick(ie);
        }
    }

    @Override
    public Collection<PClickHandler> getClickHandlers() {
        return clickHandlers;
    }

    @Override
    public PWidget asWidget() {
        return w;
    }

    /**
     * The icon style name added in the constructor can be removed here like any other.
     */
    public void addStyleName(final String styleName) {
        w.addStyleName(styleName);
    }

    public void removeStyleName(final String styleName) {
        w.removeStyleName(styleName);
    }

    public void setVisible(final boolean visible) {
        w.setVisible(visible);
    }

    public boolean hasStyleName(final String styleName) {
        return w.hasStyleName(styleName);
    }

    public void setData(final Object data) {
        w.setData(data);
    }

    /**
     * The one-argument form of each factory adds a label, and the two-argument form adds a label
     * and a tooltip.
     */
    public static Icon newArrowDown2() {
        return new Icon(ARROW_DOWN2);
    }

    public static Icon newArrowDown2(final String label) {
        return new Icon(ARROW_DOWN2, label);
    }

    public static Icon newArrowDown2(final String label, final String tooltip) {
        return new Icon(ARROW_DOWN2, label, tooltip);
    }

    public static Icon newArrowRight3() {
        return new Icon(ARROW_RIGHT3);
    }

    public static Icon newArrowRight3(final String label) {
        return new Icon(ARROW_RIGHT3, label);
    }

    public static Icon newArrowRight3(final String label, final String tooltip) {
        return new Icon(ARROW_RIGHT3, label, tooltip);
    }

    public static Icon newArrowUp2() {
        return new Icon(ARROW_UP2);
    }

    public static Icon newArrowUp2(final String label) {
        return new Icon(ARROW_UP2, label);
    }

    public static Icon newArrowUp2(final String label, final String tooltip) {
        return new Icon(ARROW_UP2, label, tooltip);
    }

    public static Icon newCancel() {
        return new Icon(CANCEL);
    }

    public static Icon newCancel(final String label) {
        return new Icon(CANCEL, label);
    }

    public static Icon newCancel(final String label, final String tooltip) {
        return new Icon(CANCEL, label, tooltip);
    }

    public static Icon newClock() {
        return new Icon(CLOCK);
    }

    public static Icon newClock(final String label) {
        return new Icon(CLOCK, label);
    }

    public static Icon newClock(final String label, final String tooltip) {
        return new Icon(CLOCK, label, tooltip);
    }

    public static Icon newClose2() {
        return new Icon(CLOSE2);
    }

    public static Icon newClose2(final String label) {
        return new Icon(CLOSE2, label);
    }

    public static Icon newClose2(final String label, final String tooltip) {
        return new Icon(CLOSE2, label, tooltip);
    }

    public static Icon newLightning() {
        return new Icon(LIGHTNING);
    }

    public static Icon newLightning(final String label) {
        return new Icon(LIGHTNING, label);
    }

    public static Icon newLightning(final String label, final String tooltip) {
        return new Icon(LIGHTNING, label, tooltip);
    }

    public static Icon newNew() {
        return new Icon(NEW);
    }

    public static Icon newNew(final String label) {
        return new Icon(NEW, label);
    }

    public static Icon newNew(final String label, final String tooltip) {
        return new Icon(NEW, label, tooltip);
    }

    public static Icon newPencil2() {
        return new Icon(PENCIL2);
    }

    public static Icon newPencil2(final String label) {
        return new Icon(PENCIL2, label);
    }

    public static Icon newPencil2(final String label, final String tooltip) {
        return new Icon(PENCIL2, label, tooltip);
    }

    public static Icon newPlus() {
        return new Icon(PLUS);
    }

    public static Icon newPlus(final String label) {
        return new Icon(PLUS, label);
    }

    public static Icon newPlus(final String label, final String tooltip) {
        return new Icon(PLUS, label, tooltip);
    }

    public static Icon newRadioChecked() {
        return new Icon(RADIO_CHECKED);
    }

    public static Icon newRadioChecked(final String label) {
        return new Icon(RADIO_CHECKED, label);
    }

    public static Icon newRadioChecked(final String label, final String tooltip) {
        return new Icon(RADIO_CHECKED, label, tooltip);
    }

    public static Icon newRadioUnchecked() {
        return new Icon(RADIO_UNCHECKED);
    }

    public static Icon newRadioUnchecked(final String label) {
        return new Icon(RADIO_UNCHECKED, label);
    }

    public static Icon newRadioUnchecked(final String label, final String tooltip) {
        return new Icon(RADIO_UNCHECKED, label, tooltip);
    }

    public static Icon newRemove() {
        return new Icon(REMOVE);
    }

    public static Icon newRemove(final String label) {
        return new Icon(REMOVE, label);
    }

    public static Icon newRemove(final String label, final String tooltip) {
        return new Icon(REMOVE, label, tooltip);
    }

    public static Icon newSearch() {
        return new Icon(SEARCH);
    }

    public static Icon newSearch(final String label) {
        return new Icon(SEARCH, label);
    }

    public static Icon newSearch(final String label, final String tooltip) {
        return new Icon(SEARCH, label, tooltip);
    }
}
