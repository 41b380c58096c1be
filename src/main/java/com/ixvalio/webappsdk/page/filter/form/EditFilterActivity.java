/*
 * Builds a server-side editor where a user names a filter and chooses which table columns it shows
 * and in which order, then saves it through a create or update command. onFirstShow lays out the
 * name field, two lists of column rows (visible and hidden) and the Cancel and Save buttons.
 * onShow then sets the per-place state, either a blank new filter or one read from the back-end,
 * and initializeColumns rebuilds both lists from that filter plus the table definition. Each row
 * is wired to click and drag handlers that move it between or within the lists. On Save,
 * buildFilter turns the visible list's order into ranked columns, and a successful command
 * navigates to ApplyFilterPlace, while Cancel returns to the page place.
 */
package com.ixvalio.webappsdk.page.filter.form;

import com.ponysdk.core.place.Place;
import com.ponysdk.core.place.PlaceChangeRequest;
import com.ponysdk.impl.webapplication.page.place.PagePlace;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PFlexTable;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.basic.event.PDragEnterEvent;
import com.ponysdk.ui.server.basic.event.PDragEnterHandler;
import com.ponysdk.ui.server.basic.event.PDragLeaveEvent;
import com.ponysdk.ui.server.basic.event.PDragLeaveHandler;
import com.ponysdk.ui.server.basic.event.PDragStartEvent;
import com.ponysdk.ui.server.basic.event.PDragStartHandler;
import com.ponysdk.ui.server.basic.event.PDropEvent;
import com.ponysdk.ui.server.basic.event.PDropHandler;
import com.ponysdk.ui.server.form2.Form;
import com.ponysdk.ui.server.form2.FormFieldComponent;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField;
import com.ponysdk.ui.server.form2.validator.NotEmptyFieldValidator;
import com.ixvalio.webappsdk.core.client.widget.AbstractWidget;
import com.ixvalio.webappsdk.page.filter.model.Filter;
import com.ixvalio.webappsdk.page.filter.model.FilterColumn;
import com.ixvalio.webappsdk.page.filter.place.AbstractFilterPlace;
import com.ixvalio.webappsdk.page.filter.place.ApplyFilterPlace;
import com.ixvalio.webappsdk.page.filter.place.CreateFilterPlace;
import com.ixvalio.webappsdk.page.filter.place.EditFilterPlace;
import com.ixvalio.webappsdk.services.command.filter.CreateFilterCommand;
import com.ixvalio.webappsdk.services.command.filter.FindTableDefinitionCommand;
import com.ixvalio.webappsdk.services.command.filter.ReadFilterCommand;
import com.ixvalio.webappsdk.services.command.filter.UpdateFilterCommand;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * the activity to create or edit a view
 *
 */
public class EditFilterActivity extends AbstractWidget implements PClickHandler {

    private final PFlowPanel mainLayout = new PFlowPanel();
    private final PFlowPanel actionLayout = new PFlowPanel();
    /**
     * Only filterNameTextBox is registered with this form in onFirstShow, so form.isValid() on
     * Save depends on the name alone.
     */
    private final Form form = new Form(); // encapsulate all fields to
                                          // apply mandatory notation
                                          // and the field validator
    private final StringTextBoxFormField filterNameTextBox = new StringTextBoxFormField(); // the
                                                                                          // filter
                                                                                          // name.
    private final PButton saveButton = new PButton("Save");
    private final PButton cancelButton = new PButton("Cancel");
    /**
     * Rows here are ColumnElement widgets, and their top-to-bottom order is the rank order that
     * buildFilter writes on save.
     */
    protected final PElement visibleColumns = new PElement("ul"); // columns
                                                                  // visible
                                                                  // (added)
                                                                  // in the
                                                                  // table
    protected final PElement hiddenColumns = new PElement("ul"); // columns
                                                                 // hidden
                                                                 // (available)
                                                                 // in the
                                                                 // table

    protected String filterPageName;
    /**
     * Set from CreateFilterPlace, or from the stored filter on edit; used both to fetch the table
     * definition and to stamp the saved filter.
     */
    protected String filterTableName;
    /**
     * Null for a new filter; on edit it holds the place's ID, which buildFilter copies into the
     * filter sent to the update command.
     */
    protected Serializable filterID;
    /**
     * Chooses UpdateFilterCommand over CreateFilterCommand on Save; reset by onShow for each
     * create or edit place.
     */
    protected boolean update;

    @Override
    public PWidget asWidget() {
        // The whole editor is this flow panel; the other layouts are nested inside it in
        // onFirstShow.
        return mainLayout;
    }

