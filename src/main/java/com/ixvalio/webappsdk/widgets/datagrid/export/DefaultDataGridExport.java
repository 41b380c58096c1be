/*
 * Adds an "Export" entry to a data grid's menu bar the first time the widget is shown. When a user
 * picks an entry, it writes either the grid's selected rows or the full query result through the
 * chosen Exporter, using the configuration's exportable fields. Each export ends by firing a
 * DataExportedEvent: at INFO with the message the exporter returns, or at ERROR after the
 * throwable is logged. Only the grid's own widget is displayed.
 */
package com.ixvalio.webappsdk.widgets.datagrid.export;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.core.query.Query;
import com.ponysdk.ui.server.basic.PCommand;
import com.ponysdk.ui.server.basic.PMenuBar;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PNotificationManager;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.list2.selector.SelectionMode;
import com.ponysdk.ui.server.list2.selector.SelectionResult;
import com.ixvalio.webappsdk.core.client.widget.AbstractWidget;
import com.ixvalio.webappsdk.core.export.ExportConfiguration;
import com.ixvalio.webappsdk.core.export.Exporter;
import com.ixvalio.webappsdk.core.export.event.DataExportedEvent;
import com.ixvalio.webappsdk.widgets.datagrid.DataGrid;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultDataGridExport<D> extends AbstractWidget {

  private static Logger log = LoggerFactory.getLogger(DefaultDataGridExport.class);

  protected final DataGrid<D> datagrid;
  protected final ExportConfiguration<D> exportConfiguration;

  public DefaultDataGridExport(final DataGrid<D> datagrid, final ExportConfiguration<D> exportConfiguration) {
    this.datagrid = datagrid;
    this.exportConfiguration = exportConfiguration;
  }

  @Override
  protected void onFirstShow() {
    super.onFirstShow();

    final List<Exporter<D>> exporters = this.exportConfiguration.getExporters();
    // Two or more exporters get a submenu with one item per exporter, captioned by name. Otherwise
    // the grid gets a single item captioned "Export" for the first exporter.
    if (exporters.size() > 1) {
      final PMenuBar exportListMenuBar = new PMenuBar(true);
      for (final Exporter<D> exporter : exporters) {
        exportListMenuBar.addItem(createMenuItem(exporter));
      }
      this.datagrid.addMenuBarItem("Export", exportListMenuBar);
    } else {
      this.datagrid.addMenuBarItem(createMenuItem("Export", exporters.get(0)));
    }
  }

  /**
   * Captions the item with the exporter's own name; it is used for submenu entries.
   */
  protected PMenuItem createMenuItem(final Exporter<D> exporter) {
    return createMenuItem(exporter.name(), exporter);
  }

  /**
   * Each command captures its exporter, so clicking the item runs doExport for that exporter only.
   */
  protected PMenuItem createMenuItem(final String exportMenuName, final Exporter<D> exporter) {
    return new PMenuItem(exportMenuName, new PCommand() {

      @Override
      public void execute() {
        doExport(exporter);
      }
    });
  }

  protected void doExport(final Exporter<D> exporter) {

    final SelectionResult<D> selectionResult = this.datagrid.getSelection();
    // A non-null but empty selection means nothing was chosen, so the user is warned and no export
    // or event happens. A null list passes this check.
    if (selectionResult.getSelectedData() != null && selectionResult.getSelectedData().isEmpty()) {
      PNotificationManager.notify("Please select data to export", PNotificationManager.Notification.WARNING_MESSAGE);
      return;
    }

    try {
      // FULL mode rebuilds the grid's query and sets FULL_RESULT so the data provider is asked for
      // the whole result rather than the selected rows.
      if (SelectionMode.FULL.equals(selectionResult.getSelectionMode())) {
        final Query query = this.datagrid.buildQuery();
        query.setQueryMode(Query.QueryMode.FULL_RESULT);
        final List<D> datas = this.datagrid.getDataProvider().getData(query).getData();
        final String message = exporter.export(this.exportConfiguration.getExportableFields(), datas);
        onSuccess(exporter, message);
      } else {
        // Other modes export exactly the rows the grid reports as selected.
        final String message = exporter.export(this.exportConfiguration.getExportableFields(), selectionResult.getSelectedData());
        onSuccess(exporter, message);
      }
    } catch (final Throwable e) {
      log.error("Failure occured when exporting", e);
      onFailure(exporter, e);
    }

  }

  protected void onSuccess(final Exporter<?> exporter, final String message) {
    final DataExportedEvent event = new DataExportedEvent(this, exporter);
    event.setLevel(BusinessEvent.Level.INFO);
    event.setBusinessMessage(message);
    UIContext.fireEvent(event);
  }

  protected void onFailure(final Exporter<?> exporter, final Throwable caught) {
    final DataExportedEvent event = new DataExportedEvent(this, exporter);
    event.setLevel(BusinessEvent.Level.ERROR);
    // String.valueOf keeps a null exception message from failing here: the text becomes "null, see
    // server logs for more details.".
    event.setBusinessMessage(new StringBuilder(String.valueOf(caught.getMessage())).append(", see server logs for more details.").toString());
    UIContext.fireEvent(event);
  }

  @Override
  public PWidget asWidget() {
    return this.datagrid.asWidget();
  }

}
