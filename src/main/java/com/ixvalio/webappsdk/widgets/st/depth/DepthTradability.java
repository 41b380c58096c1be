/*
 * Per-row tradability state that turns a snapshot into a style class for each side. Each update
 * cycle calls computeTradability, reads the current and last style names, then calls
 * storeTradability, so the last value always comes from the previous cycle.
 */
package com.ixvalio.webappsdk.widgets.st.depth;

import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.MarketDataSnapshot;

public class DepthTradability {

    protected Object lastTradability;
    protected Object currentTradability;

    public static final String STYLE_OFF = "trade-off";
    protected static final String STYLE_BID_ON = "trade-bid-on";
    protected static final String STYLE_BID_REF = "trade-bid-ref";
    protected static final String STYLE_OFFER_ON = "trade-offer-on";
    protected static final String STYLE_OFFER_REF = "trade-offer-ref";

    protected void init() {
        lastTradability = Boolean.FALSE;
        currentTradability = Boolean.FALSE;
    }

    public void computeTradability(MarketDataSnapshot mds) {
        // Tradable exactly when a snapshot is present. The shared Boolean constants are stored so
        // that the identity comparisons below hold.
        currentTradability = mds == null ? Boolean.FALSE : Boolean.TRUE;
    }

    public boolean hasTradabilityChanged() {
        if (currentTradability != lastTradability) {
            return true;
        } else {
            return false;
        }
    }

    public void storeTradability() {
        lastTradability = currentTradability;
    }

    protected String getStyleName(Object tradability, Side side) {
        // Anything but Boolean.TRUE, including the null held before any value is stored, maps to
        // trade-off. When tradable, a side identical to Side.BUY() maps to trade-bid-on and any
        // other side to trade-offer-on.
        if (tradability != Boolean.TRUE) {
            return STYLE_OFF;
        } else {
            return side == Side.BUY() ? STYLE_BID_ON : STYLE_OFFER_ON;
        }
    }

    public String getCurrentStyleName(Side side) {
        return getStyleName(currentTradability, side);
    }

    public String getLastStyleName(Side side) {
        return getStyleName(lastTradability, side);
    }

    public boolean isCurrentTradability() {
        if (currentTradability == Boolean.TRUE) {
            return true;
        } else {
            return false;
        }
    }

    public Object getlastTradability() {
        return lastTradability;
    }

}
