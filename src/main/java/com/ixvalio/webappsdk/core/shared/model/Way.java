package com.ixvalio.webappsdk.core.shared.model;

import com.ixvalio.messages.fields.Side;

public enum Way {
    BID, OFFER;

    // BID maps to BUY for a market maker and to SELL otherwise; OFFER the other way round.
    public static Side getSide(Way way, boolean marketMaker) {
        if (way == null) return null;
        return ((way == BID) == marketMaker) ? Side.BUY() : Side.SELL();
    }

    /**
     * Ignores the market-maker flag: BID always gives SELL and OFFER gives BUY, matching getSide
     * with marketMaker false.
     */
    public static Side getReverseSide(Way way) {
        if (way == null) return null;
        return way == BID ? Side.SELL() : Side.BUY();
    }

    // Inverse of getSide for the same marketMaker flag.
    public static Way getWay(Side side, boolean marketMaker) {
        if (side == null) return null;
        return ((side == Side.BUY()) == marketMaker) ? BID : OFFER;
    }
}
