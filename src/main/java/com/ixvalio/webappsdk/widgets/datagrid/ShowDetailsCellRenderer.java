/*
 * Renders each row's cell as an anchor that toggles that row's details in the given grid. The
 * first click switches the anchor to the minus style and calls expand with the row's data, and the
 * next click restores the plus style and calls unexpand.
 */
package com.ixvalio.webappsdk.widgets.datagrid;

import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PAnchor;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.list2.renderer.cell.CellRenderer;

/**
 * Provide an expand / unexpand utility
 */
public class ShowDetailsCellRenderer<D> implements CellRenderer<D> {

    protected final DataGrid<D> grid;

    public ShowDetailsCellRenderer(final DataGrid<D> grid) {
        this.grid = grid;
    }

    @Override
    public IsPWidget render(final int row, final D data) {
        final PAnchor plus = new PAnchor();
        plus.addStyleName("pony-ComplexList-Details-Plus");
        plus.addClickHandler(new PClickHandler() {
            // Each render call creates its own handler, so the open state is kept per anchor and
            // starts closed to match the initial plus style.
            private boolean open = false;

            @Override
            public void onClick(final PClickEvent event) {
                if (open) {
                    plus.setStyleName("pony-ComplexList-Details-Plus");
                    grid.unexpand(data);
                } else {
                    plus.setStyleName("pony-ComplexList-Details-Minus");
                    grid.expand(data);
                }
                open = !open;
            }
        });
        return plus;
    }

}
