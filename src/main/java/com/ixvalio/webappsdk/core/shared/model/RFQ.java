/*
 * Presents a MarketDataSnapshot as an RFQ message. Apart from the constructor and
 * asMarketDataSnapshot, each method passes its call straight to the one wrapped snapshot and
 * returns that result unchanged. The class keeps no state of its own. An RFQ and the snapshot
 * returned by asMarketDataSnapshot are therefore two views of the same object, and a change made
 * through either is seen by the other. The only required order is to construct with a snapshot
 * before calling anything else. Most single fields come as isSet/get/set triples, and list fields
 * also have count, membership, add, append and remove calls.
 */
package com.ixvalio.webappsdk.core.shared.model;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.fields.ClientRFQID;
import com.ixvalio.messages.fields.ConflationType;
import com.ixvalio.messages.fields.DateField;
import com.ixvalio.messages.fields.DepthType;
import com.ixvalio.messages.fields.LocalTradingStatus;
import com.ixvalio.messages.fields.MDReqID;
import com.ixvalio.messages.fields.MovingDirection;
import com.ixvalio.messages.fields.NegoID;
import com.ixvalio.messages.fields.NegotiationID;
import com.ixvalio.messages.fields.NegotiationState;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.fields.RFQID;
import com.ixvalio.messages.fields.SpreadGroupID;
import com.ixvalio.messages.fields.SubscriptionType;
import com.ixvalio.messages.fields.Trigger;
import com.ixvalio.messages.fields.UserID;
import com.ixvalio.messages.structures.Distrib;
import com.ixvalio.messages.structures.InstrumentStats;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.MessageRouting;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.messages.structures.TradeInformation;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementing Message lets an RFQ go wherever a message is expected while its content stays in
 * snapshot form. When a field is added to MarketDataSnapshot, RFQ callers can reach it only after
 * a matching forwarding method is written here.
 */
public class RFQ implements Message {

    /**
     * The wrapper's only state. Being final, it binds the RFQ to one snapshot for its whole life,
     * but the snapshot itself can still change through the setters below or through any other
     * holder of the same reference.
     */
    private final MarketDataSnapshot marketDataSnapshot;

    /**
     * The argument is stored as given, with no null check and no copy. A null snapshot therefore
     * shows up as a NullPointerException at the first forwarded call, not here. A caller that
     * keeps its own reference to the snapshot shares it with this RFQ.
     */
    public RFQ(MarketDataSnapshot marketDataSnapshot) {
        this.marketDataSnapshot = marketDataSnapshot;
    }


    /**
     * Returns the wrapped instance itself, not a copy, so edits made through the result change
     * this RFQ too. Use clone when an independent snapshot is needed.
     */
    public MarketDataSnapshot asMarketDataSnapshot() {
        return marketDataSnapshot;
    }

    /**
     * Prints exactly as the snapshot would, with nothing to mark the object as an RFQ. Log output
     * cannot tell the two apart.
     */
    public String toString() {
        return marketDataSnapshot.toString();
    }

    /**
     * The RFQ reports the snapshot's codec type, not a type of its own. Anything that picks an
     * encoder by this value treats the RFQ as a snapshot.
     */
    public short getCodecType() {
        return marketDataSnapshot.getCodecType();
    }

    /**
     * Any IllegalArgumentException comes from the snapshot and passes through unhandled. This
     * method adds no validation of the name or the value.
     */
    public void setCustomField(String name, Object field) throws IllegalArgumentException {
        marketDataSnapshot.setCustomField(name, field);
    }

    /**
     * Message routing and the security definition each follow the isSet/get/set pattern. Check
     * isSet before get when absence must be told apart from a value.
     */
    public boolean isSetMessageRouting() {
        return marketDataSnapshot.isSetMessageRouting();
    }

    // Returns a copy of the wrapped snapshot, not a new RFQ.
    public MarketDataSnapshot clone() {
        // To keep working with an RFQ, wrap the result: new RFQ(rfq.clone()). The new wrapper
        // shares nothing with this one except what the snapshot's own clone leaves shared.
        return marketDataSnapshot.clone();
    }

    public boolean isSetSecurityDefinition() {
        return marketDataSnapshot.isSetSecurityDefinition();
    }

