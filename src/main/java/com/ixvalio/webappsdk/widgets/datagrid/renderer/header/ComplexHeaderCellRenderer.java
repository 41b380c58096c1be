/*
 * Extends the library's header renderer so that the sort criterion can name a property other than
 * the filter key, while the value criterion still uses key. When no sorting property is set, or
 * the column is not sorted, the parent's criteria are returned unchanged. It also adds a helper
 * for debug IDs and exposes the form field.
 */
package com.ixvalio.webappsdk.widgets.datagrid.renderer.header;

import com.ponysdk.core.query.Criterion;
import com.ponysdk.core.query.SortingType;
import com.ponysdk.ui.server.form2.formfield.FormField;
import com.ponysdk.ui.server.list2.FilterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the {@link com.ponysdk.ui.server.list2.renderer.header.ComplexHeaderCellRenderer ComplexHeaderRenderer} so that
 * a specific property can be used for sorting.
 */
public class ComplexHeaderCellRenderer extends com.ponysdk.ui.server.list2.renderer.header.ComplexHeaderCellRenderer {

    /**
     * Null means sort on key, as the parent does.
     */
    private String sortingProperty;

    public ComplexHeaderCellRenderer(final String caption, final FormField<?> formField, final String key) {
        super(caption, formField, key);
    }

    public ComplexHeaderCellRenderer(final String caption, final FormField<?> formField, final String key, final FilterListener filterListener) {
        super(caption, formField, key, filterListener);
    }

    /**
     * Example: key "owner", sortingProperty "owner.name", sorted ascending, field value "Bob"
     * gives two criteria: a sort on "owner.name" ascending, then "owner" with value "Bob".
     */
    @Override
    public List<Criterion> getCriteria() {
        if (sortingProperty == null) {
            return super.getCriteria();
        } else {

            if (sortingType == SortingType.NONE) {
                return super.getCriteria();
            } else {
                final List<Criterion> criteria = new ArrayList<Criterion>();
                final Criterion sortCriterion = new Criterion(sortingProperty);
                sortCriterion.setSortingType(sortingType);
                criteria.add(sortCriterion);

                if (formField.getValue() != null) {
                    final Criterion valueCriterion = new Criterion(key);
                    valueCriterion.setValue(formField.getValue());
                    criteria.add(valueCriterion);
                }

                return criteria;
            }
        }
    }

    /**
     * Use a specific <i>sortingProperty</i> for the sorting criterion (instead of using the default <i>key</i>).
     */
    public ComplexHeaderCellRenderer setSortingProperty(final String sortingProperty) {
        // Returns this so the call can be chained after construction.
        this.sortingProperty = sortingProperty;
        return this;
    }

    /**
     * Ensure the debug ID of both the form field and the header caption.
     */
    public void ensureDebugId(final String datagridID, final String fieldID) {
        // Example: datagridID "Users" and fieldID "Name" give "users_name_field" and
        // "users_name_title"; both parts are lowercased.
        formField.asWidget().ensureDebugId(datagridID.toLowerCase() + "_" + fieldID.toLowerCase() + "_field");
        caption.ensureDebugId(datagridID.toLowerCase() + "_" + fieldID.toLowerCase() + "_title");
    }

    public FormField<?> getFormField() {
        return formField;
    }
}
