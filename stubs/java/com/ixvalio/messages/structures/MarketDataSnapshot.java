// Stand-in for the message library's MarketDataSnapshot message (codec type 59);
// StructureProxy keeps its properties.
package com.ixvalio.messages.structures;

import com.ixvalio.messages.Message;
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

import java.util.ArrayList;
import java.util.List;

public interface MarketDataSnapshot extends Message {

    boolean isSetMessageRouting();

    void setMessageRouting(MessageRouting value);

    boolean isSetSecurityDefinition();

    SecurityDefinition getSecurityDefinition();

    void setSecurityDefinition(SecurityDefinition value);

    boolean isSetLocallyTradableMDS();

    boolean getLocallyTradableMDS();

    void setLocallyTradableMDS(boolean value);

    boolean isSetBestAggregatedBid();

    MarketDataEntry getBestAggregatedBid();

    void setBestAggregatedBid(MarketDataEntry value);

    boolean isSetBestAggregatedOffer();

    MarketDataEntry getBestAggregatedOffer();

    void setBestAggregatedOffer(MarketDataEntry value);

    boolean isSetClient();

    UserID getClient();

    void setClient(UserID value);

    boolean isSetMDReqID();

    MDReqID getMDReqID();

    void setMDReqID(MDReqID value);

    boolean isSetRFQID();

    RFQID getRFQID();

    void setRFQID(RFQID value);

    boolean isSetClientRFQID();

    ClientRFQID getClientRFQID();

    void setClientRFQID(ClientRFQID value);

    boolean isSetDistrib();

    Distrib getDistrib();

    void setDistrib(Distrib value);

    boolean isSetLocalTradingStatus();

    LocalTradingStatus getLocalTradingStatus();

    void setLocalTradingStatus(LocalTradingStatus value);

    boolean isSetText();

    String getText();

    void setText(String value);

    boolean isSetNegotiationID();

    NegotiationID getNegotiationID();

    void setNegotiationID(NegotiationID value);

    boolean isSetNegotiationState();

    NegotiationState getNegotiationState();

    void setNegotiationState(NegotiationState value);

    boolean isSetHighPx();

    Price getHighPx();

    void setHighPx(Price value);

    boolean isSetLowPx();

    Price getLowPx();

    void setLowPx(Price value);

    boolean isSetOpenPx();

    Price getOpenPx();

    void setOpenPx(Price value);

    boolean isSetClosePx();

    Price getClosePx();

    void setClosePx(Price value);

    boolean isSetNotNullClosePx();

    Price getNotNullClosePx();

    void setNotNullClosePx(Price value);

    boolean isSetLastPx();

    Price getLastPx();

    void setLastPx(Price value);

    boolean isSetLastTradeDate();

    DateField getLastTradeDate();

    void setLastTradeDate(DateField value);

    boolean isSetLastSize();

    Quantity getLastSize();

    void setLastSize(Quantity value);

    boolean isSetLastPxDirection();

    MovingDirection getLastPxDirection();

    void setLastPxDirection(MovingDirection value);

    boolean isSetLastNegoSize();

    Quantity getLastNegoSize();

    void setLastNegoSize(Quantity value);

    boolean isSetLastNegoPxDirection();

    MovingDirection getLastNegoPxDirection();

    void setLastNegoPxDirection(MovingDirection value);

    boolean isSetVol();

    Quantity getVol();

    void setVol(Quantity value);

    boolean isSetConflationEnabled();

    boolean getConflationEnabled();

    void setConflationEnabled(boolean value);

    boolean isSetConflationPeriod();

    long getConflationPeriod();

    void setConflationPeriod(long value);

    boolean isSetConflationType();

    ConflationType getConflationType();

    void setConflationType(ConflationType value);

    boolean isSetDepthType();

    DepthType getDepthType();

    void setDepthType(DepthType value);

    boolean isSetWithBestAggregated();

    boolean getWithBestAggregated();

    void setWithBestAggregated(boolean value);

    boolean isSetTriggerID();

    NegoID getTriggerID();

    void setTriggerID(NegoID value);

    boolean isSetSubscriptionType();

    SubscriptionType getSubscriptionType();

    void setSubscriptionType(SubscriptionType value);

    boolean isSetLastContributor();

