/*
 * Builds an Action dropdown for each order row in a refreshable blotter list and turns menu clicks
 * into order requests or navigation. render creates one Action widget per row. update reuses that
 * widget by swapping in the newer order. Both paths end in updateState, which shows or hides menu
 * items based on the order's status. Remove, Pause and Play send cancel, suspend and resume
 * requests through the service sender, while Edit fires a place change that carries the order.
 */
package com.ixvalio.webappsdk.atoms.blotter.order.renderer;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.place.PlaceChangeRequestEvent;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.list2.refreshable.Cell;
import com.ponysdk.ui.server.list2.refreshable.RefreshableCellRenderer;
import com.ixvalio.messages.STMessageFactory;
import com.ixvalio.messages.fields.OrdStatus;
import com.ixvalio.messages.structures.Order;
import com.ixvalio.messages.structures.OrderCancelRequest;
import com.ixvalio.messages.structures.OrderResumeRequest;
import com.ixvalio.messages.structures.OrderSuspendRequest;
import com.ixvalio.webappsdk.atoms.blotter.order.place.UpdateOrderPlace;
import com.ixvalio.webappsdk.clustering.STServiceSenderInvoker;
import com.ixvalio.webappsdk.factory.element.Element;

public class ActionCellRenderer implements RefreshableCellRenderer<Order, ActionCellRenderer.Action> {

    /**
     * Holds the four menu items and the current order. One instance handles clicks for all four
     * items and tells them apart by comparing the event source with each field by reference.
     */
    public class Action implements IsPWidget, PClickHandler {

        final PElement remove;
        final PElement pause;
        final PElement play;
        final PElement edit;

        /**
         * Replaced by setOrder on each refresh, so a click acts on the order this cell last
         * received.
         */
        protected Order order;

        private final PFlowPanel w;

        public Action(final Order order) {

            remove = Element.newLi();
            pause = Element.newLi();
            play = Element.newLi();
            edit = Element.newLi();

            w = Element.newPFlowPanel();
            w.addStyleName("btn");

            final PButton action = Element.newPButton("Action");
            final PElement caret = Element.newPElement("button");
            caret.addStyleName("btn dropdown-toggle");

            final PElement caretSpan = Element.newSpan();
            caretSpan.addStyleName("caret");
            caret.add(caretSpan);
            final PElement ul = Element.newUl();

            ul.addStyleName("dropdown-menu");

            w.add(action);
            w.add(caret);
            w.add(ul);

            this.order = order;

            // The same handler is registered on every item, and onClick dispatches on which
            // element fired.
            remove.addDomHandler(this, PClickEvent.TYPE);
            pause.addDomHandler(this, PClickEvent.TYPE);
            play.addDomHandler(this, PClickEvent.TYPE);
            edit.addDomHandler(this, PClickEvent.TYPE);

            // Play, Pause and Edit start hidden, and the updateState call at the end reveals the
            // ones the status allows.
            play.setVisible(false);
            pause.setVisible(false);
            edit.setVisible(false);

            remove.setInnerText("Remove");
            edit.setInnerText("Edit");
            play.setInnerText("Play");
            pause.setInnerText("Pause");

            ul.add(remove);
            ul.add(edit);
            ul.add(play);
            ul.add(pause);

            // Must run last, because it reads order's status and toggles items that already exist.
            updateState();
        }

        @Override
        public void onClick(final PClickEvent event) {
            if (event.getSource() == remove) {
                // Both ClOrdID and OrigClOrdID get the order's own client order ID, and the
                // suspend and resume branches below follow the same pattern.
                final OrderCancelRequest request = STMessageFactory.newOrderCancelRequest(order.getSecurityDefinition());
                request.setClOrdID(order.getClientOrderID());
                request.setOrigClOrdID(order.getClientOrderID());
                STServiceSenderInvoker.get().sendOrderCancelRequest(request);
            } else if (event.getSource() == pause) {
                final OrderSuspendRequest request = STMessageFactory.newOrderSuspendRequest(order.getSecurityDefinition());
                request.setClOrdID(order.getClientOrderID());
                request.setOrigClOrdID(order.getClientOrderID());
                STServiceSenderInvoker.get().sendOrderSuspendRequest(request);
            } else if (event.getSource() == play) {
                final OrderResumeRequest request = STMessageFactory.newOrderResumeRequest(order.getSecurityDefinition());
                request.setClOrdID(order.getClientOrderID());
                request.setOrigClOrdID(order.getClientOrderID());
                STServiceSenderInvoker.get().sendOrderResumeRequest(request);
            } else if (event.getSource() == edit) {
                // Edit sends no message and only navigates, passing the order as of the last
                // refresh.
                UIContext.fireEvent(new PlaceChangeRequestEvent(this, new UpdateOrderPlace(order)));
            }
        }

        /**
         * Called from update when the list refreshes a row, so the widget and its click handlers
         * are reused rather than rebuilt.
         */
        void setOrder(final Order order) {
            this.order = order;
            updateState();
        }

        void updateState() {

            final OrdStatus ordStatus = order.getOrdStatus();

            // Statuses are compared by reference with ==, so a match requires the same instance
            // that the OrdStatus accessors return.
            final boolean isTerminal = OrdStatus.CANCELED() == ordStatus || OrdStatus.FILLED() == ordStatus || OrdStatus.EXPIRED() == ordStatus;

            // Canceled, filled or expired orders offer no actions, which leaves the menu empty.
            if (isTerminal) {
                remove.setVisible(false);
                edit.setVisible(false);
                play.setVisible(false);
                pause.setVisible(false);
            } else if (OrdStatus.SUSPENDED() == ordStatus) {
                pause.setVisible(false);
                play.setVisible(true);
                edit.setVisible(true);

            } else {
                // Any other status can be paused but not resumed or edited.
                play.setVisible(false);
                pause.setVisible(true);
                edit.setVisible(false);
            }
        }

        @Override
        public PWidget asWidget() {
            return w;
        }
    }

    @Override
    public Action render(final int row, final Order order) {
        return new Action(order);
    }

    @Override
    public void update(final Order order, final Cell<Order, Action> previous) {
        // Keeps the existing Action from the cell instead of rendering a new one.
        previous.getW().setOrder(order);
    }
}