    public MessageRouting getMessageRouting() {
        return marketDataSnapshot.getMessageRouting();
    }

    public SecurityDefinition getSecurityDefinition() {
        return marketDataSnapshot.getSecurityDefinition();
    }

    /**
     * The isSet check is the only way shown here to tell an unset locally-tradable flag from one
     * set to false.
     */
    public boolean isSetLocallyTradableMDS() {
        return marketDataSnapshot.isSetLocallyTradableMDS();
    }

    public void setMessageRouting(MessageRouting value) {
        marketDataSnapshot.setMessageRouting(value);
    }

    /**
     * Returns a primitive boolean, so it cannot signal absence by returning null. Pair it with
     * isSetLocallyTradableMDS.
     */
    public boolean getLocallyTradableMDS() {
        return marketDataSnapshot.getLocallyTradableMDS();
    }

    public void setSecurityDefinition(SecurityDefinition value) {
        marketDataSnapshot.setSecurityDefinition(value);
    }

    /**
     * Has the same signature and exception as setCustomField. How the two differ is decided
     * entirely by the snapshot, not by this wrapper.
     */
    public void forceCustomField(String name, Object field) throws IllegalArgumentException {
        marketDataSnapshot.forceCustomField(name, field);
    }

    public void setLocallyTradableMDS(boolean value) {
        marketDataSnapshot.setLocallyTradableMDS(value);
    }

    /**
     * The best aggregated bid and best aggregated offer are single MarketDataEntry values with
     * accessors separate from the bid and offer lists further down. Setting one does not touch the
     * other here.
     */
    public boolean isSetBestAggregatedBid() {
        return marketDataSnapshot.isSetBestAggregatedBid();
    }

    public MarketDataEntry getBestAggregatedBid() {
        return marketDataSnapshot.getBestAggregatedBid();
    }

    public void setBestAggregatedBid(MarketDataEntry value) {
        marketDataSnapshot.setBestAggregatedBid(value);
    }

    public boolean isSetBestAggregatedOffer() {
        return marketDataSnapshot.isSetBestAggregatedOffer();
    }

    public MarketDataEntry getBestAggregatedOffer() {
        return marketDataSnapshot.getBestAggregatedOffer();
    }

    /**
     * The lookup goes straight to the snapshot. The result is whatever object was stored under
     * that name, and callers must cast it themselves.
     */
    public Object getCustomField(String name) {
        return marketDataSnapshot.getCustomField(name);
    }

    public boolean hasCustomFields() {
        return marketDataSnapshot.hasCustomFields();
    }

    public boolean hasCustomField(String name) {
        return marketDataSnapshot.hasCustomField(name);
    }

    /**
     * Returns the snapshot's set as is. Whether changing it affects the snapshot depends on the
     * snapshot, so treat it as read-only unless that is known.
     */
    public Set<Map.Entry<String, Object>> getCustomFields() {
        return marketDataSnapshot.getCustomFields();
    }

    public void setBestAggregatedOffer(MarketDataEntry value) {
        marketDataSnapshot.setBestAggregatedOffer(value);
    }

    public boolean isCustomField(String name) {
        return marketDataSnapshot.isCustomField(name);
    }

    /**
     * Accepts any StructureInterface as the source, not only another RFQ or snapshot. The merge
     * rules for names already present belong to the snapshot.
     */
    public void copyCustomFieldsFrom(StructureInterface msg) {
        marketDataSnapshot.copyCustomFieldsFrom(msg);
    }

    /**
     * Clears the custom fields of the shared snapshot, so the change is also visible through
     * asMarketDataSnapshot and any other holder of that snapshot.
     */
    public void clearCustomFields() {
        marketDataSnapshot.clearCustomFields();
    }

    /**
     * The bid list accessors start here. The offer, trade-information and instrument-stats lists
     * further down repeat the same set of calls.
     */
    public boolean isSetBidEntries() {
        return marketDataSnapshot.isSetBidEntries();
    }

    /**
     * The list is handed over unchanged. Whether the snapshot keeps this list or copies it is
     * decided there, so avoid changing the list after the call unless that is known.
     */
    public void setBidEntries(List<MarketDataEntry> value) {
        marketDataSnapshot.setBidEntries(value);
    }

