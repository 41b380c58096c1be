/*
 * Builds a full-size, absolutely positioned flow panel that holds a fixed-height header panel
 * above a body panel filling the remaining space. The constructor only stores the unit and height.
 * build() creates and places the panels, and it must run before getLayout, getHeader, getBody or
 * asWidget return anything but null.
 */
package com.ixvalio.webappsdk.widgets.template.mobileapp;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PComplexPanel;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.terminal.PUnit;
import com.ixvalio.webappsdk.factory.element.Element;

public class HeaderedPageView implements IsPWidget {

	private final PUnit 	unit;
	private final int   	headerHeight;
	private PFlowPanel	 	layout;
	private PSimplePanel 	header;
	private PSimplePanel 	body;

	public HeaderedPageView(PUnit unit, int headerHeight) {
		this.unit = unit;
		this.headerHeight = headerHeight;
	}

	public HeaderedPageView build() {
		layout = Element.newPFlowPanel();

		header = Element.newPSimplePanel();
		body   = Element.newPSimplePanel();

		layout.add(header);
		layout.add(body);
		
		// The same string serves as the header height and the body's top offset, so the body
		// begins exactly where the header ends.
		final String hh = String.valueOf(headerHeight) + unit.getValue();

		setPosition(layout, "0px", "0px", "0px", "0px");
		// Bottom is left null so that the header's vertical size comes only from the height set
		// below, instead of stretching to the container's bottom.
		setPosition(header, "0px", "0px", "0px",  null);
		setPosition(body  , "0px",  hh  , "0px", "0px");
		
		header.setStyleProperty("height", hh);
				
		return this;
	}

	/**
	 * A null side is skipped and leaves that property unset, while position is always forced to
	 * absolute.
	 */
	private void setPosition(PWidget w, String left, String top, String right, String bottom) {
        w.setStyleProperty("position", "absolute");
        if (top!=null)    w.setStyleProperty("top", top);
        if (bottom!=null) w.setStyleProperty("bottom", bottom);
        if (left!=null)   w.setStyleProperty("left", left);
        if (right!=null)  w.setStyleProperty("right", right);
    }

	public PComplexPanel getLayout() {
		return layout;
	}

	public PSimplePanel getHeader() {
		return header;
	}

	public PSimplePanel getBody() {
		return body;
	}

	@Override
	public PWidget asWidget() {
		return layout;
	}
}
