/*
 * Builds the action cell for each row of the filter list: a narrow panel holding a menu bar whose
 * only item opens a submenu with Edit and Delete. Edit navigates to an EditFilterPlace for the
 * row's filter, while Delete only fires DeleteFilterEvent, which ListFilterActivity handles by
 * running the deletion.
 */
package com.ixvalio.webappsdk.page.filter.list.renderer;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PCommand;
import com.ponysdk.ui.server.basic.PHorizontalPanel;
import com.ponysdk.ui.server.basic.PMenuBar;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.list2.renderer.cell.CellRenderer;
import com.ixvalio.webappsdk.core.client.command.PlaceChangeCommand;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.page.filter.place.EditFilterPlace;
import com.ixvalio.webappsdk.services.event.filter.DeleteFilterEvent;

public class FilterCellRenderer implements CellRenderer<Filter> {

    private final String editFilterPageName;

    public FilterCellRenderer(final String editFilterPageActivity) {
        this.editFilterPageName = editFilterPageActivity;
    }

    @Override
    public IsPWidget render(final int row, final Filter filter) {
        final PHorizontalPanel horizontalPanel = new PHorizontalPanel();
        horizontalPanel.setWidth("50px");

        final PMenuBar menubar = new PMenuBar();
        menubar.addStyleName("pony-MenuBar-Light");

        final PMenuBar actionMenuBar = new PMenuBar(true);
        // The empty label leaves the top-level item without text, and the true flag makes the
        // nested bar vertical, so Edit and Delete are stacked.
        menubar.addItem("", actionMenuBar);

        // Combines the edit page name with the filter's own page name and ID, so the edit page
        // knows which filter to load and which page it belongs to.
        final EditFilterPlace editPlace = new EditFilterPlace(editFilterPageName, filter.getPageName(), filter.getID());
        final PMenuItem editMenuItem = new PMenuItem("Edit", new PlaceChangeCommand(editPlace));
        actionMenuBar.addItem(editMenuItem);

        final PMenuItem deleteMenuItem = new PMenuItem("Delete", createDeleteCommand(filter));
        actionMenuBar.addItem(deleteMenuItem);

        horizontalPanel.add(menubar);

        return horizontalPanel;
    }

    /**
     * Each call captures its own filter, so every row's Delete raises an event for that row's
     * filter, with this renderer as the source.
     */
    private PCommand createDeleteCommand(final Filter filter) {
        return new PCommand() {

            @Override
            public void execute() {
                UIContext.fireEvent(new DeleteFilterEvent(FilterCellRenderer.this, filter));
            }
        };
    }

}
