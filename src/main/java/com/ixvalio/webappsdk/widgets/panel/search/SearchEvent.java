/*
 * Signals that a search was requested from a SearchPanel. The panel is both the event source and
 * the payload, and the event is dispatched to handlers registered under TYPE through onSearch.
 */
package com.ixvalio.webappsdk.widgets.panel.search;

import com.ponysdk.core.event.Event;
import com.ponysdk.core.event.EventHandler;
import com.ponysdk.core.event.SystemEvent;

public class SearchEvent extends SystemEvent<SearchEvent.Handler> {

    public static Event.Type<Handler> TYPE = new Event.Type<Handler>();

    public interface Handler extends EventHandler {
        void onSearch(SearchEvent event);
    }

    /**
     * Handlers read the query back through getSearchPanel().getText().
     */
    private final SearchPanel searchPanel;

    public SearchEvent(final SearchPanel searchPanel) {
        super(searchPanel);
        this.searchPanel = searchPanel;
    }

    @Override
    public Event.Type<Handler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(final Handler handler) {
        handler.onSearch(this);
    }

    public SearchPanel getSearchPanel() {
        return searchPanel;
    }

}
