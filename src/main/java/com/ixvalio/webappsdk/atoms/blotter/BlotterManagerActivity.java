/*
 * Shows the order and trade blotters as two tabs of one tab panel, and starts both atoms when the
 * view is updated for a place.
 */
package com.ixvalio.webappsdk.atoms.blotter;

import com.ponysdk.core.activity.AbstractActivity;
import com.ponysdk.core.place.Place;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PScrollPanel;
import com.ponysdk.ui.server.basic.PTabLayoutPanel;
import com.ponysdk.ui.server.basic.event.PSelectionEvent;
import com.ponysdk.ui.server.basic.event.PSelectionHandler;
import com.ixvalio.webappsdk.atoms.Atom;
import com.ixvalio.webappsdk.atoms.blotter.order.OrderBlotterAtom;
import com.ixvalio.webappsdk.atoms.blotter.trade.TradeBlotterAtom;

public class BlotterManagerActivity extends AbstractActivity implements PSelectionHandler<Integer> {

	/**
	 * These atoms are created with the activity and stay stopped until updateView; later start()
	 * calls do nothing while they run.
	 */
	private final OrderBlotterAtom orderBlotterAtom = new OrderBlotterAtom();
	private final TradeBlotterAtom tradeBlotterAtom = new TradeBlotterAtom();

	private final PTabLayoutPanel panel;

	public BlotterManagerActivity() {

		panel = new PTabLayoutPanel();
		panel.addStyleName( "BlotterManager" );
		addBlotter( "Order", orderBlotterAtom );
		addBlotter( "Trade", tradeBlotterAtom );
		// The Order tab is selected before the handler is added.
		panel.selectTab(0);
		panel.addSelectionHandler( this );
	}

	private void addBlotter( final String name, final Atom atom ) {
		// Each atom is wrapped in a scroll panel sized to fill its tab.
		final PScrollPanel scrollPanel = new PScrollPanel();
		scrollPanel.setSizeFull();
		scrollPanel.setWidget( atom );
		panel.add( scrollPanel, name );
	}

	@Override
	protected void updateView( final Place place ) {
		// Started here, so they draw and ask for their snapshots (once) when the user's place is shown.
		orderBlotterAtom.start();
		tradeBlotterAtom.start();
	}

	@Override
	protected IsPWidget buildView() {
		return panel;
	}

	@Override
	public void onSelection( final PSelectionEvent<Integer> event ) {

		// Every selected index goes to default and returns, so switching tabs leaves both atoms
		// running.
		switch( event.getSelectedItem() ) {
			default:
				return;
		}
	}

}