    UserID getLastContributor();

    void setLastContributor(UserID value);

    boolean isSetSpreadGroupID();

    SpreadGroupID getSpreadGroupID();

    void setSpreadGroupID(SpreadGroupID value);

    boolean isSetTrigger();

    Trigger getTrigger();

    void setTrigger(Trigger value);

    boolean isSetTimeStamp();

    DateField getTimeStamp();

    void setTimeStamp(DateField value);

    boolean isSetWithTradeInformation();

    boolean getWithTradeInformation();

    void setWithTradeInformation(boolean value);

    boolean isSetBidEntries();

    List<MarketDataEntry> getBidEntries();

    void setBidEntries(List<MarketDataEntry> value);

    default int getBidEntryCount() {
        return getBidEntries().size();
    }

    default boolean hasBidEntry(final MarketDataEntry elt) {
        return getBidEntries().contains(elt);
    }

    // The list then holds this one element.
    default void setBidEntry(final MarketDataEntry elt) {
        final List<MarketDataEntry> values = new ArrayList<>();
        values.add(elt);
        setBidEntries(values);
    }

    default void appendBidEntries(final List<MarketDataEntry> values) {
        getBidEntries().addAll(values);
    }

    default void addBidEntry(final MarketDataEntry elt) {
        getBidEntries().add(elt);
    }

    default void removeBidEntry(final MarketDataEntry elt) {
        getBidEntries().remove(elt);
    }

    boolean isSetOfferEntries();

    List<MarketDataEntry> getOfferEntries();

    void setOfferEntries(List<MarketDataEntry> value);

    default int getOfferEntryCount() {
        return getOfferEntries().size();
    }

    default boolean hasOfferEntry(final MarketDataEntry elt) {
        return getOfferEntries().contains(elt);
    }

    // The list then holds this one element.
    default void setOfferEntry(final MarketDataEntry elt) {
        final List<MarketDataEntry> values = new ArrayList<>();
        values.add(elt);
        setOfferEntries(values);
    }

    default void appendOfferEntries(final List<MarketDataEntry> values) {
        getOfferEntries().addAll(values);
    }

    default void addOfferEntry(final MarketDataEntry elt) {
        getOfferEntries().add(elt);
    }

    default void removeOfferEntry(final MarketDataEntry elt) {
        getOfferEntries().remove(elt);
    }

    boolean isSetTradeInformations();

    List<TradeInformation> getTradeInformations();

    void setTradeInformations(List<TradeInformation> value);

    default int getTradeInformationCount() {
        return getTradeInformations().size();
    }

    default boolean hasTradeInformation(final TradeInformation elt) {
        return getTradeInformations().contains(elt);
    }

    // The list then holds this one element.
    default void setTradeInformation(final TradeInformation elt) {
        final List<TradeInformation> values = new ArrayList<>();
        values.add(elt);
        setTradeInformations(values);
    }

    default void appendTradeInformations(final List<TradeInformation> values) {
        getTradeInformations().addAll(values);
    }

    default void addTradeInformation(final TradeInformation elt) {
        getTradeInformations().add(elt);
    }

    default void removeTradeInformation(final TradeInformation elt) {
        getTradeInformations().remove(elt);
    }

    boolean isSetInstrumentStatsList();

    List<InstrumentStats> getInstrumentStatsList();

    void setInstrumentStatsList(List<InstrumentStats> value);

    default int getInstrumentStatsCount() {
        return getInstrumentStatsList().size();
    }

    default boolean hasInstrumentStats(final InstrumentStats elt) {
        return getInstrumentStatsList().contains(elt);
    }

    // The list then holds this one element.
    default void setInstrumentStats(final InstrumentStats elt) {
        final List<InstrumentStats> values = new ArrayList<>();
        values.add(elt);
        setInstrumentStatsList(values);
    }

    default void appendInstrumentStatsList(final List<InstrumentStats> values) {
        getInstrumentStatsList().addAll(values);
    }

    default void addInstrumentStats(final InstrumentStats elt) {
        getInstrumentStatsList().add(elt);
    }

    default void removeInstrumentStats(final InstrumentStats elt) {
        getInstrumentStatsList().remove(elt);
    }

    MarketDataSnapshot clone();
}
