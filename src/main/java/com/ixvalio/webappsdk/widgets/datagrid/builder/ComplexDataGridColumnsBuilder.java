/*
 * Turns a grid descriptor's fields into column descriptors, filter headers, form fields and export
 * fields for one DataGrid, in two phases. Callers first register overrides (replacement column
 * descriptors, replacement cell renderers and the IDs of columns that get sub-cells), then call
 * buildDescriptors once, and only after that may they read the results. The buildDone flag
 * enforces this order: registering or building again throws IllegalAccessError once it is set, and
 * every getter throws before it is set. During the build, each field is permission-checked, may
 * yield an export field, and then uses either its override or, if visible, a generated column
 * whose header carries a typed filter form field.
 */
package com.ixvalio.webappsdk.widgets.datagrid.builder;

import com.ponysdk.core.security.Permission;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.form2.formfield.DateBoxFormField;
import com.ponysdk.ui.server.form2.formfield.DoubleTextBoxFormField;
import com.ponysdk.ui.server.form2.formfield.FloatTextBoxFormField;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.form2.formfield.IntegerTextBoxFormField;
import com.ponysdk.ui.server.form2.formfield.ListBoxFormField;
import com.ponysdk.ui.server.form2.formfield.LongTextBoxFormField;
import com.ponysdk.ui.server.form2.formfield.StringTextBoxFormField;
import com.ponysdk.ui.server.form2.validator.DoubleFieldValidator;
import com.ponysdk.ui.server.form2.validator.FloatFieldValidator;
import com.ponysdk.ui.server.form2.validator.IntegerFieldValidator;
import com.ponysdk.ui.server.form2.validator.LongFieldValidator;
import com.ponysdk.ui.server.list2.DataGridColumnDescriptor;
import com.ponysdk.ui.server.list2.Queriable;
import com.ponysdk.ui.server.list2.renderer.cell.CellRenderer;
import com.ponysdk.ui.server.list2.renderer.cell.DateCellRenderer;
import com.ponysdk.ui.server.list2.renderer.cell.EmptyCellRenderer;
import com.ponysdk.ui.server.list2.renderer.cell.LabelCellRenderer;
import com.ponysdk.ui.server.list2.valueprovider.BeanValueProvider;
import com.ponysdk.ui.server.list2.valueprovider.ValueProvider;
import com.ixvalio.webappsdk.core.export.RenderableExportableField;
import com.ixvalio.webappsdk.core.export.types.DateExportableField;
import com.ixvalio.webappsdk.core.shared.security.Permissions;
import com.ixvalio.webappsdk.generator.ui.model.DataGridDescriptor;
import com.ixvalio.webappsdk.generator.ui.model.FieldDescriptor;
import com.ixvalio.webappsdk.widgets.datagrid.DataGrid;
import com.ixvalio.webappsdk.widgets.datagrid.export.types.NumberExportableField;
import com.ixvalio.webappsdk.widgets.datagrid.renderer.header.ComplexHeaderCellRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bring utilities to build a ComplexDataGrid
 *
 */
public class ComplexDataGridColumnsBuilder<D> {
    /**
     * These are compared against FieldDescriptor.getType() with the constant first, so a null or
     * unknown type falls through to the string, label and plain-export defaults.
     */
    private static final String DATE = "date";
    private static final String LONG = "long";
    private static final String DOUBLE = "double";
    private static final String FLOAT = "float";
    private static final String INT = "int";

    /**
     * Boolean is matched only when choosing the form field, so boolean columns still render as
     * labels and export as plain fields.
     */
    private static final String BOOLEAN = "boolean";

    private final DataGrid<D> datagrid;