    @Override
    protected void onFirstShow() {

        super.onFirstShow();

        // add css style
        mainLayout.addStyleName("view");
        actionLayout.addStyleName("view-action");

        saveButton.addStyleName("accent");

        // view name
        final FormFieldComponent viewNameComponent = new FormFieldComponent("Name", filterNameTextBox);
        viewNameComponent.setWidth("200px");

        // columns lists - visibles / hidden columns
        final PFlexTable columnSelection = new PFlexTable();
        final PLabel visibleColumnLabel = new PLabel("Visibles columns");
        final PLabel hiddenColumnLabel = new PLabel("Hidden columns");

        columnSelection.addStyleName("pony-Form-FormField-Component");
        columnSelection.addStyleName("columns");
        columnSelection.setCellPadding(0);
        columnSelection.setCellSpacing(0);
        // Row 0 holds the two headings and row 1 the two lists, so each heading sits above its
        // list; the cell styles below target row 1 only.
        columnSelection.setWidget(0, 0, visibleColumnLabel);
        columnSelection.setWidget(0, 1, hiddenColumnLabel);
        columnSelection.setWidget(1, 0, visibleColumns);
        columnSelection.setWidget(1, 1, hiddenColumns);
        columnSelection.getCellFormatter().addStyleName(1, 0, "view-columns-visible");
        columnSelection.getCellFormatter().addStyleName(1, 1, "view-columns-hidden");

        // field validator: cannot create a view without name
        filterNameTextBox.setValidator(new NotEmptyFieldValidator());
        // Only the name joins the form; the column lists are not validated, so a filter with no
        // visible columns can still be saved.
        form.addFormField(filterNameTextBox);

        // page actions
        mainLayout.add(viewNameComponent);
        // The order of these adds sets the on-screen order: name, column table, then the action
        // bar, with Cancel placed before Save.
        mainLayout.add(columnSelection);
        mainLayout.add(actionLayout);

        actionLayout.add(cancelButton);
        actionLayout.add(saveButton);

        // The activity itself handles clicks for both buttons; onClick tells them apart by
        // comparing the event source.
        cancelButton.addClickHandler(this);
        saveButton.addClickHandler(this);

        // handle drop on the list itself so that an empty list is still a
        // drop area
        visibleColumns.addDomHandler(new PDropHandler() {

            @Override
            public void onDrop(final PDropEvent event) {
                // Drops onto a row go to onDrop on that ColumnElement; this list-level handler
                // covers moves into the other list, which is the only way to fill a list that has
                // no rows to drop on.
                onParentDrop(event, visibleColumns);
            }
        }, PDropEvent.TYPE);
        hiddenColumns.addDomHandler(new PDropHandler() {

            @Override
            public void onDrop(final PDropEvent event) {
                onParentDrop(event, hiddenColumns);
            }
        }, PDropEvent.TYPE);
    }

    @Override
    protected void onShow(final Place place) {
        super.onShow(place);

        // filterPageName is needed by both Save and Cancel navigation, so any place that is not an
        // AbstractFilterPlace stops here with an error.
        if (place instanceof AbstractFilterPlace) {
            final AbstractFilterPlace p = (AbstractFilterPlace) place;
            filterPageName = p.getFilterPageName();
        } else {
            throw new IllegalAccessError("Widget need to be initialized with an AbstractFilterPlace");
        }

        // An AbstractFilterPlace that is neither a create nor an edit place leaves the table name,
        // ID, name text and lists as they were.
        if (place instanceof CreateFilterPlace) {
            final CreateFilterPlace filterPlace = (CreateFilterPlace) place;
            filterTableName = filterPlace.getFilterTableName();
            // These fields outlive a single onShow, so they are reset here; a leftover ID and
            // update flag from an earlier edit would make Save update that filter.
            filterID = null;
            filterNameTextBox.getTextBox().setText("");
            // With an empty list, every column of the table definition ends up in the hidden list.
            update = false;

            // add all columns to the list of hidden columns
            initializeColumns(Collections.<FilterColumn> emptyList());
        } else if (place instanceof EditFilterPlace) {
            final EditFilterPlace filterPlace = (EditFilterPlace) place;
            // The stored filter supplies the table name, the name text and the visible columns
            // shown below.
            final Filter filter = new ReadFilterCommand(filterPlace.getFilterID(), true).execute();
            filterTableName = filter.getTableName();
            filterID = filterPlace.getFilterID();
            filterNameTextBox.getTextBox().setText(filter.getName());
            // filterTableName must already be set at this point, because initializeColumns reads
            // it to fetch the table definition.
            update = true;

            // filter columns are visible, the remaining columns are hidden
            initializeColumns(filter.getColumns());
        }
    }

