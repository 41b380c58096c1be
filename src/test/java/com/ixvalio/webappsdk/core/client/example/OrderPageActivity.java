/*
 * Builds the order page. The quantity and price fields are added to an AlertForm under their
 * captions, and these captions prefix each field's error in the alert. A click on "Check"
 * validates the whole form. The alert container is added above the fields, so its messages show at
 * the top of the page.
 */
package com.ixvalio.webappsdk.core.client.example;

import com.ixvalio.webappsdk.core.client.factory.ElementBuilder;
import com.ixvalio.webappsdk.core.client.form.form.AlertForm;
import com.ixvalio.webappsdk.core.client.form.formfield.number.QuantityNumberFormField;
import com.ixvalio.webappsdk.core.client.form.formfield.price.PriceTextboxFormField;
import com.ixvalio.webappsdk.core.client.form.formfield.validator.PriceValidator;
import com.ixvalio.webappsdk.core.client.page.PageActivity;
import com.ixvalio.webappsdk.core.client.widget.container.SimpleContainer;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.messages.fields.Quantity;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;

/**
 * The order page: a heading, a quantity (1 to 100, required) and a price, checked together by "Check", whose errors go to
 * one alert.
 */
public class OrderPageActivity extends PageActivity {

    public OrderPageActivity() {
        super("order", "example");
    }

    @Override
    protected IsPWidget buildView() {
        final PFlowPanel view = Element.newPFlowPanel();
        final SimpleContainer<?> alert = new SimpleContainer<>(Element.newPSimplePanel());
        final AlertForm form = new AlertForm(alert);
        // Bounds 1 and 100: in the tests 500 gives "Greater than max", an empty box gives "Empty
        // field", and 100 passes.
        final QuantityNumberFormField quantity = new QuantityNumberFormField(false, Quantity.createQuantity("1"), Quantity.createQuantity("100"));
        final PriceTextboxFormField price = new PriceTextboxFormField();
        // With this validator, "abc" is rejected as "Not a price" and "1.25" is accepted.
        price.setValidator(new PriceValidator());
        // Fields are added in this order, and the alert lists failures in the same order:
        // Quantity, then Price.
        form.addFormField("Quantity", quantity);
        form.addFormField("Price", price);
        final PButton check = Element.newPButton("Check");
        check.addClickHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent event) {
                // The boolean result is ignored; the call is made for its side effect of writing
                // the failed fields into the alert.
                form.isValid();
            }
        });
        view.add(ElementBuilder.newH3("Order"));
        view.add(alert);
        view.add(quantity);
        view.add(price);
        view.add(check);
        return view;
    }
}
