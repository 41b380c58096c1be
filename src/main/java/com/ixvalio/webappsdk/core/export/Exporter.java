/*
 * Writes records to a format, one column per field, and returns a summary message.
 */
package com.ixvalio.webappsdk.core.export;

import java.util.List;

public interface Exporter<T> {

    String name();

    /**
     * @return message
     */
    String export(List<RenderableExportableField<T>> exportableFields, List<T> records) throws Exception;

}
