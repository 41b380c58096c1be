/*
 * Shows a price as a div of spans split around the pip digits, using scales from the resolver held
 * by PipResolverProvider. setPrice runs the price string through Pip.from, then puts the two
 * highlighted digits in pip-num, the digits after them in pip-exponent and, when a prefix span
 * exists, everything before them in pipprenum.
 */
package com.ixvalio.webappsdk.widgets.st.pip;

import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.webappsdk.factory.element.Element;

public class PipedPriceWidget extends PElement
{
	protected PElement pipnum = Element.newSpan();
	protected PElement pipexponent = Element.newSpan();
	protected PElement pipprenum; // optional
	/**
	 * -1 marks a scale as not yet resolved; both must still be -1 for the lookup in setPrice to
	 * run.
	 */
	private int pipn = -1;
	private int pipPrec = -1;

	public PipedPriceWidget()
	{
		this(null);
	}

	public PipedPriceWidget(Boolean numOnLeftSide)
	{
		super("div");

		pipnum.setStyleName("pip-num");
		pipexponent.setStyleName("pip-exponent");

		// null builds only the pip-num and pip-exponent spans and leaves pipprenum null, so the
		// leading part of the price is not shown; true puts the prefix span first and false puts
		// it last.
		if (numOnLeftSide == null)
		{
			add(pipnum);
			add(pipexponent);
		}
		else
		{
			pipprenum = Element.newSpan();
			if (numOnLeftSide)
			{
				pipprenum.setStyleName("pip-prenum-left");
				add(pipprenum);
				add(pipnum);
				add(pipexponent);
			}
			else
			{
				pipprenum.setStyleName("pip-prenum-right");
				add(pipnum);
				add(pipexponent);
				add(pipprenum);
			}
		}
	}

	public void setPrice(MarketDataSnapshot mds, Price price)
	{
		// Scales are resolved once from the first non-null snapshot and cached. Later snapshots do
		// not change them.
		if (pipn == -1 && pipPrec == -1 && mds != null)
		{
			PipResolver resolver = PipResolverProvider.get();
			pipn = resolver.getPipScale(mds.getSecurityDefinition());
			pipPrec = resolver.getPipPrecisionScale(mds);
		}

		// A null price shows "-" and blanks the other spans, but a non-null snapshot has still
		// resolved the scales above.
		if (price == null)
		{
			pipnum.setInnerText("-");

			pipexponent.setInnerText("");

			if (pipprenum != null)
			{
				pipprenum.setInnerText("");
			}

			return;
		}

		// Example: pipn 4, pipPrec 1 and "1.2345" are padded to "1.23450" and split into "1.2",
		// "34" and "5".
		Pip pip = Pip.from(pipn, pipPrec, price.toString());

		pipnum.setInnerText(pip.getPipNum());

		pipexponent.setInnerText(pip.getExponent());

		if (pipprenum != null)
		{
			pipprenum.setInnerText(pip.getNum());
		}
	}

	public HandlerRegistration addClickHandler(PClickHandler handler)
	{
		return addDomHandler(handler, PClickEvent.TYPE);
	}
}
