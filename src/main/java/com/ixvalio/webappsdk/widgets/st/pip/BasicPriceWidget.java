/*
 * Renders a price as plain text in a single pip-num span inside a div, showing "-" for a null
 * price, with no splitting around pip digits.
 */
package com.ixvalio.webappsdk.widgets.st.pip;

import com.ponysdk.ui.server.basic.PElement;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.webappsdk.factory.element.Element;

public class BasicPriceWidget extends PElement
{
	protected PElement pipnum = Element.newSpan();

	public BasicPriceWidget()
	{
		super("div");

		pipnum.setStyleName("pip-num");
		add(pipnum);
	}

	public void setPrice(Price price)
	{
		String priceStr = (price == null ? "-" : price.toString());

		pipnum.setInnerHTML(priceStr);
	}
}