    /**
     * Returns an int count from the snapshot rather than from getBidEntries().size(), so callers
     * need not fetch the list just to size it.
     */
    public int getBidEntryCount() {
        return marketDataSnapshot.getBidEntryCount();
    }

    public boolean hasBidEntry(MarketDataEntry elt) {
        return marketDataSnapshot.hasBidEntry(elt);
    }

    public List<MarketDataEntry> getBidEntries() {
        return marketDataSnapshot.getBidEntries();
    }

    /**
     * Takes a single entry, unlike setBidEntries, which takes a list. Its effect on entries
     * already present is defined by the snapshot.
     */
    public void setBidEntry(MarketDataEntry elt) {
        marketDataSnapshot.setBidEntry(elt);
    }

    /**
     * appendBidEntries takes a list and addBidEntry takes one element. Both forward without any
     * de-duplication at this level.
     */
    public void appendBidEntries(List<MarketDataEntry> values) {
        marketDataSnapshot.appendBidEntries(values);
    }

    public void addBidEntry(MarketDataEntry elt) {
        marketDataSnapshot.addBidEntry(elt);
    }

    /**
     * Removal forwards as is. How a matching entry is found, and what happens when none matches,
     * is up to the snapshot.
     */
    public void removeBidEntry(MarketDataEntry elt) {
        marketDataSnapshot.removeBidEntry(elt);
    }

    /**
     * The offer side mirrors the bid side call for call. Keep the two groups in step when adding a
     * method to either.
     */
    public boolean isSetOfferEntries() {
        return marketDataSnapshot.isSetOfferEntries();
    }

    public void setOfferEntries(List<MarketDataEntry> value) {
        marketDataSnapshot.setOfferEntries(value);
    }

    public int getOfferEntryCount() {
        return marketDataSnapshot.getOfferEntryCount();
    }

    public boolean hasOfferEntry(MarketDataEntry elt) {
        return marketDataSnapshot.hasOfferEntry(elt);
    }

    public List<MarketDataEntry> getOfferEntries() {
        return marketDataSnapshot.getOfferEntries();
    }

    public void setOfferEntry(MarketDataEntry elt) {
        marketDataSnapshot.setOfferEntry(elt);
    }

    public void appendOfferEntries(List<MarketDataEntry> values) {
        marketDataSnapshot.appendOfferEntries(values);
    }

    public void addOfferEntry(MarketDataEntry elt) {
        marketDataSnapshot.addOfferEntry(elt);
    }

    public void removeOfferEntry(MarketDataEntry elt) {
        marketDataSnapshot.removeOfferEntry(elt);
    }

    public boolean isSetClient() {
        return marketDataSnapshot.isSetClient();
    }

    public UserID getClient() {
        return marketDataSnapshot.getClient();
    }

    public void setClient(UserID value) {
        marketDataSnapshot.setClient(value);
    }

    public boolean isSetMDReqID() {
        return marketDataSnapshot.isSetMDReqID();
    }

    public MDReqID getMDReqID() {
        return marketDataSnapshot.getMDReqID();
    }

    public void setMDReqID(MDReqID value) {
        marketDataSnapshot.setMDReqID(value);
    }

    /**
     * Server and client RFQ identifiers are kept as two separate fields, each with its own
     * isSet/get/set. Setting one leaves the other unchanged.
     */
    public boolean isSetRFQID() {
        return marketDataSnapshot.isSetRFQID();
    }

    public RFQID getRFQID() {
        return marketDataSnapshot.getRFQID();
    }

    public void setRFQID(RFQID value) {
        marketDataSnapshot.setRFQID(value);
    }

    public boolean isSetClientRFQID() {
        return marketDataSnapshot.isSetClientRFQID();
    }

    public ClientRFQID getClientRFQID() {
        return marketDataSnapshot.getClientRFQID();
    }

    public void setClientRFQID(ClientRFQID value) {
        marketDataSnapshot.setClientRFQID(value);
    }

    public boolean isSetDistrib() {
        return marketDataSnapshot.isSetDistrib();
    }

    public Distrib getDistrib() {
        return marketDataSnapshot.getDistrib();
    }

