package com.ixvalio.webappsdk.widgets.st.quantity;

import com.ponysdk.core.event.EventHandler;
import com.ponysdk.core.event.HandlerRegistration;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PBlurHandler;
import com.ponysdk.ui.server.basic.event.PDomEvent;
import com.ponysdk.ui.server.basic.event.PFocusHandler;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.webappsdk.factory.element.Element;

public class QuantityWidget implements IsPWidget
{
	private final PTextBox quantityTextBox = Element.newPTextBox();

	@Override
	public PWidget asWidget()
	{
		return quantityTextBox;
	}

	public boolean isVisible()
	{
		return quantityTextBox.isVisible();
	}

	public void setPlaceHolder(String placeHolder)
	{
		quantityTextBox.setPlaceholder(placeHolder);
	}

	/**
	 * null clears the box; otherwise the quantity's niceString is shown.
	 */
	public void setQuantity(Quantity quantity)
	{
		if (quantity == null)
		{
			quantityTextBox.setText("");
		}
		else
		{
			quantityTextBox.setText(quantity.niceString());
		}
	}

	/**
	 * get the quantity from text, this method access the textbox.
	 * 
	 * @return returns null if unable to create the quantity from text
	 */
	public Quantity getQuantity()
	{
		// get the text
		String originalText = quantityTextBox.getText();

		if (originalText == null)
		{
			// cannot get text
			return null;
		}

		// make it all uppercase
		String quantityText = originalText.toUpperCase();

		// if wasn't uppercase, set it
		if (!quantityText.equals(originalText))
		{
			// Written back only when the text changed, so the box shows exactly the uppercased
			// text that is parsed.
			quantityTextBox.setText(quantityText);
		}

		// Reading also changes the box: text may be uppercased, or cleared when parsing fails.
		// Empty text yields null and leaves the box as it is.
		Quantity quantity = null;

		try
		{
			if (!quantityText.isEmpty())
			{
				// parse it, return the Quantity
				quantity = Quantity.createQuantity(quantityText);
			}
		}
		catch (Exception e)
		{
			// failed to create quantity thus reset the quantity text. Keep in
			// mind we cannot assume what happens when invalid text is set
			// (wrong format) as this widget directly accesses the textbox, e.g:
			// jquery number input will take out all wrong input
			quantityTextBox.setText("");
		}

		return quantity;
	}

	public void setEnabled(boolean enabled)
	{
		quantityTextBox.setEnabled(enabled);
	}

	public void setVisible(boolean visible)
	{
		quantityTextBox.setVisible(visible);
	}

	public void setFocus(boolean focused)
	{
		quantityTextBox.setFocus(focused);
	}

	public HandlerRegistration addFocusHandler(PFocusHandler handler)
	{
		return quantityTextBox.addFocusHandler(handler);
	}

	public HandlerRegistration addBlurHandler(PBlurHandler handler)
	{
		return quantityTextBox.addBlurHandler(handler);
	}

	/**
	 * Delegates to the text box, so DOM handlers such as key-up are attached to the input element
	 * itself.
	 */
	public <H extends EventHandler> HandlerRegistration addDomHandler(H handler, PDomEvent.Type<H> type)
	{
		return quantityTextBox.addDomHandler(handler, type);
	}

	public void addValueChangeHandler(PValueChangeHandler<String> handler)
	{
		quantityTextBox.addValueChangeHandler(handler);
	}
}
