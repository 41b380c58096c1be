/*
 * Callback that receives a DataExportedEvent for a completed export.
 */
package com.ixvalio.webappsdk.core.export.event;

import com.ponysdk.core.event.EventHandler;

public interface DataExportedHandler extends EventHandler {

    void onDataExported(DataExportedEvent event);

}