    public void setDistrib(Distrib value) {
        marketDataSnapshot.setDistrib(value);
    }

    public boolean isSetLocalTradingStatus() {
        return marketDataSnapshot.isSetLocalTradingStatus();
    }

    public LocalTradingStatus getLocalTradingStatus() {
        return marketDataSnapshot.getLocalTradingStatus();
    }

    public void setLocalTradingStatus(LocalTradingStatus value) {
        marketDataSnapshot.setLocalTradingStatus(value);
    }

    public boolean isSetText() {
        return marketDataSnapshot.isSetText();
    }

    /**
     * Unlike most getters here, this one returns a plain String instead of a typed field object.
     */
    public String getText() {
        return marketDataSnapshot.getText();
    }

    public void setText(String value) {
        marketDataSnapshot.setText(value);
    }

    public boolean isSetNegotiationID() {
        return marketDataSnapshot.isSetNegotiationID();
    }

    public NegotiationID getNegotiationID() {
        return marketDataSnapshot.getNegotiationID();
    }

    public void setNegotiationID(NegotiationID value) {
        marketDataSnapshot.setNegotiationID(value);
    }

    public boolean isSetNegotiationState() {
        return marketDataSnapshot.isSetNegotiationState();
    }

    public NegotiationState getNegotiationState() {
        return marketDataSnapshot.getNegotiationState();
    }

    public void setNegotiationState(NegotiationState value) {
        marketDataSnapshot.setNegotiationState(value);
    }

    public boolean isSetHighPx() {
        return marketDataSnapshot.isSetHighPx();
    }

    public Price getHighPx() {
        return marketDataSnapshot.getHighPx();
    }

    public void setHighPx(Price value) {
        marketDataSnapshot.setHighPx(value);
    }

    public boolean isSetLowPx() {
        return marketDataSnapshot.isSetLowPx();
    }

    public Price getLowPx() {
        return marketDataSnapshot.getLowPx();
    }

    public void setLowPx(Price value) {
        marketDataSnapshot.setLowPx(value);
    }

    public boolean isSetOpenPx() {
        return marketDataSnapshot.isSetOpenPx();
    }

    public Price getOpenPx() {
        return marketDataSnapshot.getOpenPx();
    }

    public void setOpenPx(Price value) {
        marketDataSnapshot.setOpenPx(value);
    }

    public boolean isSetClosePx() {
        return marketDataSnapshot.isSetClosePx();
    }

    public Price getClosePx() {
        return marketDataSnapshot.getClosePx();
    }

    public void setClosePx(Price value) {
        marketDataSnapshot.setClosePx(value);
    }

    /**
     * NotNullClosePx has its own isSet/get/set, separate from ClosePx above. Writing one does not
     * change the other through this wrapper.
     */
    public boolean isSetNotNullClosePx() {
        return marketDataSnapshot.isSetNotNullClosePx();
    }

    public Price getNotNullClosePx() {
        return marketDataSnapshot.getNotNullClosePx();
    }

    public void setNotNullClosePx(Price value) {
        marketDataSnapshot.setNotNullClosePx(value);
    }

    public boolean isSetLastPx() {
        return marketDataSnapshot.isSetLastPx();
    }

    public Price getLastPx() {
        return marketDataSnapshot.getLastPx();
    }

    public void setLastPx(Price value) {
        marketDataSnapshot.setLastPx(value);
    }

    public boolean isSetLastTradeDate() {
        return marketDataSnapshot.isSetLastTradeDate();
    }

    /**
     * The last trade date is a DateField, the same type that getTimeStamp returns further down.
     */
    public DateField getLastTradeDate() {
        return marketDataSnapshot.getLastTradeDate();
    }

    public void setLastTradeDate(DateField value) {
        marketDataSnapshot.setLastTradeDate(value);
    }

    public boolean isSetLastSize() {
        return marketDataSnapshot.isSetLastSize();
    }

    public Quantity getLastSize() {
        return marketDataSnapshot.getLastSize();
    }

    public void setLastSize(Quantity value) {
        marketDataSnapshot.setLastSize(value);
    }

    public boolean isSetLastPxDirection() {
        return marketDataSnapshot.isSetLastPxDirection();
    }

