/*
 * Hands out string identifiers for every message ID type the builders need. Each method joins one
 * process-wide prefix to the next value of a single shared atomic counter and wraps the result in
 * the matching field type. As a result, IDs are distinct across all types within one run. All
 * members are static, so no instance is needed.
 */
package com.ixvalio.webappsdk.core.shared.message;

import com.ixvalio.messages.fields.AdministrativeMessageID;
import com.ixvalio.messages.fields.ClientConversationID;
import com.ixvalio.messages.fields.ClientOrderID;
import com.ixvalio.messages.fields.ClientRFQID;
import com.ixvalio.messages.fields.ClientStrategyID;
import com.ixvalio.messages.fields.LogonRequestID;
import com.ixvalio.messages.fields.LogoutRequestID;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.MVCReqID;
import com.ixvalio.messages.fields.MVLReqID;
import com.ixvalio.messages.fields.MarketID;
import com.ixvalio.messages.fields.OLReqID;
import com.ixvalio.messages.fields.OrderActionID;
import com.ixvalio.messages.fields.PLReqID;
import com.ixvalio.messages.fields.PositionReqID;
import com.ixvalio.messages.fields.RFQID;
import com.ixvalio.messages.fields.RFQLReqID;
import com.ixvalio.messages.fields.RPCRequestID;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.StrLReqID;
import com.ixvalio.messages.fields.StrategyID;
import com.ixvalio.messages.fields.TLReqID;
import com.ixvalio.messages.fields.TSLReqID;

import java.util.concurrent.atomic.AtomicLong;

public class IDGenerator {

    /**
     * The prefix is fixed when the class loads, as the current time in milliseconds followed by a
     * dash. IDs from a restarted process therefore differ in their prefix even though the counter
     * starts again from zero.
     */
    private static final String START = System.currentTimeMillis() + "-";

    /**
     * One counter serves every ID type, so numbers interleave. For example, nextMDReqID returns
     * "<START>1" and a following nextClientOrderID returns "<START>2", leaving gaps within each
     * type. incrementAndGet is atomic, so concurrent callers never share a number, and the first
     * value issued is 1.
     */
    private static AtomicLong counter = new AtomicLong();

    public static MDReqID nextMDReqID() {
        // Like every method here, this consumes one counter value per call, even if the caller
        // discards the ID.
        return MDReqID.createMDReqID(START + counter.incrementAndGet());
    }

    public static SecurityID nextSecurityID() {
        return SecurityID.createSecurityID(START + counter.incrementAndGet());
    }

    public static ClientOrderID nextClientOrderID() {
        // DefaultMessageBuilder.newNewOrderSingle uses this to stamp each new order.
        return ClientOrderID.createClientOrderID(START + counter.incrementAndGet());
    }

    public static MVLReqID nextMVLReqID() {
        return MVLReqID.createMVLReqID(START + counter.incrementAndGet());
    }

    public static MVCReqID nextMVCReqID() {
        return MVCReqID.createMVCReqID(START + counter.incrementAndGet());
    }

    public static LogoutRequestID nextLogoutRequestID() {
        return LogoutRequestID.createLogoutRequestID(START + counter.incrementAndGet());
    }

    public static LogonRequestID nextLogonRequestID() {
        // The two logon overloads that do not receive an ID from their caller draw it from here.
        return LogonRequestID.createLogonRequestID(START + counter.incrementAndGet());
    }

    public static PLReqID nextPLReqID() {
        return PLReqID.createPLReqID(START + counter.incrementAndGet());
    }

    public static AdministrativeMessageID nextAdministrativeMessageID() {
        return AdministrativeMessageID.createAdministrativeMessageID(START + counter.incrementAndGet());
    }

    public static RFQID nextRFQID() {
        return RFQID.createRFQID(START + counter.incrementAndGet());
    }

    public static ClientRFQID nextClientRFQID() {
        return ClientRFQID.createClientRFQID(START + counter.incrementAndGet());
    }

    public static OrderActionID nextOrderActionID() {
        return OrderActionID.createOrderActionID(START + counter.incrementAndGet());
    }

    public static RFQLReqID nextRFQLReqID() {
        return RFQLReqID.createRFQLReqID(START + counter.incrementAndGet());
    }

    public static StrategyID nextStrategyID() {
        return StrategyID.createStrategyID(START + counter.incrementAndGet());
    }

    public static ClientStrategyID nextClientStrategyID() {
        return ClientStrategyID.createClientStrategyID(START + counter.incrementAndGet());
    }

    public static StrLReqID nextStrLReqID() {
        return StrLReqID.createStrLReqID(START + counter.incrementAndGet());
    }

    public static TLReqID nextTLReqID() {
        return TLReqID.createTLReqID(START + counter.incrementAndGet());
    }

    public static OLReqID nextOLReqID() {
        return OLReqID.createOLReqID(START + counter.incrementAndGet());
    }

    public static PositionReqID nextPositionReqID() {
        return PositionReqID.createPositionReqID(START + counter.incrementAndGet());
    }

    public static ClientConversationID nextClientConversationID() {
        return ClientConversationID.createClientConversationID(START + counter.incrementAndGet());
    }

    public static MarketID nextMarketID() {
        // DefaultMessageBuilder.newMarket calls this once for each market it creates.
        return MarketID.createMarketID(START + counter.incrementAndGet());
    }

    public static RPCRequestID nextRPCRequestID() {
        return RPCRequestID.createRPCRequestID(START + counter.incrementAndGet());
    }

    public static TSLReqID nextTSLReqID() {
        // Any new ID type should reuse START and the shared counter, so that it stays unique
        // against all the others.
        return TSLReqID.createTSLReqID(START + counter.incrementAndGet());
    }

}
