/*
 * A two-value range slider built on an input element. The constructor writes the bounds and the
 * starting pair as data-slider attributes, then hands the element to JavascriptBinder under the
 * name bindSlider. When the browser sends a native event, its "value" array replaces inf and sup,
 * and every registered change handler is then called. The chainable setters only rewrite
 * attributes and return this. Showing and hiding run a deferred jQuery script on the element whose
 * id is sliderID.
 */
package com.ixvalio.webappsdk.widgets.bootstrap;

import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PChangeHandler;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;
import com.ixvalio.webappsdk.core.client.javascript.JavascriptBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BSlider extends PElement implements PNativeHandler {

    private static final Logger log = LoggerFactory.getLogger(BSlider.class);

    private int inf;
    private int sup;
    private final List<PChangeHandler> handlers = new ArrayList<>();
    /**
     * Built as "slider" plus the widget ID, so widget 42 gives "slider42". This is written as
     * data-slider-id, and it is the id the show/hide scripts target. The input's own id attribute
     * is the bare number.
     */
    private final String sliderID = new StringBuilder("slider").append(getID()).toString();

    public BSlider(final int inf, final int sup, final int currentInf, final int currentSup) {
        super("input");
        this.inf = inf;
        this.sup = sup;
        // Registers this widget as its own native handler, so browser events reach onNativeEvent.
        addNativeHandler(this);
        setAttribute("id", String.valueOf(getID()));
        setAttribute("data-slider-id", sliderID);
        setAttribute("data-slider-min", String.valueOf(inf));
        setAttribute("data-slider-max", String.valueOf(sup));
        // The starting value is written as an array literal: currentInf 10 and currentSup 80 give
        // "[10,80]".
        setAttribute("data-slider-value", "[" + currentInf + "," + currentSup + "]");
        JavascriptBinder.bind(this, "bindSlider");
    }

    @Override
    public void setVisible(final boolean visible) {
        // super.setVisible acts on the input itself, while the deferred script shows or hides the
        // separate element with id sliderID.
        super.setVisible(visible);
        if (visible) {
            PScript.get().executeDeffered(new StringBuilder("$('#").append(sliderID).append("').show()").toString(), 0, TimeUnit.MILLISECONDS);
        } else {
            PScript.get().executeDeffered(new StringBuilder("$('#").append(sliderID).append("').hide()").toString(), 0, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onNativeEvent(final PNativeEvent event) {
        try {
            final JSONObject jsonObject = event.getJsonObject();
            // Expects an event such as {"value":[10,80]}, which sets inf to 10 and sup to 80. A
            // missing key or a non-int entry throws JSONException, which is logged, and then no
            // handler is called. If only index 1 fails, inf has already been overwritten.
            final JSONArray jsonArray = jsonObject.getJSONArray("value");
            inf = jsonArray.getInt(0);
            sup = jsonArray.getInt(1);
            fireOnChange();
        } catch (final JSONException e) {
            log.error("Cannot read native event", e);
        }
    }

    private void fireOnChange() {
        // One event object is shared by all handlers, which are called in the order they were
        // added.
        final PChangeEvent event = new PChangeEvent(this);
        for (final PChangeHandler handler : handlers) {
            handler.onChange(event);
        }
    }

    /**
     * Only the attribute changes; inf, and so getInf, keep their old values. The same holds for
     * setMax.
     */
    public BSlider setMin(final int min) {
        setAttribute("data-slider-min", String.valueOf(min));
        return this;
    }

    public BSlider setMax(final int max) {
        setAttribute("data-slider-max", String.valueOf(max));
        return this;
    }

    public BSlider setStep(final int step) {
        setAttribute("data-slider-step", String.valueOf(step));
        return this;
    }

    public BSlider setVerticalHorientation() {
        setAttribute("data-slider-orientation", "vertical");
        return this;
    }

    public BSlider setHorizontalHorientation() {
        setAttribute("data-slider-orientation", "horizontal");
        return this;
    }

    public BSlider showTooltip() {
        setAttribute("data-slider-tooltip", "show");
        return this;
    }

    public BSlider hideTooltip() {
        setAttribute("data-slider-tooltip", "hide");
        return this;
    }

    /**
     * The list does not check for duplicates, so a handler added twice is called twice on each
     * change.
     */
    public void addChangeHandler(final PChangeHandler handler) {
        handlers.add(handler);
    }

    /**
     * Returns the value from the constructor or from the latest native event that parsed.
     */
    public int getInf() {
        return inf;
    }

    public int getSup() {
        return sup;
    }

}