    public MovingDirection getLastPxDirection() {
        return marketDataSnapshot.getLastPxDirection();
    }

    public void setLastPxDirection(MovingDirection value) {
        marketDataSnapshot.setLastPxDirection(value);
    }

    /**
     * The Nego statistics (size and price direction) sit beside the plain Last ones. Each pair is
     * stored separately in the snapshot.
     */
    public boolean isSetLastNegoSize() {
        return marketDataSnapshot.isSetLastNegoSize();
    }

    public Quantity getLastNegoSize() {
        return marketDataSnapshot.getLastNegoSize();
    }

    public void setLastNegoSize(Quantity value) {
        marketDataSnapshot.setLastNegoSize(value);
    }

    public boolean isSetLastNegoPxDirection() {
        return marketDataSnapshot.isSetLastNegoPxDirection();
    }

    public MovingDirection getLastNegoPxDirection() {
        return marketDataSnapshot.getLastNegoPxDirection();
    }

    public void setLastNegoPxDirection(MovingDirection value) {
        marketDataSnapshot.setLastNegoPxDirection(value);
    }

    public boolean isSetVol() {
        return marketDataSnapshot.isSetVol();
    }

    public Quantity getVol() {
        return marketDataSnapshot.getVol();
    }

    public void setVol(Quantity value) {
        marketDataSnapshot.setVol(value);
    }

    public boolean isSetConflationEnabled() {
        return marketDataSnapshot.isSetConflationEnabled();
    }

    /**
     * The conflation flag is a primitive boolean, and the conflation period further down is a
     * primitive long. For both, only the matching isSet method shows whether a value was ever
     * given.
     */
    public boolean getConflationEnabled() {
        return marketDataSnapshot.getConflationEnabled();
    }

    public void setConflationEnabled(boolean value) {
        marketDataSnapshot.setConflationEnabled(value);
    }

    public boolean isSetConflationPeriod() {
        return marketDataSnapshot.isSetConflationPeriod();
    }

    /**
     * Returned as a raw long with no unit conversion here. The unit is whatever the snapshot
     * stores.
     */
    public long getConflationPeriod() {
        return marketDataSnapshot.getConflationPeriod();
    }

    public void setConflationPeriod(long value) {
        marketDataSnapshot.setConflationPeriod(value);
    }

    public boolean isSetConflationType() {
        return marketDataSnapshot.isSetConflationType();
    }

    public ConflationType getConflationType() {
        return marketDataSnapshot.getConflationType();
    }

    public void setConflationType(ConflationType value) {
        marketDataSnapshot.setConflationType(value);
    }

    public boolean isSetDepthType() {
        return marketDataSnapshot.isSetDepthType();
    }

    public DepthType getDepthType() {
        return marketDataSnapshot.getDepthType();
    }

    public void setDepthType(DepthType value) {
        marketDataSnapshot.setDepthType(value);
    }

    public boolean isSetWithBestAggregated() {
        return marketDataSnapshot.isSetWithBestAggregated();
    }

    public boolean getWithBestAggregated() {
        return marketDataSnapshot.getWithBestAggregated();
    }

    public void setWithBestAggregated(boolean value) {
        marketDataSnapshot.setWithBestAggregated(value);
    }

    public boolean isSetTriggerID() {
        return marketDataSnapshot.isSetTriggerID();
    }

    /**
     * The trigger ID is typed as NegoID and stored apart from the Trigger field below.
     */
    public NegoID getTriggerID() {
        return marketDataSnapshot.getTriggerID();
    }

    public void setTriggerID(NegoID value) {
        marketDataSnapshot.setTriggerID(value);
    }

    public boolean isSetSubscriptionType() {
        return marketDataSnapshot.isSetSubscriptionType();
    }

    public SubscriptionType getSubscriptionType() {
        return marketDataSnapshot.getSubscriptionType();
    }

    public void setSubscriptionType(SubscriptionType value) {
        marketDataSnapshot.setSubscriptionType(value);
    }

    public boolean isSetLastContributor() {
        return marketDataSnapshot.isSetLastContributor();
    }

    public UserID getLastContributor() {
        return marketDataSnapshot.getLastContributor();
    }