    @Override
    public void onClick(final PClickEvent event) {
        if (event.getSource() == saveButton) {
            // An invalid form (empty name) skips both commands, so nothing is saved and the editor
            // stays as it is.
            if (form.isValid()) {
                Filter filter;
                if (!update) {
                    final CreateFilterCommand createFilterCommand = new CreateFilterCommand(buildFilter());
                    filter = createFilterCommand.execute();

                    // Navigation waits for isSuccessfull, so a failed create leaves the editor
                    // showing; on success, the returned filter's ID selects the filter to apply.
                    if (createFilterCommand.isSuccessfull()) {
                        PlaceChangeRequest.fire(this, new ApplyFilterPlace(filterPageName, filter.getID()));
                    }
                } else {
                    final UpdateFilterCommand updateFilterCommand = new UpdateFilterCommand(buildFilter());
                    filter = updateFilterCommand.execute();

                    // Same flow as create; the filter sent carries filterID, so the update applies
                    // to the filter opened in onShow.
                    if (updateFilterCommand.isSuccessfull()) {
                        PlaceChangeRequest.fire(this, new ApplyFilterPlace(filterPageName, filter.getID()));
                    }
                }
            }
        } else if (event.getSource() == cancelButton) {
            // Cancel sends nothing to the back-end and returns to the plain page place for
            // filterPageName.
            PlaceChangeRequest.fire(this, new PagePlace(filterPageName));
        }
    }

    private Filter buildFilter() {
        // Ranks start at 1 and follow the visible list from top to bottom, e.g. rows B, A, C
        // become B=1, A=2, C=3; hidden columns are not stored in the filter.
        int rank = 1;
        final List<FilterColumn> columns = new ArrayList<>();
        for (final PWidget w : visibleColumns) {
            // The cast holds for rows added by this class, since initializeColumns and the move
            // handlers only put ColumnElement rows in the list.
            final ColumnElement c = (ColumnElement) w;
            columns.add(new FilterColumn(c.getCaption(), rank++));
        }

        final Filter filter = new Filter();
        filter.setID(filterID);
        filter.setName(filterNameTextBox.getValue());
        filter.setTableName(filterTableName);
        filter.setPageName(filterPageName);
        filter.setColumns(columns);

        return filter;
    }

    // set the columns of the widget
    private void initializeColumns(final List<FilterColumn> columns) {
        // clear lists
        clearColumns();

        // reads the table definition from the back-end
        final Filter tableDefinition = new FindTableDefinitionCommand(filterTableName).execute();

        // list of column names already added (assume name unicity)
        final List<String> added = new ArrayList<>();

        // add view columns (visible)
        for (final FilterColumn column : columns) {
            // Visible rows keep the order of the given list, which becomes ranks 1, 2, and so on
            // at the next save; a filter column missing from the table definition is still shown
            // here.
            final ColumnElement w = new ColumnElement(column.getName(), true);
            addHandler(w);

            // add column name to the list of added columns
            added.add(column.getName());

            // add the column sorted by order
            visibleColumns.add(w);
        }

        // add columns hidden from view
        for (final FilterColumn column : tableDefinition.getColumns()) {
            // Names already listed as visible are skipped, so for table columns A, B, C and a
            // filter holding B, the result is visible B and hidden A, C.
            if (added.contains(column.getName())) {
                continue;
            }

            final ColumnElement w = new ColumnElement(column.getName(), false);
            addHandler(w);

            // add the column sorted by order
            hiddenColumns.add(w);
        }
    }

