/*
 * Builds a text box with search and clear icons that fires a SearchEvent through UIContext in two
 * cases. The first is when Enter is released in the box. The second is when the clear icon is
 * clicked, after the box has been emptied. Handlers read the current query back from the panel
 * carried by the event.
 */
package com.ixvalio.webappsdk.widgets.panel.search;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpFilterHandler;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

public class SearchPanel implements IsPWidget, PClickHandler {

    private final PFlowPanel panel = Element.newPFlowPanel();
    private final PTextBox input = Element.newPTextBox();
    private final Icon searchIcon = Icon.newSearch();
    private final Icon clearIcon = Icon.newCancel();

    public SearchPanel() {
        super();

        panel.addStyleName("searchInputPanel");

        // The filter handler is set to ENTER, so only Enter key-ups reach onKeyUp and other keys
        // fire nothing.
        input.addKeyUpHandler(new PKeyUpFilterHandler(PKeyCodes.ENTER) {

            @Override
            public void onKeyUp(final PKeyUpEvent event) {
                fireOnSearch();
            }
        });
        input.setPlaceholder("filter");

        // searchIcon gets no click handler, so a search is started only by Enter.
        searchIcon.addStyleName("search");

        clearIcon.addStyleName("clear");
        clearIcon.addClickHandler(this);

        panel.add(input);
        panel.add(searchIcon);
        panel.add(clearIcon);
    }

    protected void fireOnSearch() {
        UIContext.fireEvent(new SearchEvent(this));
    }

    /**
     * Fires the same SearchEvent as fireOnSearch. After a clear, getText returns the empty string
     * set in onClick.
     */
    protected void fireOnClear() {
        UIContext.fireEvent(new SearchEvent(this));
    }

    @Override
    public PWidget asWidget() {
        return panel;
    }

    @Override
    public void onClick(final PClickEvent event) {
        if (event.getSource() == clearIcon) {
            // The text is emptied before firing, so handlers see an empty query.
            input.setText("");
            fireOnClear();
        }
    }

    public String getText() {
        return input.getText();
    }
}
