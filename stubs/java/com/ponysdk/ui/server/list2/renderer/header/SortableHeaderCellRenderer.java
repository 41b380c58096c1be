// Stand-in for the UI framework's sortable header: a click on the caption turns the sort to ascending, then
// descending, and so on, and tells the filter listeners; its criterion sorts the query on the key.
package com.ponysdk.ui.server.list2.renderer.header;

import com.ponysdk.core.query.Criterion;
import com.ponysdk.core.query.SortingType;
import com.ponysdk.core.tools.ListenerCollection;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.event.PClickEvent;
import com.ponysdk.ui.server.basic.event.PClickHandler;
import com.ponysdk.ui.server.list2.FilterListener;
import com.ponysdk.ui.server.list2.HasCriteria;
import com.ponysdk.ui.server.list2.Queriable;
import com.ponysdk.ui.server.list2.Resetable;
import com.ponysdk.ui.server.list2.Sortable;
import com.ponysdk.ui.server.list2.Validable;

import java.util.ArrayList;
import java.util.List;

public class SortableHeaderCellRenderer implements HeaderCellRenderer, Queriable, Sortable, HasCriteria {

    protected final PLabel caption;
    protected final String key;
    protected SortingType sortingType = SortingType.NONE;
    protected final ListenerCollection<FilterListener> filterListeners = new ListenerCollection<>();

    public SortableHeaderCellRenderer(final String caption, final String key) {
        this.caption = new PLabel(caption);
        this.key = key;
        this.caption.addClickHandler(new PClickHandler() {

            @Override
            public void onClick(final PClickEvent event) {
                sort(sortingType == SortingType.ASCENDING ? SortingType.DESCENDING : SortingType.ASCENDING);
                for (final FilterListener filterListener : filterListeners) {
                    filterListener.onSort(SortableHeaderCellRenderer.this);
                }
            }
        });
    }

    public void addFilterListener(final FilterListener filterListener) {
        filterListeners.register(filterListener);
    }

    public SortingType getSortingType() {
        return sortingType;
    }

    @Override
    public void sort(final SortingType sortingType) {
        this.caption.removeStyleName(this.sortingType.name());
        this.sortingType = sortingType;
        if (sortingType != SortingType.NONE) this.caption.addStyleName(sortingType.name());
    }

    @Override
    public List<Criterion> getCriteria() {
        final List<Criterion> criteria = new ArrayList<>();
        if (sortingType != SortingType.NONE) {
            final Criterion criterion = new Criterion(key);
            criterion.setSortingType(sortingType);
            criteria.add(criterion);
        }
        return criteria;
    }

    @Override
    public IsPWidget render() {
        return caption;
    }

    @Override
    public Sortable asSortable() {
        return this;
    }

    @Override
    public Resetable asResetable() {
        return null;
    }

    @Override
    public HasCriteria asHasCriteria() {
        return this;
    }

    @Override
    public Validable asValidable() {
        return null;
    }
}