    /**
     * Both override maps are keyed by field ID and read during buildDescriptors; entries whose ID
     * matches no field are never used.
     */
    protected final Map<String, DataGridColumnDescriptor<D, ?>> dataGridColumnDescriptorOverride = new HashMap<>();
    protected final Map<String, CellRenderer<?>> cellRendererOverride = new HashMap<>();
    /**
     * While this set is empty, no generated column gets a sub-cell renderer; once it holds any ID,
     * every other generated column gets an EmptyCellRenderer.
     */
    protected final Set<String> columnsWithSubCell = new HashSet<>();

    /**
     * The list keeps field order. The caption map keeps insertion order too, but if two fields
     * share a caption, the later one replaces the earlier in the map while both stay in the list.
     */
    private final List<DataGridColumnDescriptor<D, ?>> descriptors = new ArrayList<>();
    private final Map<String, DataGridColumnDescriptor<D, ?>> descriptorsByCaption = new LinkedHashMap<>();
    /**
     * Only generated columns are recorded here and in queriables; overridden and hidden fields
     * have no form field or Queriable.
     */
    private final Map<String, FormField<?>> formFieldByID = new HashMap<>();
    private final List<Queriable> queriables = new ArrayList<>();
    private final List<RenderableExportableField<D>> exportableFields = new ArrayList<>();

    private boolean buildDone = false;

    public ComplexDataGridColumnsBuilder(final DataGrid<D> datagrid) {
        this.datagrid = datagrid;
    }

    /**
     * Registering the same field ID again replaces the earlier override.
     */
    public void put(final String fieldID, final DataGridColumnDescriptor<D, ?> descriptor) {
        ckeckBuildNotDone();
        dataGridColumnDescriptorOverride.put(fieldID, descriptor);
    }

    public void put(final String fieldID, final CellRenderer<?> renderer) {
        ckeckBuildNotDone();
        cellRendererOverride.put(fieldID, renderer);
    }

    /**
     * This only adds IDs; there is no way to remove one before the build.
     */
    public void addSubCellOn(final Collection<String> fieldIDs) {
        ckeckBuildNotDone();
        columnsWithSubCell.addAll(fieldIDs);
    }

    /**
     * Build all descriptors
     * @param dataGridDescriptor Source to build the descriptors.
     */
    public void buildDescriptors(final DataGridDescriptor dataGridDescriptor) {
        // A second call throws because buildDone is set at the end of the first call.
        ckeckBuildNotDone();
        // Get fields
        for (final FieldDescriptor fieldDescriptor : dataGridDescriptor.getFields()) {
            // Fields that fail the permission check are skipped entirely, with neither an export
            // field nor a column.
            if (!isAllowed(dataGridDescriptor, fieldDescriptor)) continue;

            // Export does not depend on visibility or overrides, so a hidden or overridden field
            // can still be exported.
            if (fieldDescriptor.isExportable()) addExportField(fieldDescriptor);

            final String fieldID = fieldDescriptor.getID();
            final DataGridColumnDescriptor<D, ?> overridingDescriptor = dataGridColumnDescriptorOverride.get(fieldID);

            // An override is used even for a field that is not visible, and it bypasses the
            // header, form field and debug ID setup below.
            if (overridingDescriptor != null) {
                descriptors.add(overridingDescriptor);
                descriptorsByCaption.put(fieldDescriptor.getCaption(), overridingDescriptor);
            } else if (fieldDescriptor.isVisible()) addQueriableColumn(fieldDescriptor);
        }

        buildDone = true;
    }

    /**
     * A non-empty permission key takes the place of the field caption. For example, in grid Orders
     * a field captioned Price with no key checks the permission built from Orders and Price, while
     * the same field with key P checks the one built from Orders and P.
     */
    protected boolean isAllowed(final DataGridDescriptor dataGridDescriptor, final FieldDescriptor fieldDescriptor) {
        if (fieldDescriptor.getPermissionKey() != null && !fieldDescriptor.getPermissionKey().isEmpty()) {
            final Permission permission = Permissions.newGridPermission( //
                    dataGridDescriptor.getCaption(), //
                    fieldDescriptor.getPermissionKey());
            return com.ponysdk.core.security.SecurityManager.checkPermission(permission);
        } else {
            final Permission permission = Permissions.newGridPermission( //
                    dataGridDescriptor.getCaption(), fieldDescriptor.getCaption());
            return com.ponysdk.core.security.SecurityManager.checkPermission(permission);
        }
    }

