/*
 * Drives the library example form through a LibrarySession. The test types into fields found by
 * their caption, presses "Check", then reads the alert's HTML and each field's error label. A
 * second test checks that a field removed from a BAlertForm no longer takes part in validation.
 */
package com.ixvalio.webappsdk.core.client.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvalio.webappsdk.core.client.form.formfield.number.QuantityNumberFormField;
import com.ixvalio.webappsdk.core.server.servlet.LibrarySession;
import com.ixvalio.webappsdk.widgets.bootstrap.BAlert;
import com.ixvalio.webappsdk.widgets.bootstrap.BAlertForm;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.form2.FormFieldComponent;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The form of the library example: price, quantity (1 to 10M), time and week-day fields, checked together, with the
 * error of each refused field in one alert.
 */
class FormFieldsTest {

    /**
     * JUnit makes a new instance for each test method by default, so each test gets a new page.
     */
    private final LibrarySession page = LibrarySession.open();

    @Test
    void acceptsGoodValuesAndRefusesBadOnesWithTheirMessages() {
        // Index 1 is the field's input; field() returns the caption, the input and the error
        // label.
        page.value(field("Price").get(1), "abc");
        page.value(field("Quantity").get(1), "0");
        page.click(page.find(PButton.class, "Check"));
        // Price comes before Quantity here; "0" is below the minimum of 1.
        assertEquals("<strong>Price: </strong> Not a price<br/><strong>Quantity: </strong> Lesser than min<br/>", alert());
        // The field's own error label repeats its alert message.
        assertEquals("Not a price", field("Price").get(2).getTerminalText());

        page.value(field("Price").get(1), "");
        // 20000000 is above the maximum of 10000000; an empty price gives "Empty field".
        page.value(field("Quantity").get(1), "20000000");
        page.click(page.find(PButton.class, "Check"));
        assertEquals("<strong>Price: </strong> Empty field<br/><strong>Quantity: </strong> Greater than max<br/>", alert());

        page.value(field("Price").get(1), "1.2345");
        page.value(field("Quantity").get(1), "2000000");
        // The list boxes in page order: index 0 holds the hour, 1 the minutes and 3 the time zone.
        final List<PWidget> time = page.all(PListBox.class::isInstance);
        page.choose(time.get(0), "10");
        page.choose(time.get(1), "30");
        // A checkbox's text ends with its checked state, so it is found while still unchecked.
        page.check(page.find(PCheckBox.class, "Mon. false"), true);
        page.check(page.find(PCheckBox.class, "Fri. false"), true);
        page.click(page.find(PButton.class, "Check"));
        assertTrue(page.all(BAlert.class::isInstance).isEmpty());
        // Monday and Friday appear as days 2 and 6; the quantity 2000000 is shown as 2M.
        page.find("1.2345 x 2M at 10:30:00 UTC on days [2, 6]");

        page.choose(time.get(3), "Tokyo");
        // With Tokyo chosen, 10:30 UTC shows as hour 19, which is 10 + 9.
        assertEquals("19", time.get(0).getTerminalText());
        page.click(page.find(PButton.class, "Check"));
        // The summary stays in UTC after the zone change, so the zone only changes how the hour is
        // shown.
        page.find("1.2345 x 2M at 10:30:00 UTC on days [2, 6]");
    }

    @Test
    void aFieldRemovedFromTheAlertFormIsNoLongerChecked() {
        final BAlertForm form = new BAlertForm(new BAlert());
        final QuantityNumberFormField quantity = new QuantityNumberFormField();
        form.addFormField("Quantity", quantity);
        form.removeFormField(quantity);
        // Valid because the removed quantity is no longer checked.
        assertTrue(form.isValid());
    }

    /**
     * The caption, the field and the error label of the form's field captioned so.
     */
    private List<PWidget> field(final String caption) {
        // Finds the first form field whose first child has this caption; get(0) throws if none
        // does.
        return page.all(w -> w instanceof FormFieldComponent && caption.equals(w.getChildren().get(0).getTerminalText())).get(0).getChildren();
    }

    private String alert() {
        // The message HTML sits in the PHTML inside the BAlert; get(0) throws when no alert is
        // shown.
        return page.all(w -> w instanceof PHTML && w.getParent() instanceof BAlert).get(0).getTerminalText();
    }
}
