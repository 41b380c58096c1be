/*
 * Builds a demo page where each interactive widget reports its events through one shared status
 * label. onFirstShow creates the widgets and adds them to the flow panel in order, below that
 * label. It wires every handler to say, which numbers each message from a running counter, so two
 * identical events still give distinct lines. button turns a plain Runnable into a click handler
 * for the command buttons, and asWidget returns the same panel that onFirstShow fills.
 */
package com.ixvalio.webappsdk.example;

import com.ixvalio.messages.fields.Quantity;
import com.ixvalio.webappsdk.core.client.widget.AbstractWidget;
import com.ixvalio.webappsdk.widgets.bootstrap.BDropdownMenu;
import com.ixvalio.webappsdk.widgets.date.BrokenDatePicker;
import com.ixvalio.webappsdk.widgets.dialog.ConfirmDialog;
import com.ixvalio.webappsdk.widgets.panel.actionpanel.ActionPanel;
import com.ixvalio.webappsdk.widgets.panel.disclosure.DisclosureWidget;
import com.ixvalio.webappsdk.widgets.panel.search.SearchEvent;
import com.ixvalio.webappsdk.widgets.panel.search.SearchPanel;
import com.ixvalio.webappsdk.widgets.panel.tablayout.CustomTabLayoutPanel;
import com.ixvalio.webappsdk.widgets.progressbar.ProgressBar;
import com.ixvalio.webappsdk.widgets.st.quantity.QuantityInputBox;
import com.ixvalio.webappsdk.widgets.toggle.ToggleButton;
import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PSelectionEvent;

import java.text.SimpleDateFormat;

/**
 * The "Widgets" page of the library example: the widgets that a user drives with clicks, values and keys. Each
 * tells what its handlers were given in the line at the top, numbered, so that a handler run twice shows.
 */
class WidgetsPage extends AbstractWidget {

    /**
     * Root container returned by asWidget; widgets appear in the order onFirstShow adds them, with
     * the status label first.
     */
    private final PFlowPanel panel = new PFlowPanel();
    /**
     * Status line; each call to say replaces its whole text, so only the latest event stays
     * visible.
     */
    private final PLabel said = new PLabel();
    /**
     * Number of messages shown so far; it starts at 0 and only say changes it.
     */
    private int count;

    @Override
    public PWidget asWidget() {
        return panel;
    }

    @Override
    protected void onFirstShow() {
        // The label is added before any other widget, so it sits at the top of the panel.
        said.addStyleName("said");
        panel.add(said);
        final ToggleButton side = new ToggleButton("Buy", "Sell");
        side.addStyleName("side");
        side.addClickHandler(event -> say("Side toggled"));
        panel.add(side);
        // The button only shows the dialog, and the confirm or cancel handler chooses the message;
        // for example, confirming after one earlier message shows "2 Order sent".
        final ConfirmDialog confirm = new ConfirmDialog("Send the order?").setConfirmHandler(() -> say("Order sent"))
                .setCancelHandler(() -> say("Order not sent"));
        panel.add(button("Send order", confirm::show));
        final ProgressBar countdown = new ProgressBar(10);
        panel.add(countdown);
        // These three buttons drive one bar through start, increment and decrement(2), so their
        // effects combine on one shared value.
        panel.add(button("Start 10 s", countdown::start));
        panel.add(button("1 s passes", countdown::increment));
        panel.add(button("2 s more", () -> countdown.decrement(2)));

        panel.add(new DisclosureWidget("Details", new PLabel("EUR/USD spot, settled in two days"), false));
        panel.add(new SearchPanel());
        // The handler is registered on UIContext for the event type, not on the panel created
        // above, and it reads the text from whatever SearchPanel the event carries.
        UIContext.addHandler(SearchEvent.TYPE, event -> say("Search " + event.getSearchPanel().getText()));
        final ActionPanel actions = new ActionPanel("Actions");
        actions.add("Orders", button("Cancel all", () -> say("All cancelled")));
        panel.add(actions);

        final CustomTabLayoutPanel tabs = new CustomTabLayoutPanel();
        tabs.add(new PLabel("The first tab"), "First");
        tabs.addCustomTabHandler(new CustomTabLayoutPanel.CustomTabHandler() {
            @Override
            public void onSelection(final PSelectionEvent<Integer> event) {
                // The selection event carries an index, and getWidgetName turns it into the tab's
                // name for the message.
                say("Tab " + tabs.getWidgetName(event.getSelectedItem()) + " selected");
            }
            @Override
            public void onCreateTab(final CustomTabLayoutPanel tabPanel, final int index) {
                // Each create callback appends a label tab with an empty name and reports the
                // index that the callback received.
                tabPanel.add(new PLabel("A new tab"), "");
                say("Tab " + index + " created");
            }
            @Override
            public void onRemoveTab(final CustomTabLayoutPanel tabPanel, final int index) {
                say("Tab " + index + " removed");
            }
            @Override
            public void onRenameTab(final CustomTabLayoutPanel tabPanel) {
                say("Tab renamed");
            }
        });
        panel.add(tabs);

        final QuantityInputBox quantity = new QuantityInputBox();
        // The starting value is set before the handler is attached on the next step.
        quantity.setQuantity(Quantity.createQuantity("1.5"));
        quantity.setQuantityInputBoxChange(new QuantityInputBox.QuantityInputBoxHandler() {
            @Override
            public void onQuantityChanged(final Quantity newQuantity) {
                say("Quantity " + newQuantity.niceString());
            }
            @Override
            public void onQuantityAdded(final Quantity added) {
                say("Added " + added.niceString());
            }
            @Override
            public void onQuantityRemoved(final Quantity removed) {
                say("Removed " + removed.niceString());
            }
        });
        panel.add(quantity);
        final BrokenDatePicker settlement = new BrokenDatePicker();
        settlement.setDateFormat(new SimpleDateFormat("yyyy-MM-dd"));
        settlement.addTenorSelectedHandler((tenor, source) -> say("Tenor " + tenor.getDescription()));
        // Formats with the same pattern the picker was given, so the message shows a chosen date
        // in the picker's own format.
        settlement.addDateSelectedHandler((date, source) -> say("Date " + new SimpleDateFormat("yyyy-MM-dd").format(date)));
        panel.add(settlement);
        panel.add(new BDropdownMenu().addItem("Pause", () -> say("Paused")).addItem("Resume", () -> say("Resumed")));
    }

    private void say(final String text) {
        // Pre-increment makes the first message read "1 ...", the second "2 ...", and so on; past
        // Integer.MAX_VALUE the int wraps to a negative number.
        said.setText(++count + " " + text);
    }

    /**
     * Static because it uses no page state; the click event is ignored, and the action runs once
     * per click.
     */
    private static PButton button(final String text, final Runnable action) {
        final PButton button = new PButton(text);
        button.addClickHandler(event -> action.run());
        return button;
    }
}
