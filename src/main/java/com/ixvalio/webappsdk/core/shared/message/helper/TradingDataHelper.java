/*
 * Stateless static conversions for trading messages: an ExecutionReport is copied into an Order
 * and an Order back into an ExecutionReport, an RFQReport is merged into a RequestForQuote, an
 * RFQ's side is inferred from its bids, and a best price is picked from a market data snapshot. No
 * method keeps state between calls.
 */
package com.ixvalio.webappsdk.core.shared.message.helper;

import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Side;
import com.ixvalio.messages.structures.ExecutionReport;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.RequestForQuote;
import com.ixvalio.messages.structures.User;
import com.ixvalio.webappsdk.core.shared.model.RFQ;

import java.util.List;

public class TradingDataHelper {

	public static Order fromER(ExecutionReport er) {
		Order ret = STMessageFactory.newOrder(er.getOrderID());
		ret.setSecurityDefinition(er.getSecurityDefinition());
		ret.setOrigClientOrderID(er.getOrigClOrdID());
		ret.setClientOrderID(er.getClOrdID());
		ret.setOrdStatus(er.getOrdStatus());
		ret.setSide(er.getSide());
		ret.setLastPx(er.getLastPx());
		ret.setPrice(er.getPrice());
		ret.setQuantity(er.getOrderQty());
		ret.setCumulatedQuantity(er.getCumQty());
		ret.setLastShares(er.getLastShares());
		ret.setOrdType(er.getOrdType());
		ret.setTimeInForce(er.getTimeInForce());
		ret.setTimeStamp(er.getOrderTimeStamp());
		ret.setTransactTimeStamp(er.getTransactTimeStamp());
		ret.setCounterpart(er.getCounterpart());
		// The raw expire timestamp is wrapped in an absolute date here, and fromOrder unwraps it
		// again with getValue.
		ret.setExpireTimeStamp(STMessageFactory.newAbsoluteDate(er.getExpireTimeStamp(), null));
		ret.setStopPrice(er.getStopPx());
		ret.setLeavesQuantity(er.getLeavesQty());
		ret.setStrategyID(er.getStrategyID());
		ret.setTriggerPriceType(er.getTriggerPriceType());
		ret.setOrchestrationParentID(er.getOrchestrationParentID());

		// Only the owner ID travels in the report, so the owner is rebuilt as a user holding that
		// ID with a null second argument.
		User user = STMessageFactory.newUser(er.getOwnerID(), null);
		ret.setOwner(user);
		ret.setReason(er.getReason());
		ret.copyCustomFieldsFrom(er);
		return ret;
	}

	public static ExecutionReport fromOrder(Order o) {
		ExecutionReport er = STMessageFactory.newExecutionReport();
		er.setOrderID(o.getOrderID());
		er.setSecurityDefinition(o.getSecurityDefinition());
		er.setOrigClOrdID(o.getOrigClientOrderID());
		er.setClOrdID(o.getClientOrderID());
		er.setOrdStatus(o.getOrdStatus());
		er.setSide(o.getSide());
		er.setLastPx(o.getLastPx());
		er.setPrice(o.getPrice());
		er.setOrderQty(o.getQuantity());
		er.setCumQty(o.getCumulatedQuantity());
		er.setLastShares(o.getLastShares());
		er.setOrdType(o.getOrdType());
		er.setTimeInForce(o.getTimeInForce());
		er.setOrderTimeStamp(o.getTimeStamp());
		er.setTransactTimeStamp(o.getTransactTimeStamp());
		er.setCounterpart(o.getCounterpart());
		er.setStopPx(o.getStopPrice());
		er.setLeavesQty(o.getLeavesQuantity());
		er.setStrategyID(o.getStrategyID());
		er.setTriggerPriceType(o.getTriggerPriceType());
		er.setOrchestrationParentID(o.getOrchestrationParentID());
		er.copyCustomFieldsFrom(o);

		// Owner and expire time are optional on the order, so each is copied only when present and
		// the report keeps its own value otherwise.
		if (o.getOwner() != null)
			er.setOwnerID(o.getOwner().getUserID());
		if (o.getExpireTimeStamp() != null)
			er.setExpireTimeStamp(o.getExpireTimeStamp().getValue());

		return er;
	}

	/**
	 * With a null requestForQuote a new one is built from the report's security definition;
	 * otherwise the given object is updated in place and returned, so callers holding it see the
	 * changes.
	 */
	public static RequestForQuote fromRFQReport(RequestForQuote requestForQuote, RFQReport rfqReport) {
		if (requestForQuote == null) {
			requestForQuote = STMessageFactory.newRequestForQuote(rfqReport.getSecurityDefinition());
		}
		requestForQuote.setRFQID(rfqReport.getRFQID());
		requestForQuote.setClientRFQID(rfqReport.getClientRFQID());
		requestForQuote.setProposedBid(rfqReport.getProposedBid());
		requestForQuote.setProposedOffer(rfqReport.getProposedOffer());
		requestForQuote.setRFQStatus(rfqReport.getRFQStatus());
		requestForQuote.setTimeOut(rfqReport.getTimeOut());
		requestForQuote.copyCustomFieldsFrom(rfqReport);

		return requestForQuote;
	}

	/**
	 * Gives BUY when a proposed bid is present and SELL otherwise, including when neither a bid
	 * nor an offer is set.
	 */
	public static Side getRFQSide(RequestForQuote rfq) {
		MarketDataEntry proposedBid = rfq.getProposedBid();
		if (proposedBid != null)
			return Side.BUY();
		else
			return Side.SELL();
	}

	/**
	 * A null or empty bid list gives SELL, and one entry or more gives BUY.
	 */
	public static Side getRFQSide(RFQ rfq) {
		List<MarketDataEntry> proposedBid = rfq.getBidEntries();
		if (proposedBid != null && !proposedBid.isEmpty())
			return Side.BUY();
		else
			return Side.SELL();
	}

	/**
	 * Prefers the aggregated best level and falls back to the first list entry; for example, with
	 * no aggregated bid and two bid entries, a BUY returns the price at index 0. Returns null for
	 * a null snapshot or an empty side.
	 */
	public static Price getBestPrice(MarketDataSnapshot mds, Side s) {
		if (mds == null)
			return null;

		// The side is matched by identity with Side.BUY(), so any other value, null included,
		// takes the offer branch.
		if (s == Side.BUY()) {
			if (mds.getBestAggregatedBid() != null)
				return mds.getBestAggregatedBid().getPrice();
			else if (mds.getBidEntryCount() > 0)
				return mds.getBidEntries().get(0).getPrice();
		} else {
			if (mds.getBestAggregatedOffer() != null)
				return mds.getBestAggregatedOffer().getPrice();
			else if (mds.getOfferEntryCount() > 0)
				return mds.getOfferEntries().get(0).getPrice();
		}

		return null;
	}
}