    // add drag & drop / button click handlers to the column element
    private void addHandler(final ColumnElement element) {
        // Each handler captures this row, so the action applies to the clicked row wherever it has
        // since been moved.
        element.addAddRemoveHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent e) {
                onColumnVisibilityChange(element);
            }
        });
        element.addUpClickHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent e) {
                onRankUp(element);
            }
        });
        element.addDownClickHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent e) {
                onRankDown(element);
            }
        });

        // Drag events are wired per row and forwarded to the protected hooks below, which
        // subclasses can override.
        element.addDomHandler(new PDragStartHandler() {

            @Override
            public void onDragStart(final PDragStartEvent event) {
                EditFilterActivity.this.onDragStart(event, element);
            }
        }, PDragStartEvent.TYPE);

        element.addDomHandler(new PDropHandler() {

            @Override
            public void onDrop(final PDropEvent event) {
                EditFilterActivity.this.onDrop(event, element);
            }
        }, PDropEvent.TYPE);

        element.addDomHandler(new PDragEnterHandler() {

            @Override
            public void onDragEnter(final PDragEnterEvent event) {
                EditFilterActivity.this.onDragEnter(event, element);
            }
        }, PDragEnterEvent.TYPE);

        element.addDomHandler(new PDragLeaveHandler() {

            @Override
            public void onDragLeave(final PDragLeaveEvent event) {
                EditFilterActivity.this.onDragLeave(event, element);
            }
        }, PDragLeaveEvent.TYPE);
    }

    // change row order (move up)
    protected void onRankUp(final ColumnElement element) {
        // change row order within the table
        final int index = visibleColumns.getWidgetIndex(element);

        // A row already first (index 0) stays put; otherwise, for rows A, B, C, moving C (index 2)
        // removes it, giving A, B, then reinserts it at 1, giving A, C, B.
        if (index > 0) {
            element.removeFromParent();
            visibleColumns.insert(element, index - 1);
        }
    }

    // change row order (move down)
    protected void onRankDown(final ColumnElement element) {
        // change row order within the table
        final int index = visibleColumns.getWidgetIndex(element);

        // The last row stays put: with 3 rows, index 2 fails 2 < 2. Moving B (index 1) in A, B, C
        // removes it, giving A, C, then inserts it at 2, giving A, C, B.
        if (index < visibleColumns.getWidgetCount() - 1) {
            element.removeFromParent();
            visibleColumns.insert(element, index + 1);
        }
    }

    // move the row from one column to the other
    protected void onColumnVisibilityChange(final ColumnElement element) {
        // move the column to the other list
        element.removeFromParent();
        // The row's isVisible value picks the target list, and the moved row is appended at the
        // end of that list.
        if (element.isVisible()) {
            hiddenColumns.add(element);
        } else {
            visibleColumns.add(element);
        }

        // update style to indicate that the column have been added/removed
        element.updateAddRemoveLink(!element.isVisible());
    }

    // clear columns
    private void clearColumns() {
        // Emptying both lists first lets initializeColumns rebuild from scratch on each onShow, so
        // rows from an earlier filter do not remain.
        visibleColumns.clear();
        hiddenColumns.clear();
    }

    protected void onDragStart(final PDragStartEvent event, final PElement element) {

    }

    // add drop capability to empty list
    protected void onParentDrop(final PDropEvent event, final PElement element) {
        // set dropped element as row source
        final ColumnElement source = (ColumnElement) event.getDragSource();
        // A drop without a drag source is ignored; the cast assumes any source present is a
        // ColumnElement.
        if (source == null) {
            return;
        }

        // Only moves between lists act here: a row dropped on the background of its own list keeps
        // its place, while one from the other list is appended at the end, with its link set to
        // true for visible or false for hidden.
        if (element == visibleColumns && source.getParent() != visibleColumns) {
            source.removeFromParent();
            source.updateAddRemoveLink(true);
            visibleColumns.add(source);
        } else if (element == hiddenColumns && source.getParent() != hiddenColumns) {
            source.removeFromParent();
            source.updateAddRemoveLink(false);
            hiddenColumns.add(source);
        }
    }

    // drop on a row: insert the dragged column at the rank of that row
    protected void onDrop(final PDropEvent event, final PElement element) {
        // remove dragenter style
        element.removeStyleName("dragenter");

        // set dropped element as row source
        final ColumnElement source = (ColumnElement) event.getDragSource();
        // The dragenter highlight was removed before this check, so an ignored drop still clears
        // it.
        if (source == null) {
            return;
        }

        // get target container for dropped item
        final PWidget container = element.getParent();

        // cannot drop the column on itself
        if (source != element) {

            // The dragged row takes the target row's index and pushes it down, e.g. dropping
            // hidden X on visible row B in A, B, C gives A, X, B, C with X marked visible; if the
            // target's parent is neither list, nothing moves.
            int dropIndex = -1;

            // dropped at given rank in the target container
            if (container == visibleColumns) {
                dropIndex = visibleColumns.getWidgetIndex(element);

                source.removeFromParent();
                source.updateAddRemoveLink(true);
                visibleColumns.insert(source, dropIndex);
            } else if (container == hiddenColumns) {
                dropIndex = hiddenColumns.getWidgetIndex(element);

                source.removeFromParent();
                source.updateAddRemoveLink(false);
                hiddenColumns.insert(source, dropIndex);
            }
        }
    }

    protected void onDragEnter(final PDragEnterEvent event, final PElement element) {
        // Marks the row under the pointer; onDragLeave and onDrop both remove this style again.
        element.addStyleName("dragenter");
    }

    protected void onDragLeave(final PDragLeaveEvent event, final PElement element) {
        element.removeStyleName("dragenter");
    }
}
