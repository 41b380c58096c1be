/*
 * Marks a widget with exactly one of the up, down or stable CSS classes by comparing two prices,
 * or clears all three when either price is missing.
 */
package com.ixvalio.webappsdk.core.client.tools;

import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.messages.fields.Price;

public class MovingDirectionStyler {

    private static final String STYLE_UP = "up";
    private static final String STYLE_DOWN = "down";
    private static final String STYLE_STABLE = "stable";

    /**
     * When upIsGood is true a rise gives up; when it is false the mapping is inverted, so a rise
     * gives down and a fall gives up; equal prices give stable either way. Example: previous 10,
     * current 12, upIsGood false gives down.
     */
    public static PWidget style(final PWidget w, final Price previous, final Price current, final boolean upIsGood) {
        if ((current == null) || (previous == null)) {
            w.removeStyleName(STYLE_UP);
            w.removeStyleName(STYLE_DOWN);
            w.removeStyleName(STYLE_STABLE);
        } else {
            if (upIsGood) {
                if (current.greaterThan(previous)) {
                    w.addStyleName(STYLE_UP);
                    w.removeStyleName(STYLE_DOWN);
                    w.removeStyleName(STYLE_STABLE);
                } else if (current.lesserThan(previous)) {
                    w.addStyleName(STYLE_DOWN);
                    w.removeStyleName(STYLE_UP);
                    w.removeStyleName(STYLE_STABLE);
                } else {
                    w.addStyleName(STYLE_STABLE);
                    w.removeStyleName(STYLE_UP);
                    w.removeStyleName(STYLE_DOWN);
                }
            } else {
                if (current.greaterThan(previous)) {
                    w.addStyleName(STYLE_DOWN);
                    w.removeStyleName(STYLE_UP);
                    w.removeStyleName(STYLE_STABLE);
                } else if (current.lesserThan(previous)) {
                    w.addStyleName(STYLE_UP);
                    w.removeStyleName(STYLE_DOWN);
                    w.removeStyleName(STYLE_STABLE);
                } else {
                    w.addStyleName(STYLE_STABLE);
                    w.removeStyleName(STYLE_UP);
                    w.removeStyleName(STYLE_DOWN);
                }
            }

        }
        // Returns the same widget, so calls can be chained.
        return w;
    }

}
