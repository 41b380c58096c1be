/*
 * Collects notify settings in fields through chainable setters and copies them into one JSONObject
 * that the instance keeps; buildOptions fills it and returns it, and getObject hands out that same
 * object, so keys written through getObject stay until a later buildOptions overwrites them.
 */
package com.ixvalio.webappsdk.widgets.pnotify;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Option class is the basement for configuring the notify properly. lot of options are possible to shaper the notify.
 * see doc available on the PNotify website
 *
 */
public class PinesNotifyOptions {

    protected Integer delay;
    protected String innerHTML;
    protected String title;

    protected Boolean stickHover;
    protected Boolean closerHover;
    protected String addclass;

    protected PinesNotifyType levelType;
    protected PinesNotifyStack stackType;

    /**
     * Created once per instance and reused by every buildOptions call, which writes into it rather
     * than building a new object.
     */
    private final JSONObject object = new JSONObject();

    /**
     * history is always false; in org.json, putting a null value removes the key, so an unset
     * title, text, class, delay or hover flag leaves no key.
     */
    public JSONObject buildOptions() throws JSONException {
        object.put("history", false);
        object.put("title", title);
        object.put("text", innerHTML);
        object.put("addclass", addclass);
        object.put("delay", delay);
        // A null type or stack skips the put, so a key from an earlier build stays as it was.
        if (levelType != null)
            object.put("type", levelType.type);
        if (stackType != null)
            object.put("stack", stackType.type);
        object.put("stickHover", stickHover);
        object.put("closerHover", closerHover);
        return object;
    }

    public PinesNotifyOptions withDelay(final int d) {
        delay = d;
        return this;
    }

    public PinesNotifyOptions setInnerHTML(final String html) {
        innerHTML = html;
        return this;
    }

    public PinesNotifyOptions withType(final PinesNotifyType typeLevel) {
        levelType = typeLevel;
        return this;
    }

    public PinesNotifyOptions withStack(final PinesNotifyStack typeStack) {
        stackType = typeStack;
        return this;
    }

    public void setStickHover(final boolean stickHover) {
        this.stickHover = stickHover;
    }

    public void setCloserHover(final boolean closerHover) {
        this.closerHover = closerHover;
    }

    public Integer getDelay() {
        return delay;
    }

    public String getInnerHTML() {
        return innerHTML;
    }

    /**
     * Unboxes the Boolean, so it throws NullPointerException until setStickHover has been called;
     * isCloserHover behaves the same way.
     */
    public boolean isStickHover() {
        return stickHover;
    }

    public boolean isCloserHover() {
        return closerHover;
    }

    public PinesNotifyType getLevelType() {
        return levelType;
    }

    public PinesNotifyStack getStackType() {
        return stackType;
    }

    public String getTitle() {
        return title;
    }

    public PinesNotifyOptions setTitle(final String title) {
        this.title = title;
        return this;
    }

    public String getAddclass() {
        return addclass;
    }

    public PinesNotifyOptions setAddclass(final String addclass) {
        this.addclass = addclass;
        return this;
    }

    public JSONObject getObject() {
        return object;
    }

    /**
     * define the different kind of notify available. this value is sent as the notify type.
     *
     */
    public static enum PinesNotifyType {
        /**
         * The lowercase string in type, not the constant name, goes under the type key.
         */
        INFO("info"), SUCCESS("success"), ERROR("error");

        final String type;

        PinesNotifyType(final String type) {
            this.type = type;
        }
    }

    /**
     * define the stack behaviour of the notify.
     *
     */
    public static enum PinesNotifyStack {
        /**
         * Each constant carries the string buildOptions puts under stack; BOTTOM maps to
         * stack_bar_bottom.
         */
        TOP_LEFT("stack_topleft"), BOTTOM_LEFT("stack_bottomleft"), BAR_TOP("stack_bar_top"), BOTTOM("stack_bar_bottom"), BOTTOM_RIGHT("stack_bottomright");

        public final String type;

        PinesNotifyStack(final String type) {
            this.type = type;
        }
    }
}
