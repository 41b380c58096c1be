package com.ixvalio.webappsdk.widgets.st.depth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixvalio.messages.fields.DepthType;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.messages.impl.StructureProxy;
import com.ixvalio.messages.structures.MarketDataEntry;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.SecurityDefinition;
import com.ixvalio.st.common.data.ScaledDecimal;
import com.ixvalio.webappsdk.core.shared.model.Way;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A book snapshot with a pip of 0.0001 and one digit after the pips.
 */
class DepthWidgetTest {

    @Test
    void showsTheBookInPipsAndReportsTheClickedSide() {
        final UIContext ui = new UIContext(null);
        ui.setRootEventBus(new EventBus());
        ui.execute(() -> {
            final DepthWidget depth = new DepthWidget();
            final List<String> clicks = new ArrayList<>();
            depth.setDepthWidgetHandler(new DepthWidget.DepthWidgetHandler() {

                @Override
                public void onClickEntryWay(final Way way, final MarketDataEntry entry, final boolean doubleClick) {
                    clicks.add(way + " " + entry.getPrice());
                }

                @Override
                public void onChangeVwapQuantity(final Quantity quantity) {
                }

                @Override
                public void onAddVwapQuantity(final Quantity quantity) {
                }

                @Override
                public void onRemoveVwapQuantity(final Quantity quantity) {
                }
            });
            depth.setDepthExpanded(true);

            final MarketDataSnapshot mds = StructureProxy.create(MarketDataSnapshot.class);
            final SecurityDefinition security = StructureProxy.create(SecurityDefinition.class);
            security.setCustomField("PSZ", ScaledDecimal.createScaledDecimal(1, (byte) 4));
            mds.setCustomField("PPC", ScaledDecimal.createScaledDecimal(1, (byte) 1));
            mds.setSecurityDefinition(security);
            mds.setDepthType(DepthType.BOOK());
            mds.getBidEntries().add(entry("1.08412", "1000000"));
            mds.getBidEntries().add(entry("1.0841", "3000000"));
            mds.getOfferEntries().add(entry("1.08418", "1500000"));
            depth.update(mds);

            final List<PWidget> rows = depth.asWidget().getChildren().get(0).getChildren();
            assertEquals(6, rows.size());
            assertEquals(List.of("1M", "41", "2", "41", "8", "1.5M"), texts(rows.get(0)));
            assertEquals(List.of("3M", "41", "0", "-", "", ""), texts(rows.get(1)));

            final PWidget bid = rows.get(0).getChildren().get(0);
            bid.fireEvent(new PClickEvent(bid));
            final PWidget emptyOffer = rows.get(1).getChildren().get(1);
            emptyOffer.fireEvent(new PClickEvent(emptyOffer));
            assertEquals(List.of(Way.BID + " 1.08412"), clicks);
        });
    }

    private static MarketDataEntry entry(final String price, final String quantity) {
        final MarketDataEntry entry = StructureProxy.create(MarketDataEntry.class);
        entry.setPrice(Price.createPrice(price));
        entry.setQuantity(Quantity.createQuantity(quantity));
        return entry;
    }

    /**
     * The texts of a row: bid quantity, bid pips and digit after them, offer pips and digit after them, offer quantity.
     */
    private static List<String> texts(final PWidget row) {
        final List<String> texts = new ArrayList<>();
        for (final PWidget side : row.getChildren()) {
            for (final PWidget part : side.getChildren()) {
                if (part.getChildren().isEmpty()) texts.add(part.getTerminalText());
                for (final PWidget span : part.getChildren()) {
                    texts.add(span.getTerminalText());
                }
            }
        }
        return texts;
    }
}
