/*
 * Wraps one simple panel that carries the mobile-page-view style and is stretched absolutely over
 * its container, so any widget put in it fills that area. build() must be called before setWidget
 * or asWidget, because the panel stays null until then.
 */
package com.ixvalio.webappsdk.widgets.template.mobileapp;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PAcceptsOneWidget;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.webappsdk.factory.element.Element;

public class MobileAppPageView implements PAcceptsOneWidget, IsPWidget {

	private PSimplePanel layout;

	public MobileAppPageView build() {
		layout = Element.newPSimplePanel();
        layout.setStyleName("mobile-page-view");
        setPosition(layout, "0px", "0px", "0px", "0px");
		return this;
	}

	/**
	 * All four sides are passed at this call, but a null argument would leave that side unset.
	 */
	private void setPosition(PWidget w, String left, String top, String right, String bottom) {
        w.setStyleProperty("position", "absolute");
        if (top!=null)    w.setStyleProperty("top", top);
        if (bottom!=null) w.setStyleProperty("bottom", bottom);
        if (left!=null)   w.setStyleProperty("left", left);
        if (right!=null)  w.setStyleProperty("right", right);
    }
	
	@Override
	public void setWidget(IsPWidget w) {
		layout.setWidget(w);
	}

	@Override
	public PWidget asWidget() {
		return layout;
	}

}