    public void setLastContributor(UserID value) {
        marketDataSnapshot.setLastContributor(value);
    }

    public boolean isSetSpreadGroupID() {
        return marketDataSnapshot.isSetSpreadGroupID();
    }

    public SpreadGroupID getSpreadGroupID() {
        return marketDataSnapshot.getSpreadGroupID();
    }

    public void setSpreadGroupID(SpreadGroupID value) {
        marketDataSnapshot.setSpreadGroupID(value);
    }

    public boolean isSetTrigger() {
        return marketDataSnapshot.isSetTrigger();
    }

    public Trigger getTrigger() {
        return marketDataSnapshot.getTrigger();
    }

    public void setTrigger(Trigger value) {
        marketDataSnapshot.setTrigger(value);
    }

    /**
     * The timestamp is a DateField, like the last trade date above.
     */
    public boolean isSetTimeStamp() {
        return marketDataSnapshot.isSetTimeStamp();
    }

    public DateField getTimeStamp() {
        return marketDataSnapshot.getTimeStamp();
    }

    public void setTimeStamp(DateField value) {
        marketDataSnapshot.setTimeStamp(value);
    }

    /**
     * The trade-information list has the same call set as the bid and offer lists: isSet, set,
     * count, has, get, single set, append, add and remove.
     */
    public boolean isSetTradeInformations() {
        return marketDataSnapshot.isSetTradeInformations();
    }

    public void setTradeInformations(List<TradeInformation> value) {
        marketDataSnapshot.setTradeInformations(value);
    }

    public int getTradeInformationCount() {
        return marketDataSnapshot.getTradeInformationCount();
    }

    public boolean hasTradeInformation(TradeInformation elt) {
        return marketDataSnapshot.hasTradeInformation(elt);
    }

    public List<TradeInformation> getTradeInformations() {
        return marketDataSnapshot.getTradeInformations();
    }

    public void setTradeInformation(TradeInformation elt) {
        marketDataSnapshot.setTradeInformation(elt);
    }

    public void appendTradeInformations(List<TradeInformation> values) {
        marketDataSnapshot.appendTradeInformations(values);
    }

    public void addTradeInformation(TradeInformation elt) {
        marketDataSnapshot.addTradeInformation(elt);
    }

    public void removeTradeInformation(TradeInformation elt) {
        marketDataSnapshot.removeTradeInformation(elt);
    }

    /**
     * The instrument-stats accessors break the naming pattern. The list calls end in List, while
     * the count and single-element calls use InstrumentStats alone.
     */
    public boolean isSetInstrumentStatsList() {
        return marketDataSnapshot.isSetInstrumentStatsList();
    }

    public void setInstrumentStatsList(List<InstrumentStats> value) {
        marketDataSnapshot.setInstrumentStatsList(value);
    }

    public int getInstrumentStatsCount() {
        return marketDataSnapshot.getInstrumentStatsCount();
    }

    public boolean hasInstrumentStats(InstrumentStats elt) {
        return marketDataSnapshot.hasInstrumentStats(elt);
    }

    public List<InstrumentStats> getInstrumentStatsList() {
        return marketDataSnapshot.getInstrumentStatsList();
    }

    public void setInstrumentStats(InstrumentStats elt) {
        marketDataSnapshot.setInstrumentStats(elt);
    }

    public void appendInstrumentStatsList(List<InstrumentStats> values) {
        marketDataSnapshot.appendInstrumentStatsList(values);
    }

    public void addInstrumentStats(InstrumentStats elt) {
        marketDataSnapshot.addInstrumentStats(elt);
    }

    public void removeInstrumentStats(InstrumentStats elt) {
        marketDataSnapshot.removeInstrumentStats(elt);
    }

    /**
     * This is a primitive flag like the others above, so pair it with isSetWithTradeInformation to
     * detect that it is absent.
     */
    public boolean isSetWithTradeInformation() {
        return marketDataSnapshot.isSetWithTradeInformation();
    }

    public boolean getWithTradeInformation() {
        return marketDataSnapshot.getWithTradeInformation();
    }

    public void setWithTradeInformation(boolean value) {
        marketDataSnapshot.setWithTradeInformation(value);
    }
}
