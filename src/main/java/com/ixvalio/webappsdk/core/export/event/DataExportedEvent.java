/*
 * Business event carrying the exporter that produced an export. dispatch passes the event to a
 * handler's onDataExported. TYPE is the shared key that getAssociatedType returns, so handlers are
 * matched to this event.
 */
package com.ixvalio.webappsdk.core.export.event;

import com.ponysdk.core.event.BusinessEvent;
import com.ponysdk.core.event.Event;
import com.ixvalio.webappsdk.core.export.Exporter;

public class DataExportedEvent extends BusinessEvent<DataExportedHandler> {

    public static final Event.Type<DataExportedHandler> TYPE = new Event.Type<>();

    /**
     * Wildcard type, so one event class serves exporters of any record type.
     */
    private final Exporter<?> exporter;

    public DataExportedEvent(final Object sourceComponent, final Exporter<?> exportModule) {
        super(sourceComponent);
        this.exporter = exportModule;
    }

    @Override
    protected void dispatch(final DataExportedHandler handler) {
        handler.onDataExported(this);
    }

    @Override
    public Event.Type<DataExportedHandler> getAssociatedType() {
        return TYPE;
    }

    public Exporter<?> getExporter() {
        return exporter;
    }

}
