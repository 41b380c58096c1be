/*
 * Lists the CSS class names used by the bootstrap widgets. Each constant holds its literal class
 * string, grouped by component: buttons, dropdowns, labels, badges, grid spans and offsets 1 to
 * 12, alerts, modals, navs, tabs, accordions, collapse and a few utilities. A constant applies its
 * string to a PWidget in one of three ways: add it beside the existing classes, remove it, or set
 * it as the style name. Widgets read the string through getName when they manage classes
 * themselves.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PWidget;

public enum BStyle {

    //Buttons
    BTN("btn"),
    BTN_PRIMARY("btn-primary"),
    BTN_INFO("btn-info"),
    BTN_SUCCESS("btn-success"),
    BTN_WARNING("btn-warning"),
    BTN_DANGER("btn-danger"),
    BTN_INVERSE("btn-inverse"),
    BTN_LINK("btn-link"),
    BTN_LARGE("btn-large"),
    BTN_SMALL("btn-small"),
    BTN_DEFAULT("btn-default"),
    BTN_MINI("btn-mini"),
    BTN_GROUP("btn-group"),

    //Dropdown
    DROPDOWN("dropdown"),
    DROPUP("dropup"),
    DROPDOWN_MENU("dropdown-menu"),
    DROPDOWN_TOGGLE("dropdown-toggle"),
    DIVIDER("divider"),
    CARET("caret"),
    CLEARFIX("clearfix"),

    //Labels
    LABEL("label"),
    LABEL_SUCCESS("label-success"),
    LABEL_WARNING("label-warning"),
    LABEL_IMPORTANT("label-important"),
    LABEL_INFO("label-info"),
    LABEL_INVERSE("label-inverse"),

    //Badges
    BADGE("badge"),
    BADGE_SUCCESS("badge-success"),
    BADGE_WARNING("badge-warning"),
    BADGE_IMPORTANT("badge-important"),
    BADGE_INFO("badge-info"),
    BADGE_INVERSE("badge-inverse"),

    //Grid
    ROW("row"),
    ROW_FLUID("row-fluid"),
    SPAN1("span1"),
    SPAN2("span2"),
    SPAN3("span3"),
    SPAN4("span4"),
    SPAN5("span5"),
    SPAN6("span6"),
    SPAN7("span7"),
    SPAN8("span8"),
    SPAN9("span9"),
    SPAN10("span10"),
    SPAN11("span11"),
    SPAN12("span12"),
    OFFSET1("offset1"),
    OFFSET2("offset2"),
    OFFSET3("offset3"),
    OFFSET4("offset4"),
    OFFSET5("offset5"),
    OFFSET6("offset6"),
    OFFSET7("offset7"),
    OFFSET8("offset8"),
    OFFSET9("offset9"),
    OFFSET10("offset10"),
    OFFSET11("offset11"),
    OFFSET12("offset12"),

    //Alerts
    ALERT("alert"),
    ALERT_ERROR("alert-error"),
    ALERT_SUCCESS("alert-success"),
    ALERT_INFO("alert-info"),
    ALERT_BLOCK("alert-block"),

    //Close
    CLOSE("close"),

    //Modal
    MODAL("modal"),
    MODAL_HEADER("modal-header"),
    MODAL_BODY("modal-body"),
    MODAL_FOOTER("modal-footer"),

    //Misc
    HIDE("hide"),
    FADE("fade"),

    //Nav
    NAV("nav"),
    /**
     * The class string is the plural "nav-tabs", though the constant is NAV_TAB.
     */
    NAV_TAB("nav-tabs"),
    NAV_PILLS("nav-pills"),
    NAV_LIST("nav-list"),
    NAV_STACKED("nav-stacked"),
    NAV_HEADER("nav-header"),

    //Tabbable
    TAB_PANE("tab-pane"),
    TAB_CONTENT("tab-content"),
    TABBABLE("tabbable"),
    /**
     * Emits "tabs-below". BTabbableNavTab reads this string through getName and compares it to the
     * one it stored, so changing the string changes that widget's behaviour too.
     */
    TAB_BELLOW("tabs-below"),
    TAB_LEFT("tabs-left"),
    TAB_RIGHT("tabs-right"),

    //Utilities
    PULL_RIGHT("pull-right"),
    PULL_LEFT("pull-left"),

    //Accordion
    ACCORDION("accordion"),
    ACCORDION_GROUP("accordion-group"),
    ACCORDION_HEADING("accordion-heading"),
    /**
     * Emits "accordion-toggle".
     */
    ACCORDION_TOOGLE("accordion-toggle"),
    ACCORDION_BODY("accordion-body"),
    ACCORDION_INNER("accordion-inner"),

    //Collapse
    COLLAPSE("collapse"),
    IN("in"),

    ACTIVE("active"),

    CONTAINER("container"),
    CONTAINER_FLUID("container-fluid"),

    TEXT_CENTER("text-center"),

    WELL("well");

    /**
     * The exact class string, not the enum's name(). BTN_PRIMARY.getName() is "btn-primary", while
     * name() is "BTN_PRIMARY".
     */
    private final String name;

    BStyle(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds the class beside any classes the widget already has. Repeated attachStyle calls with
     * different constants therefore accumulate.
     */
    public void attachStyle(final PWidget w) {
        w.addStyleName(name);
    }

    public void detachStyle(final PWidget w) {
        w.removeStyleName(name);
    }

    /**
     * Unlike attachStyle, this sets the widget's style name to this single value instead of adding
     * to it.
     */
    public void setStyle(final PWidget w) {
        w.setStyleName(name);
    }
}
