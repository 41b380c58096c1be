/*
 * Each test builds a user cache, feeds it engine messages through receive and then reads the
 * cache's view for ALICE. Messages are built with StructureProxy.create and their setters. receive
 * sets ALICE as the routing target and calls doFilter with a continuation that does nothing, so
 * the chain ends at the cache. The tests cover a market list after a cancelled channel request, a
 * position request registered twice and then cancelled, and a deleted security next to another of
 * its class.
 */
package com.ixvalio.webappsdk.services.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.ChannelID;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.MDRequestType;
import com.ixvalio.messages.fields.MarketID;
import com.ixvalio.messages.fields.PositionReqID;
import com.ixvalio.messages.fields.PositionRequestType;
import com.ixvalio.messages.fields.SLReqID;
import com.ixvalio.messages.fields.STCurrency;
import com.ixvalio.messages.fields.SecurityChangeAction;
import com.ixvalio.messages.fields.SecurityClassID;
import com.ixvalio.messages.fields.SecurityID;
import com.ixvalio.messages.fields.Status;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.impl.StructureProxy;
import com.ixvalio.messages.structures.Channel;
import com.ixvalio.messages.structures.Market;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketViewList;
import com.ixvalio.messages.structures.PositionReport;
import com.ixvalio.messages.structures.PositionRequestBatch;
import com.ixvalio.messages.structures.SecurityChangeNotification;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.SecurityList;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The user caches fed with engine messages through their filter, as the incoming chain hands them on.
 */
class CachesTest {

    /**
     * The same user is passed to the register calls and set as the target by receive, so the reads
     * for ALICE see what was fed.
     */
    private static final UserID ALICE = UserID.createUserID("U1");

    @Test
    void aMarketListStillUpdatesAfterAChannelWasCancelled() {
        final MarketCache cache = new MarketCache();
        final Channel channel = StructureProxy.create(Channel.class);
        channel.setChannelID(ChannelID.createChannelID("C1"));
        // The channel is registered under request R1, which the report below refers to.
        cache.registerMarket(ALICE, MDReqID.createMDReqID("R1"), channel);
        final MarketDataReport cancelled = StructureProxy.create(MarketDataReport.class);
        cancelled.setStatus(Status.OK());
        cancelled.setRequestType(MDRequestType.CMDR());
        cancelled.setMDReqID(MDReqID.createMDReqID("R1"));
        // A report with status OK, request type CMDR and the same MDReqID R1 is what the test name
        // calls the cancelled channel.
        receive(cache, cancelled);

        final Market market = STMessageFactory.newMarket(MarketID.createMarketID("M1"), ALICE);
        // The market carries the same channel object that was registered and then cancelled.
        market.setChannels(List.of(channel));
        final MarketViewList list = StructureProxy.create(MarketViewList.class);
        list.setMarkets(List.of(market));
        receive(cache, list);
        // The result is copied into a List so the comparison is by list equality, with exactly one
        // market expected.
        assertEquals(List.of(market), List.copyOf(cache.getMarkets(ALICE)));
    }

    @Test
    void aReplacedOrCancelledPositionRequestLeavesTheSecurityIndex() {
        final PositionCache cache = new PositionCache();
        // Both requests get the same custom fields from eurUsd and the same PositionReqID P1.
        final PositionRequestBatch first = eurUsd(StructureProxy.create(PositionRequestBatch.class));
        first.setPositionReqID(PositionReqID.createPositionReqID("P1"));
        cache.registerPositionRequest(ALICE, first);
        final PositionRequestBatch replacing = eurUsd(StructureProxy.create(PositionRequestBatch.class));
        replacing.setPositionReqID(PositionReqID.createPositionReqID("P1"));
        // Registering P1 a second time must replace the first request, not add a second one.
        cache.registerPositionRequest(ALICE, replacing);
        // Exactly the replacing request is expected; the first must be gone.
        assertEquals(List.of(replacing), List.copyOf(cache.getPositionRequestsOnSecurityID(ALICE)));

        // The report carries the same custom fields and ID P1, with status OK and the cancel
        // request type.
        final PositionReport cancelled = eurUsd(StructureProxy.create(PositionReport.class));
        cancelled.setStatus(Status.OK());
        cancelled.setRequestType(PositionRequestType.CancelPositionRequest());
        cancelled.setPositionReqID(PositionReqID.createPositionReqID("P1"));
        receive(cache, cancelled);
        // After the cancel, no request is left for ALICE.
        assertEquals(List.of(), List.copyOf(cache.getPositionRequestsOnSecurityID(ALICE)));
    }

    @Test
    void aDeletedSecurityLeavesTheOthersOfItsClass() {
        final SecurityCache cache = new SecurityCache();
        final SecurityList list = StructureProxy.create(SecurityList.class);
        list.setSLReqID(SLReqID.createSLReqID("SL_CACHE"));
        // Both securities are of class FX_SPOT, so they share one class entry.
        list.setSecurities(List.of(security("EURUSD"), security("GBPUSD")));
        receive(cache, list);

        final SecurityChangeNotification deleted = StructureProxy.create(SecurityChangeNotification.class);
        deleted.setSecurityChangeAction(SecurityChangeAction.DELETE());
        // The notification carries a new definition with the same ID and class, not the instance
        // held in the list.
        deleted.setSecurityDefinition(security("EURUSD"));
        receive(cache, deleted);
        // Only the GBPUSD instance from the list may remain for FX_SPOT.
        assertEquals(List.of(list.getSecurities().get(1)), cache.getSecurities(SecurityClassID.createSecurityClassID("FX_SPOT")));
    }

    private static void receive(final MessageFilterAdapter cache, final Message message) {
        message.getMessageRouting().setTargetSubID(ALICE);
        // The continuation ignores its argument, so nothing runs after the cache.
        cache.doFilter(message, next -> {});
    }

    /**
     * This is generic so that the same three custom fields go on requests and reports, and it
     * returns its argument for use in an expression.
     */
    private static <T extends StructureInterface> T eurUsd(final T message) {
        message.setCustomField("B", STCurrency.createSTCurrency("EUR"));
        message.setCustomField("T", STCurrency.createSTCurrency("USD"));
        message.setCustomField("VD", DateField.createDateField("20260320"));
        return message;
    }

    private static SecurityDefinition security(final String id) {
        // Every security built here has class FX_SPOT, and only the ID differs.
        final SecurityDefinition security = StructureProxy.create(SecurityDefinition.class);
        security.setSecurityID(SecurityID.createSecurityID(id));
        security.setSecurityClassID(SecurityClassID.createSecurityClassID("FX_SPOT"));
        return security;
    }
}
