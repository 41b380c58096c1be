/*
 * Extends PipedPriceWidget with a flag that either keeps the pip split or shows the whole price
 * string in the pip-num span alone.
 */
package com.ixvalio.webappsdk.widgets.st.pip;

import com.ixvalio.messages.fields.Price;
import com.ixvalio.messages.structures.MarketDataSnapshot;

public class SwitchablePipedPriceWidget extends PipedPriceWidget
{
	protected boolean displayPriceWidthPip = true;

	public SwitchablePipedPriceWidget(Boolean numOnLeftSide)
	{
		super(numOnLeftSide);
	}

	@Override
	public void setPrice(MarketDataSnapshot mds, Price price)
	{
		if (displayPriceWidthPip)
		{
			super.setPrice(mds, price);

			return;
		}

		// In plain mode the snapshot is ignored, so no scales are resolved or cached.
		String priceStr = (price == null ? "-" : price.toString());

		pipnum.setInnerHTML(priceStr);
	}

	public void setDisplayPriceWidthPip(boolean displayPriceWidthPip)
	{
		this.displayPriceWidthPip = displayPriceWidthPip;

		// Turning the split back on only makes the spans visible; pip-num keeps the full price
		// until the next setPrice call.
		if (displayPriceWidthPip)
		{
			pipexponent.setVisible(true);

			if (pipprenum != null)
			{
				pipprenum.setVisible(true);
			}
		}
		else
		{
			pipexponent.setVisible(false);
			pipexponent.setInnerText("");

			if (pipprenum != null)
			{
				pipprenum.setVisible(false);
				pipprenum.setInnerText("");
			}
		}
	}
}
