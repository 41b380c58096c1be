/*
 * Turns one record into the text of a single exported field, and may throw.
 */
package com.ixvalio.webappsdk.core.export;

public interface ExportableFieldRenderer<T> {

    String render(T object) throws Exception;

}
