/*
 * Builds a paged, filterable, optionally selectable grid widget. It fetches each page of rows from
 * a DataProvider using a Query made from registered search fields and the pager. Panels, the
 * pager, the action menu and the selector are created once on first show. The inner grid is
 * rebuilt lazily by refresh whenever columns change, and it is also rebuilt by reorderColumns.
 * Filter, sort and page events each rebuild the query, reload data and reset the selector.
 * Optional filter and export widgets are shown and left together with the grid.
 */
package com.ixvalio.webappsdk.widgets.datagrid;

import com.ponysdk.core.place.Place;
import com.ponysdk.core.query.Query;
import com.ponysdk.core.query.Result;
import com.ponysdk.core.query.SortingType;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PCommand;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PHeaderPanel;
import com.ponysdk.ui.server.basic.PKeyCodes;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PMenuBar;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PScrollPanel;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PKeyUpEvent;
import com.ponysdk.ui.server.basic.event.PKeyUpFilterHandler;
import com.ponysdk.ui.server.basic.event.PValueChangeEvent;
import com.ponysdk.ui.server.basic.event.PValueChangeHandler;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.list2.DataGridActivity;
import com.ponysdk.ui.server.list2.DataGridColumnDescriptor;
import com.ponysdk.ui.server.list2.DefaultSimpleListView;
import com.ponysdk.ui.server.list2.FilterListener;
import com.ponysdk.ui.server.list2.HasCriteria;
import com.ponysdk.ui.server.list2.HasQueriable;
import com.ponysdk.ui.server.list2.Queriable;
import com.ponysdk.ui.server.list2.Resetable;
import com.ponysdk.ui.server.list2.SimpleListView;
import com.ponysdk.ui.server.list2.Sortable;
import com.ponysdk.ui.server.list2.Validable;
import com.ponysdk.ui.server.list2.paging.DefaultPagerView;
import com.ponysdk.ui.server.list2.paging.Pager;
import com.ponysdk.ui.server.list2.paging.PagerListener;
import com.ponysdk.ui.server.list2.renderer.cell.CellRenderer;
import com.ponysdk.ui.server.list2.renderer.cell.EmptyCellRenderer;
import com.ponysdk.ui.server.list2.renderer.header.HeaderCellRenderer;
import com.ponysdk.ui.server.list2.selector.CompositeSelectorView;
import com.ponysdk.ui.server.list2.selector.DefaultInfoSelectorView;
import com.ponysdk.ui.server.list2.selector.SelectionResult;
import com.ponysdk.ui.server.list2.selector.Selector;
import com.ponysdk.ui.server.list2.selector.SelectorCheckBox;
import com.ponysdk.ui.server.list2.selector.SelectorView;
import com.ponysdk.ui.server.list2.valueprovider.IdentityValueProvider;
import com.ixvalio.webappsdk.core.client.widget.AbstractWidget;
import com.ixvalio.webappsdk.core.client.widget.Widget;
import com.ixvalio.webappsdk.core.export.ExportConfiguration;
import com.ixvalio.webappsdk.widgets.datagrid.export.DefaultDataGridExport;
import com.ixvalio.webappsdk.widgets.datagrid.filter.DefaultDataGridFilter;
import com.ixvalio.webappsdk.widgets.datagrid.form.QueriableFormFieldComponent;
import com.ixvalio.webappsdk.widgets.datagrid.view.DataGridListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataGrid<D> extends AbstractWidget implements
    FilterListener,
    HasQueriable,
    PagerListener {

  /**
   * Starts true so the first refresh builds the inner grid; addColumn sets it again so the next
   * refresh rebuilds with the new column.
   */
  protected boolean paintRequired = true;

  protected final PHeaderPanel layout = new PHeaderPanel();

  protected final PFlowPanel filterInfoLayout = new PFlowPanel();
  protected final PFlowPanel formLayout = new PFlowPanel();
  protected final PFlowPanel actionLayout = new PFlowPanel();
  protected final PFlowPanel extraActionLayout = new PFlowPanel();
  protected final PFlowPanel footerLayout = new PFlowPanel();
  protected final PFlowPanel headerLayout = new PFlowPanel();

  protected final PSimplePanel selectionLayout = new PSimplePanel();

  protected final PScrollPanel scroll = new PScrollPanel();
  protected final PMenuBar actionBar = new PMenuBar();
  /**
   * One instance serves both as the selection column's header and as part of the selector's
   * composite view, so the header check box reflects selector state.
   */
  protected final SelectorView selectorActionView = new CheckBoxSelectorActionView();
  protected final DefaultInfoSelectorView selectorInfoView = new DefaultInfoSelectorView();

  /**
   * Replaced on every repaint; null until the first refresh or reorderColumns.
   */
  protected DataGridActivity<D> grid;
  protected ChildrenDataProvider<D> childrenDataProvider;
  protected Pager<D> pager;
  /**
   * Stays null unless enableSelection was called before the first show.
   */
  protected Selector<D> selector;
  protected DataProvider<D> dataProvider;

  protected final List<Queriable> queriableList = new ArrayList<>();
  protected final List<Sortable> sortableList = new ArrayList<>();
  /**
   * Each list holds one facet of the queriables added through addQueriable; a single search field
   * can appear in several lists.
   */
  protected final List<Resetable> resatableList = new ArrayList<>();
  protected final List<HasCriteria> hasCriteriaList = new ArrayList<>();
  protected final List<Validable> validableList = new ArrayList<>();
  protected final List<Widget> widgets = new ArrayList<>();

  private final String ID;
  private final String caption;
  private final int pageSize;

  private boolean selectionEnable = false;
  private boolean subListEnable = false;
  protected List<DataGridColumnDescriptor<D, ?>> descriptors = new ArrayList<>();
  /**
   * Insertion order is kept so reorderColumns() restores the order in which columns were added.
   */
  protected Map<String, DataGridColumnDescriptor<D, ?>> descriptorsByCaption = new LinkedHashMap<>();
  protected DefaultSimpleListView listView;

  public DataGrid() {
    this(null, 20, null);
  }

  public DataGrid(final String caption, final DataProvider<D> dataProvider) {
    this(caption, 20, dataProvider);
  }

  public DataGrid(final String caption, int pageSize, final DataProvider<D> dataProvider) {
    this.caption = caption;

    this.dataProvider = dataProvider;

    this.pageSize = pageSize;
    // Spaces become underscores and letters go lower case, e.g. "Open Orders" gives "open_orders",
    // used as the list view ID and debug-id prefix.
    this.ID = caption == null ? null : caption.replaceAll(" ", "_").toLowerCase();
  }
  
  @Override
  protected void onFirstShow() {
    super.onFirstShow();

    layout.addStyleName("datagrid");
    filterInfoLayout.addStyleName("filter-info");
    formLayout.addStyleName("form");
    actionLayout.addStyleName("action");
    extraActionLayout.addStyleName("action-extra");
    selectionLayout.addStyleName("selection");
    headerLayout.addStyleName("header");
    footerLayout.addStyleName("footer");
    scroll.addStyleName("content");
    scroll.setSizeFull();

    // Created here, not in the constructor, so buildQuery and getData only work after the first
    // show.
    pager = new Pager<>(new DefaultPagerView(), pageSize);
    pager.addListener(this);
    pager.asWidget().addStyleName("action-paging");

    actionLayout.add(actionBar);
    actionLayout.add(extraActionLayout);
    actionLayout.add(pager.asWidget());

    headerLayout.add(filterInfoLayout);
    headerLayout.add(formLayout);
    headerLayout.add(actionLayout);
    headerLayout.add(selectionLayout);

    layout.setHeaderWidget(headerLayout);
    layout.setFooterWidget(footerLayout);

    layout.setContentWidget(scroll);

    // Pressing Enter anywhere inside the search form reloads data from page 0.
    formLayout.addDomHandler(new PKeyUpFilterHandler(PKeyCodes.ENTER) {

      @Override
      public void onKeyUp(PKeyUpEvent keyUpEvent) {
        onFilterChange();

      }
    }, PKeyUpEvent.TYPE);

    buildActions();
    // Runs after the widget has been built; selection therefore has to be enabled before the grid
    // is first shown or no selector is created.
    buildSelector();
  }

  @Override
  protected void onShow(Place place) {
    super.onShow(place);

    // Data is reloaded on every show, so a revisited page shows fresh rows.
    refresh();
    
    for (Widget w : widgets) {
      w.show(place);
    }
  }

  @Override
  protected void onLeave() {
     super.onLeave();
     
     for(Widget w: widgets) {
        w.leave();
     }
  }
  /**
   * Clears the flag first, then builds a new list view and grid activity from scratch; existing
   * rows are dropped until the next setData.
   */
  private void repaint() {
    paintRequired = false;
    listView = new DataGridListView(ID);

    this.grid = new DataGridActivity<>(listView);

    // Fixed column order: selection check boxes first, then the expand control, then user columns
    // in descriptor-list order.
    if (selectionEnable) {
      addSelectionColumn();
    }
    if (subListEnable) {
      addExpandColumn();
    }

    for (DataGridColumnDescriptor<D, ?> descriptor : descriptors) {
      this.grid.addDataGridColumnDescriptor(descriptor);
    }

    scroll.setWidget(grid);
  }

  public void addWidget(Widget w) {
    this.widgets.add(w);
  }

  /**
   * Restores every added column in the order it was first added.
   */
  public void reorderColumns() {
    reorderColumns(descriptorsByCaption.keySet());
  }

  public void reorderColumns(Collection<String> displayedCaptions) {
    // Resets the search fields as well, but the new grid is left empty until refresh or a filter,
    // sort or page event loads data.
    descriptors.clear();

    reset();

    for (String c : displayedCaptions) {
      DataGridColumnDescriptor<D, ?> descriptor = descriptorsByCaption.get(c);

      // Captions with no registered column are skipped.
      if (descriptor != null) {
        descriptors.add(descriptor);
      }
    }
    
    repaint();
  }

  /**
   * Relies on selector being non-null, which holds only when selection was enabled before first
   * show.
   */
  private void addSelectionColumn() {
    DataGridColumnDescriptor<D, D> selectColumnDescriptor = new DataGridColumnDescriptor<>();

    selectColumnDescriptor.setHeaderCellRenderer(new HeaderCellRenderer() {

      @Override
      public IsPWidget render() {
        return selectorActionView;
      }
    });

    selectColumnDescriptor.setValueProvider(new IdentityValueProvider<D>());
    selectColumnDescriptor.setCellRenderer(new CellRenderer<D>() {

      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public IsPWidget render(int row, final D value) {
        // Each rendered row gets a fresh check box, bound to its row value and registered with the
        // selector so per-row changes feed the selection counts.
        final SelectorCheckBox<D> selectorCheckBox = new SelectorCheckBox<>();
        selectorCheckBox.setData(value);
        selectorCheckBox.addSelectableListener(selector);
        selector.registerSelectable(selectorCheckBox);
        selectorCheckBox.addValueChangeHandler(new PValueChangeHandler<Boolean>() {

          @Override
          public void onValueChange(PValueChangeEvent<Boolean> event) {
            // Updates both the selector state and the row highlight in the grid.
            if (event.getValue()) {
              selectorCheckBox.onCheck();
              grid.selectRow(value);
            } else {
              selectorCheckBox.onUncheck();
              grid.unSelectRow(value);
            }
          }
        });
        return selectorCheckBox;
      }
    });

    // Sub-list rows produced by expand show an empty cell in this column.
    selectColumnDescriptor.setSubCellRenderer(new EmptyCellRenderer());
    grid.addDataGridColumnDescriptor(selectColumnDescriptor);
  }

  private void addExpandColumn() {
    DataGridColumnDescriptor<D, D> descriptor = new DataGridColumnDescriptor<>();

    descriptor.setHeaderCellRenderer(new HeaderCellRenderer() {

      @Override
      public IsPWidget render() {
        return new PLabel();
      }
    });

    descriptor.setValueProvider(new IdentityValueProvider<D>());
    descriptor.setSubCellRenderer(new EmptyCellRenderer());
    // The renderer gets this grid so it can call expand and unexpand on its row.
    descriptor.setCellRenderer(new ShowDetailsCellRenderer<>(DataGrid.this));

    grid.addDataGridColumnDescriptor(descriptor);
  }

  private PMenuBar buildActions() {
    actionBar.addStyleName("pony-ActionToolbar");
    actionBar.addStyleName("action-menu");

    final PMenuItem refreshButton = new PMenuItem("Refresh", new PCommand() {

      @Override
      public void execute() {
        refresh();
      }
    });
    refreshButton.ensureDebugId(ID + "[refresh]");
    actionBar.addItem(refreshButton);
    actionBar.addSeparator();

    final PMenuItem resetButton = new PMenuItem("Reset", new PCommand() {

      @Override
      public void execute() {
        reset();
      }
    });
    resetButton.ensureDebugId(ID + "[reset]");
    actionBar.addItem(resetButton);

    return actionBar;
  }

  private void buildSelector() {
    // Without selection no selector exists, and getSelection cannot be used.
    if (!selectionEnable) return;

    // The initial page size is replaced after each load with the number of rows actually returned.
    selector = new Selector<>(new CompositeSelectorView(selectorInfoView, selectorActionView), pageSize);
    selectionLayout.setWidget(selectorInfoView);
  }

  public void addMenuBarItem(PMenuItem item) {
    // A separator always precedes the new item, keeping it apart from Refresh and Reset.
    actionBar.addSeparator();
    actionBar.addItem(item);
  }

  public void addMenuBarItem(String label, PMenuBar menuBar) {
    actionBar.addSeparator();
    actionBar.addItem(label, menuBar);
  }

  public void addColumn(String aCaption, final DataGridColumnDescriptor<D, ?> columnDescriptor) {
    // A repeated caption replaces its map entry but is appended to the list again.
    descriptorsByCaption.put(aCaption, columnDescriptor);
    descriptors.add(columnDescriptor);

    // Columns added after the grid is built appear only on the next refresh.
    paintRequired = true;
  }

  public void addColumns(Map<String, DataGridColumnDescriptor<D, ?>> columnDescriptorsByCaption) {
    for (Map.Entry<String, DataGridColumnDescriptor<D, ?>> e : columnDescriptorsByCaption.entrySet()) {
      addColumn(e.getKey(), e.getValue());
    }
  }

  public QueriableFormFieldComponent addSearchField(final String name, final String key, FormField<?> formField) {
    final QueriableFormFieldComponent queriable = new QueriableFormFieldComponent(name, key, formField);
    PSimplePanel panel = new PSimplePanel();
    panel.addStyleName("component");
    panel.setWidget(queriable);
    formLayout.add(panel);
    addQueriable(queriable);

    return queriable;
  }

  /**
   * Set head information to the hat of Datagrid (each row
   * can contain HTML markup)
   */
  public void setFilterInfo(final String filterInfo) {
    filterInfoLayout.clear();
    filterInfoLayout.add(new PHTML(filterInfo));
  }

  /**
   * Clear head information
   */
  public void clearFilterInfo() {
    filterInfoLayout.clear();
  }

  @Override
  public PWidget asWidget() {
    return this.layout;
  }

  public boolean isValid() {
    boolean valid = true;
    for (Validable validable : validableList) {
      // &= evaluates every validator instead of stopping at the first failure; an empty list
      // yields true.
      valid &= validable.isValid().isValid();
    }

    return valid;
  }

  /**
   * Repaint the datagrid if needed and reload its data
   */
  public void refresh() {
    if (paintRequired) repaint();
    // Invalid search input leaves the current rows displayed.
    if (!isValid()) return;

    final List<D> result = getData();
    grid.setData(result);
    layout.resize();
  }

  protected List<D> getData() {
    final Query query = buildQuery();
    final Result<List<D>> result = dataProvider.getData(query);

    // A null result returns an empty list and leaves the pager and selector unchanged.
    if (result == null) return new ArrayList<>();

    int fullSize = result.getFullSize();
    // The pager gets the total count across all pages, e.g. 95 rows with page size 20 spans five
    // pages.
    pager.process(fullSize);

    if (selector != null) {
      // Any previous selection is cleared on every reload, then sized to the rows on this page and
      // the overall total.
      selector.reset();
      if (result.getData() != null) selector.setPageSize(result.getData().size());
      selector.setFullSize(fullSize);
    }

    return result.getData();
  }

  public void reset() {
    for (Resetable resetable : resatableList) {
      resetable.reset();
    }
  }

  /**
   * Each criteria-bearing field adds its current criteria, then the pager's current page and page
   * size are applied.
   */
  public Query buildQuery() {
    final Query query = new Query();
    for (HasCriteria criteriable : hasCriteriaList) {
      query.addCriteria(criteriable.getCriteria());
    }

    query.setPageNum(pager.getCurrentPage());
    query.setPageSize(pager.getPageSize());

    return query;
  }

  /**
   * Needs the selector, so selection must have been enabled before first show.
   */
  public SelectionResult<D> getSelection() {
    return new SelectionResult<>(selector.getSelectionMode(), selector.getSelectedData());
  }

  public void addAction(final IsPWidget widget) {
    extraActionLayout.add(widget);
  }

  @Override
  public void onFilterChange() {
    if (!isValid()) return;

    // A new filter always restarts at the first page.
    pager.setCurrentPage(0);
    grid.setData(getData());
  }

  @Override
  public void onSort(Sortable asortable) {
    // Every other sortable is cleared, so only the sortable that triggered the event keeps a sort
    // direction.
    for (Sortable sortable : sortableList) {
      if (!sortable.equals(asortable)) sortable.sort(SortingType.NONE);
    }

    grid.setData(getData());
  }

  @Override
  public void onPageChange(final int page) {
    // The page is set before fetching so buildQuery reads the new page number.
    pager.setCurrentPage(page);
    grid.setData(getData());
  }

  public void addQueriables(final Collection<Queriable> queriables) {
    for (Queriable queriable : queriables) {
      addQueriable(queriable);
    }
  }

  /**
   * Needs enableSubList to have supplied a children provider; a parent with null or no children is
   * left unchanged.
   */
  void expand(final D data) {
    final List<D> children = childrenDataProvider.getChildren(data);
    if (children == null || children.isEmpty()) {
      return;
    }
    grid.insertSubList(data, children);
  }

  void unexpand(final D data) {
    grid.removeSubList(data);
  }

  /**
   * The queriable is classified by each view it returns; null views are simply not registered.
   */
  public void addQueriable(Queriable queriable) {
    queriableList.add(queriable);
    if (queriable.asSortable() != null) sortableList.add(queriable.asSortable());
    if (queriable.asResetable() != null) resatableList.add(queriable.asResetable());
    if (queriable.asHasCriteria() != null) hasCriteriaList.add(queriable.asHasCriteria());
    if (queriable.asValidable() != null) validableList.add(queriable.asValidable());
  }

  public Collection<Queriable> getQueriable() {
    return queriableList;
  }

  public String getCaption() {
    return caption;
  }

  @Deprecated
  public void setCaption(String pageName) {

  }

  public DataProvider<D> getDataProvider() {
    return dataProvider;
  }

  public void setDataProvider(DataProvider<D> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public SimpleListView getSimpleListView() {
    return listView;
  }

  /**
   * Must be called before first show, as the selector and selection column depend on it.
   */
  public void enableSelection() {
    this.selectionEnable = true;
  }

  public DataGridActivity<D> getGrid() {
    return grid;
  }

  /**
   * Takes effect on the next grid rebuild, which adds the expand column.
   */
  public void enableSubList(ChildrenDataProvider<D> childDataProvider) {
    this.subListEnable = true;
    this.childrenDataProvider = childDataProvider;
  }

  public void enableFilterSelection(String pagename, String filterPageName) {
    // The filter widget is shown and left together with this grid.
    this.addWidget(new DefaultDataGridFilter<>(this, filterPageName, pagename));
  }

  public void enableExport(ExportConfiguration<D> exportConfiguration) {
    this.addWidget(new DefaultDataGridExport<>(this, exportConfiguration));
  }

  public PFlowPanel getFormLayout() {
    return formLayout;
  }

  public String getID() {
    return ID;
  }

  public PFlowPanel getActionLayout() {
    return actionLayout;
  }

  public PScrollPanel getScroll() {
    return scroll;
  }
}
