/*
 * Works like the default grid export, but its menu follows a saved filter chosen through
 * navigation. On first show the menu bar gets one item per exporter. When an ApplyFilterPlace
 * arrives, the filter is read and each exporter gets two items: one exporting all configured
 * fields and one exporting only fields whose caption matches a filter column name. A
 * ClearCurrentFilterPlace, or a read that returns null, rebuilds the plain menu. The filter field
 * is shared by onShow, refresh and doFilteredExport, and refresh relies on the menu bar created in
 * onFirstShow.
 */
package com.ixvalio.webappsdk.widgets.datagrid.export;

import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.core.place.Place;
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
import com.ixvalio.webappsdk.core.export.RenderableExportableField;
import com.ixvalio.webappsdk.core.export.event.DataExportedEvent;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.page.filter.model.FilterColumn;
import com.ixvalio.webappsdk.page.filter.place.ApplyFilterPlace;
import com.ixvalio.webappsdk.page.filter.place.ClearCurrentFilterPlace;
import com.ixvalio.webappsdk.services.command.filter.ReadFilterCommand;
import com.ixvalio.webappsdk.widgets.datagrid.DataGrid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FilterableExport<D> extends AbstractWidget {

  private static Logger log = LoggerFactory.getLogger(FilterableExport.class);

  protected final DataGrid<D> datagrid;
  protected final ExportConfiguration<D> exportConfiguration;

  /**
   * Kept so refresh can replace the items in place instead of adding another Export entry to the
   * grid.
   */
  private PMenuBar exportMenuBar;
  /**
   * The last filter read, or null when none was applied; a non-null value makes onShow reread it
   * on other places.
   */
  private Filter filter;

  public FilterableExport(final DataGrid<D> datagrid, final ExportConfiguration<D> exportConfiguration) {
    this.datagrid = datagrid;
    this.exportConfiguration = exportConfiguration;
  }

  @Override
  protected void onFirstShow() {
    super.onFirstShow();
    List<Exporter<D>> exporters = exportConfiguration.getExporters();

    // Unlike the default export, a submenu is built even for a single exporter, so refresh always
    // has a bar to clear.
    exportMenuBar = new PMenuBar(true);
    for (Exporter<D> exporter : exporters) {
      exportMenuBar.addItem(createMenuItem(exporter.name(), exporter));
    }
    datagrid.addMenuBarItem("Export", exportMenuBar);
  }

  @Override
  protected void onShow(final Place place) {
    super.onShow(place);

    // Places are tested in order: applying wins over clearing, and any other place only rereads a
    // filter that is already set.
    if (place instanceof ApplyFilterPlace) {
      refresh(((ApplyFilterPlace) place).getFilterID());
    } else if (place instanceof ClearCurrentFilterPlace) {
      refresh();
    } else if (filter != null) {
      // Re-read the current filter; fall back to the plain menu if it is gone
      filter = new ReadFilterCommand(filter.getID(), true).execute();
      if (filter == null) {
        refresh();
      }
    }

  }

  /**
   * Restores one item per exporter but does not reset filter.
   */
  private void refresh() {
    exportMenuBar.clearItems();
    List<Exporter<D>> exporters = exportConfiguration.getExporters();
    for (Exporter<D> exporter : exporters) {
      exportMenuBar.addItem(createMenuItem(exporter.name(), exporter));
    }
  }

  private void refresh(Serializable filterID) {
    filter = new ReadFilterCommand(filterID, true).execute();
    // A filter deleted elsewhere reads as null: the plain menu, as in onShow
    if (filter == null) {
      refresh();
      return;
    }
    exportMenuBar.clearItems();
    List<Exporter<D>> exporters = exportConfiguration.getExporters();
    for (Exporter<D> exporter : exporters) {
      // An exporter named CSV, for example, yields "CSV (All fields)" followed by "CSV (Current
      // fields)", with the pairs in exporter order.
      exportMenuBar.addItem(createMenuItem(exporter.name() + " (All fields)", exporter));
      exportMenuBar.addItem(createFilteredMenuItem(exporter.name() + " (Current fields)", exporter));
    }
  }

  protected PMenuItem createMenuItem(final String exportMenuName, final Exporter<D> exporter) {
    return new PMenuItem(exportMenuName, new PCommand() {

      @Override
      public void execute() {
        doExport(exporter);
      }
    });
  }

  /**
   * Its command calls doFilteredExport, which reads filter when clicked, not when the item is
   * built.
   */
  protected PMenuItem createFilteredMenuItem(String exportMenuName, Exporter<D> exporter) {
    return new PMenuItem(exportMenuName, new PCommand() {

      @Override
      public void execute() {
        doFilteredExport(exporter);
      }
    });
  }

  protected void doFilteredExport(Exporter<D> exporter) {
    // Filtered items exist only after a non-null read, because each null read rebuilds the plain
    // menu, so filter is set here.
    Set<String> visibleCaptions = new HashSet<>();
    for (FilterColumn column : filter.getColumns()) {
      visibleCaptions.add(column.getName());
    }
    // The configured list is copied, so removing unmatched fields leaves the configuration's list
    // intact. With fields captioned Name, Price and Date and filter columns Name and Date, the
    // export gets Name then Date, in configuration order.
    List<RenderableExportableField<D>> visibleExportableFields = new ArrayList<>(exportConfiguration.getExportableFields());
    Iterator<RenderableExportableField<D>> it = visibleExportableFields.iterator();
    while (it.hasNext()) {
      RenderableExportableField<D> field = it.next();
      // Captions are matched against column names, not keys; a field with no matching column is
      // dropped.
      if (!visibleCaptions.contains(field.getCaption())) {
        it.remove();
      }
    }
    doExport(exporter, visibleExportableFields);
  }

  protected void doExport(final Exporter<D> exporter) {
    // Plain items export every configured field.
    doExport(exporter, this.exportConfiguration.getExportableFields());
  }

  protected void doExport(final Exporter<D> exporter, List<RenderableExportableField<D>> fields) {

    final SelectionResult<D> selectionResult = this.datagrid.getSelection();
    // A non-null empty selection warns and stops without firing an event; a null list goes on.
    if (selectionResult.getSelectedData() != null && selectionResult.getSelectedData().isEmpty()) {
      PNotificationManager.notify("Please select data to export", PNotificationManager.Notification.WARNING_MESSAGE);
      return;
    }

    try {
      // FULL_RESULT asks the provider for the whole result of the grid's current query.
      if (SelectionMode.FULL.equals(selectionResult.getSelectionMode())) {
        final Query query = this.datagrid.buildQuery();
        query.setQueryMode(Query.QueryMode.FULL_RESULT);
        final List<D> datas = this.datagrid.getDataProvider().getData(query).getData();
        final String message = exporter.export(fields, datas);
        onSuccess(exporter, message);
      } else {
        final String message = exporter.export(fields, selectionResult.getSelectedData());
        onSuccess(exporter, message);
      }
    } catch (final Throwable e) {
      // Any throwable is logged and reported as an ERROR event rather than propagated.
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
    // A null exception message is rendered as the text "null" before the suffix.
    event.setBusinessMessage(new StringBuilder(String.valueOf(caught.getMessage())).append(", see server logs for more details.").toString());
    UIContext.fireEvent(event);
  }

  @Override
  public PWidget asWidget() {
    return this.datagrid.asWidget();
  }

}
