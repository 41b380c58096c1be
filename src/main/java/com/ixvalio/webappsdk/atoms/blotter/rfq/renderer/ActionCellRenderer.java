/*
 * Renders the action cell of each request-for-quote row in a refreshable grid, made of an accept
 * icon and a remove icon. render builds a new Action for each row. update keeps the Action already
 * in the cell and swaps in the new RFQ, so the icon styles carry over from one update to the next.
 * Clicking remove sends a cancel request for the RFQ. Clicking accept navigates to an
 * AcceptQuotePlace only when the RFQ's quote count is not zero.
 */
package com.ixvalio.webappsdk.atoms.blotter.rfq.renderer;

import com.ponysdk.core.place.PlaceChangeRequest;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.structures.CancelQuoteRequest;
import com.ixvalio.messages.structures.RequestForQuote;
import com.ixvalio.webappsdk.atoms.blotter.rfq.place.AcceptQuotePlace;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

public class ActionCellRenderer implements RefreshableCellRenderer<RequestForQuote, ActionCellRenderer.Action> {

    @Override
    public Action render(int row, RequestForQuote rfq) {
        return new Action(rfq);
    }

    @Override
    public void update(RequestForQuote rfq, Cell<RequestForQuote, Action> previous) {
        // Keeps the existing widget and its click handlers, and only replaces the RFQ and restyles
        // the accept icon.
        previous.getW().setRFQ(rfq);
    }

    public class Action implements IsPWidget, PClickHandler {

        final Icon remove = Icon.newRemove();
        final Icon accept = Icon.newNew();
        /**
         * Not final because update replaces it. onClick reads it when the click happens, so a
         * click acts on the latest RFQ given to the cell.
         */
        private RequestForQuote quote;
        private final PFlowPanel w = Element.newPFlowPanel();

        public Action(RequestForQuote quote) {
            this.quote = quote;

            // Both icons are put on the panel and given this handler.
            accept.addClickHandler(this);
            remove.addClickHandler(this);
            w.add(accept);
            w.add(remove);

            updateState();
        }

        @Override
        public void onClick(PClickEvent event) {
            // The event source is compared by reference with the two icon fields, which lets this
            // one handler serve both icons.
            if (event.getSource() == remove) {
                final CancelQuoteRequest request = STMessageFactory.newCancelQuoteRequest(quote.getSecurityDefinition());
                request.setRFQID(quote.getRFQID());
                request.setClientRFQID(quote.getClientRFQID());

                request.setOrigClientRFQID(quote.getClientRFQID());

                STServiceSenderInvoker.get().sendCancelQuoteRequest(request);

            } else if (event.getSource() == accept) {
                // When the quote count is zero, a click on accept does nothing.
                if (quote.getQuoteCount() != 0) {
                    PlaceChangeRequest.fire(this, new AcceptQuotePlace(quote));
                }
            }
        }

        void setRFQ(RequestForQuote quote) {
            this.quote = quote;
            updateState();
        }

        // Styles the accept icon according to the RFQ status code
        void updateState() {
            if (quote.getRFQStatus() == null) {
                return;
            }
            switch (quote.getRFQStatus().getValue()) {
            case '0':
            case '6':
                accept.addStyleName("pending");
                break;
            case '1':
                accept.removeStyleName("pending");
                accept.addStyleName("new");
                break;
            case '5':
            case '9':
                accept.removeStyleName("accepted");
                break;
            case '7':
                accept.removeStyleName("pending");
                accept.addStyleName("accepted");
                break;
            default:
                break;
            }
        }

        @Override
        public PWidget asWidget() {
            return w;
        }

    }

}