    /**
     * Assembles a column from the type-based form field, the key-based value provider and the
     * renderer chosen by getCellRenderer. It then registers the column in the descriptor list, the
     * queriables, the caption map and the form-field map.
     */
    protected DataGridColumnDescriptor<D, ?> addQueriableColumn(final FieldDescriptor fieldDescriptor) {
        final DataGridColumnDescriptor<D, ?> descriptor = new DataGridColumnDescriptor<>();
        @SuppressWarnings("rawtypes")
        final FormField formField = getFormField(fieldDescriptor.getType());
        @SuppressWarnings("rawtypes")
        final ValueProvider valueProvider = getValueProvider(fieldDescriptor.getKey(), fieldDescriptor.getType());
        @SuppressWarnings("rawtypes")
        final CellRenderer cellRenderer = getCellRenderer(fieldDescriptor);
        // The header shows the caption and also serves as the column's Queriable, holding the
        // filter form field and the criteria key for the grid.
        final ComplexHeaderCellRenderer header = new ComplexHeaderCellRenderer(fieldDescriptor.getCaption(), formField,
                fieldDescriptor.getCriteriaKey(), datagrid);

        descriptor.setHeaderCellRenderer(header);
        descriptor.setValueProvider(valueProvider);
        descriptor.setCellRenderer(cellRenderer);

        if (!columnsWithSubCell.isEmpty()) {
            if (columnsWithSubCell.contains(fieldDescriptor.getID())) {
                // The sub-cell reuses the same renderer instance as the main cell.
                descriptor.setSubCellRenderer(cellRenderer);
            } else {
                descriptor.setSubCellRenderer(new EmptyCellRenderer());
            }
        }

        descriptors.add(descriptor);
        queriables.add(header);
        descriptorsByCaption.put(fieldDescriptor.getCaption(), descriptor);
        // Stored under the field ID, which getFormFieldByID is given.
        formFieldByID.put(fieldDescriptor.getID(), formField);
        // The debug ID combines the grid ID and the field ID, so it is unique per column only if
        // field IDs are unique within the grid.
        header.ensureDebugId(datagrid.getID(), fieldDescriptor.getID());
        return descriptor;
    }

    @SuppressWarnings("unchecked")
    protected void addExportField(final FieldDescriptor fieldDescriptor) {
        final RenderableExportableField<D> exportable = getRenderableExportableField(fieldDescriptor);
        exportableFields.add(exportable);
    }

    /**
     * @return All descriptors created with the method buildDescriptors.
     */
    public List<DataGridColumnDescriptor<D, ?>> getDescriptors() {
        // The getters return the internal collections themselves, so changes a caller makes are
        // seen by later callers.
        ckeckBuildDone();
        return descriptors;
    }

    /**
     * @return All queriable columns created with the method buildDescriptors.
     */
    public List<Queriable> getQueriables() {
        ckeckBuildDone();
        return queriables;
    }

    /**
     * @return All exportable fields created with the method buildDescriptors.
     */
    public List<RenderableExportableField<D>> getExportableFields() {
        ckeckBuildDone();
        return exportableFields;
    }

    @SuppressWarnings("rawtypes")
    protected ValueProvider<D, ?> getValueProvider(final String pojoKey, final String type) {
        return new BeanValueProvider(pojoKey);
    }

