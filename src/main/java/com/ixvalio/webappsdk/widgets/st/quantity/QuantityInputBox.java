/*
 * Combines a quantity text box with remove, add, increment and decrement icons in one flow panel
 * and reports user actions to a single optional QuantityInputBoxHandler. The field quantity holds
 * the last committed value, while the text box may show uncommitted typing. ENTER commits parsed
 * text, ESCAPE restores the committed value, and the arrow icons step it. Each commit goes through
 * setQuantity, which rewrites the text box and the field together before the handler is notified.
 */
package com.ixvalio.webappsdk.widgets.st.quantity;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpFilterHandler;
import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.st.common.data.ScaledDecimal;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

public class QuantityInputBox implements IsPWidget, PClickHandler
{
	private final PFlowPanel mainPanel = Element.newPFlowPanel();
	protected final QuantityWidget quantityInput = new QuantityWidget();
	private final Icon removeIcon = Icon.newRemove();
	private final Icon addIcon = Icon.newPlus();
	private final Icon incrementIcon = Icon.newArrowUp2();
	private final Icon decrementIcon = Icon.newArrowDown2();
	/**
	 * Last committed quantity; it can differ from the text box until ENTER or ESCAPE is pressed,
	 * and it is what the add and remove icons report.
	 */
	protected Quantity quantity;
	private QuantityInputBoxHandler quantityInputBoxChange;
	protected boolean stopUpdate = false;

	public QuantityInputBox()
	{
		quantityInput.asWidget().addStyleName("quantity-input");
		removeIcon.addStyleName("remove");
		addIcon.addStyleName("add");
		incrementIcon.addStyleName("increment");
		decrementIcon.addStyleName("decrement");

		mainPanel.add(quantityInput);
		mainPanel.add(removeIcon);
		mainPanel.add(addIcon);
		mainPanel.add(incrementIcon);
		mainPanel.add(decrementIcon);

		// One key-up handler on the text box, filtered to ENTER and ESCAPE, drives all typed
		// edits.
		quantityInput.addDomHandler(new PKeyUpFilterHandler(new PKeyCodes[] { PKeyCodes.ENTER, PKeyCodes.ESCAPE }) {
			@Override
			public void onKeyUp(PKeyUpEvent event)
			{
				if (event.getKeyCode() == PKeyCodes.ENTER.getCode())
				{
					Quantity inputQuantity = quantityInput.getQuantity();

					// Empty or unparsable text gives null and is ignored, and re-entering the
					// committed value sends no change notification.
					if (inputQuantity != null && !inputQuantity.equals(quantity))
					{
						setQuantity(inputQuantity);
						notifyQuantityChanged(inputQuantity);
					}
				}
				else if (event.getKeyCode() == PKeyCodes.ESCAPE.getCode())
				{
					// Rewrites the box from the committed value, discarding the typing; nothing is
					// notified.
					setQuantity(quantity);
				}
			}
		}, PKeyUpEvent.TYPE);

		removeIcon.addClickHandler(this);
		addIcon.addClickHandler(this);
		incrementIcon.addClickHandler(this);
		decrementIcon.addClickHandler(this);

		// setVisible only removes quantity-hide when it is present, so on a new panel this call
		// changes nothing.
		setVisible(true);
	}

	/**
	 * Only one handler is kept; each call replaces the previous one, and null stops notifications.
	 */
	public void setQuantityInputBoxChange(QuantityInputBoxHandler quantityInputBoxChange)
	{
		this.quantityInputBoxChange = quantityInputBoxChange;
	}

	public void setQuantity(Quantity quantity)
	{
		this.quantityInput.setQuantity(quantity);
		this.quantity = quantity;
	}

	public Quantity getQuantity()
	{
		return quantity;
	}

	@Override
	public PWidget asWidget()
	{
		return mainPanel;
	}

	public void setVisible(boolean visible)
	{
		// Checking the style first keeps quantity-hide from being added twice or removed when
		// absent.
		boolean isHidden = mainPanel.hasStyleName("quantity-hide");

		if (visible && isHidden)
		{
			mainPanel.removeStyleName("quantity-hide");
		}
		else if (!visible && !isHidden)
		{
			mainPanel.addStyleName("quantity-hide");
		}
	}

	@Override
	public void onClick(PClickEvent event)
	{
		Object source = event.getSource();

		// Sources are matched by identity against the four icons; remove and add only report the
		// committed quantity, while the arrows change it first and then report.
		if (source == removeIcon)
		{
			notifyQuantityRemoved(quantity);
		}
		else if (source == addIcon)
		{
			notifyQuantityAdded(quantity);
		}
		else if (source == incrementIcon)
		{
			Quantity quantityGreater = getNextQuantity(false);
			setQuantity(quantityGreater);
			notifyQuantityChanged(quantityGreater);
		}
		else if (source == decrementIcon)
		{
			Quantity quantityLesser = getNextQuantity(true);
			setQuantity(quantityLesser);
			notifyQuantityChanged(quantityLesser);
		}
	}

	/**
	 * Steps by one unit of the current scale, so an unscaled 25 at scale s becomes 26 going up and
	 * 24 going down.
	 */
	private Quantity getNextQuantity(boolean nextIsLesser)
	{
		ScaledDecimal scaledDecimal = quantity.getValueAsScaledDecimal();

		long unscaledValue = scaledDecimal.getUnscaledValue();
		byte scale = scaledDecimal.getScale();

		if (nextIsLesser)
		{
			// At an unscaled value of 1 or less, decrementing does not reach zero; the scale is
			// raised by one and the unscaled value is kept, so 1 at scale s becomes 1 at scale
			// s+1.
			if (unscaledValue > 1)
			{
				unscaledValue--;
			}
			else
			{
				scale++;
			}
		}
		else
		{
			unscaledValue++;
		}

		return Quantity.createQuantity(ScaledDecimal.createScaledDecimal(unscaledValue, scale));
	}

	protected void notifyQuantityChanged(Quantity newQuantity)
	{
		// Notifications are dropped when no handler is set.
		if (quantityInputBoxChange != null)
		{
			quantityInputBoxChange.onQuantityChanged(newQuantity);
		}
	}

	protected void notifyQuantityAdded(Quantity newQuantity)
	{
		if (quantityInputBoxChange != null)
		{
			quantityInputBoxChange.onQuantityAdded(newQuantity);
		}
	}

	protected void notifyQuantityRemoved(Quantity newQuantity)
	{
		if (quantityInputBoxChange != null)
		{
			quantityInputBoxChange.onQuantityRemoved(newQuantity);
		}
	}

	/**
	 * Callbacks run after the box state is set; onQuantityChanged carries the new value, and the
	 * other two carry the committed one.
	 */
	public interface QuantityInputBoxHandler
	{
		void onQuantityChanged(Quantity newQuantity);

		void onQuantityAdded(Quantity quantity);

		void onQuantityRemoved(Quantity quantity);
	}
}