    /**
     * Each numeric type gets a text box paired with its validator, a date gets a date box with the
     * MM/dd/yyyy pattern, and a boolean gets a list box offering true and false. Any other type
     * gets a plain string text box without a validator.
     */
    protected FormField<?> getFormField(final String type) {
        if (INT.equals(type)) {
            final FormField<?> formField = new IntegerTextBoxFormField();
            formField.setValidator(new IntegerFieldValidator());
            return formField;
        } else if (FLOAT.equals(type)) {
            final FormField<?> formField = new FloatTextBoxFormField();
            formField.setValidator(new FloatFieldValidator());
            return formField;
        } else if (DOUBLE.equals(type)) {
            final FormField<?> formField = new DoubleTextBoxFormField();
            formField.setValidator(new DoubleFieldValidator());
            return formField;
        } else if (LONG.equals(type)) {
            final FormField<?> formField = new LongTextBoxFormField();
            formField.setValidator(new LongFieldValidator());
            return formField;
        } else if (DATE.equals(type)) {
            return new DateBoxFormField("MM/dd/yyyy");
        } else if (BOOLEAN.equals(type)) {
            final PListBox booleanListBox = new PListBox(true);
            booleanListBox.addItem(Boolean.TRUE.toString(), Boolean.TRUE);
            booleanListBox.addItem(Boolean.FALSE.toString(), Boolean.FALSE);
            return new ListBoxFormField<Boolean>(booleanListBox);
        }

        return new StringTextBoxFormField();
    }

    /**
     * An override registered for the field ID wins over the type, even for a date field.
     */
    protected CellRenderer<?> getCellRenderer(final FieldDescriptor fieldDescriptor) {
        final CellRenderer<?> cellRenderer = cellRendererOverride.get(fieldDescriptor.getID());
        if (cellRenderer != null) return cellRenderer;

        if (DATE.equals(fieldDescriptor.getType())) {
            return new DateCellRenderer("MM/dd/yyyy");
        }

        return new LabelCellRenderer();
    }

    /**
     * The type picks the export formatting. For example, a long field gets the "#" pattern, a
     * double field gets "#.00", a date field gets MM/dd/yyyy, and a boolean or string field gets a
     * plain RenderableExportableField.
     */
    protected RenderableExportableField<D> getRenderableExportableField(final FieldDescriptor fieldDescriptor) {

        if (INT.equals(fieldDescriptor.getType()) || LONG.equals(fieldDescriptor.getType())) {
            return new NumberExportableField<D>(fieldDescriptor.getExportKey(), fieldDescriptor.getExportCaption(), "#");
        } else if (FLOAT.equals(fieldDescriptor.getType()) || DOUBLE.equals(fieldDescriptor.getType())) {
            return new NumberExportableField<D>(fieldDescriptor.getExportKey(), fieldDescriptor.getExportCaption(), "#.00");
        } else if (DATE.equals(fieldDescriptor.getType())) {
            return new DateExportableField<>(fieldDescriptor.getExportKey(), fieldDescriptor.getExportCaption(), "MM/dd/yyyy");
        }

        return new RenderableExportableField<D>(fieldDescriptor.getExportKey(), fieldDescriptor.getExportCaption());
    }

    public Map<String, DataGridColumnDescriptor<D, ?>> getDescriptorsByCaption() {
        ckeckBuildDone();
        return descriptorsByCaption;
    }

    /**
     * The caller chooses T, and the cast is unchecked, so a wrong T fails only where a value is
     * used. The result is null for an ID that is unknown, hidden, overridden or denied.
     */
    @SuppressWarnings("unchecked")
    public <T> FormField<T> getFormFieldByID(final String fieldID) {
        ckeckBuildDone();
        return (FormField<T>) formFieldByID.get(fieldID);
    }

    /**
     * IllegalAccessError is an Error, not an Exception, so a catch of Exception does not intercept
     * these order violations.
     */
    private void ckeckBuildDone() {
        if (!buildDone) throw new IllegalAccessError("DataGridColumnDescriptor need to be build first");
    }

    private void ckeckBuildNotDone() {
        if (buildDone) throw new IllegalAccessError("DataGridColumnDescriptor need to be build after");
    }

}
