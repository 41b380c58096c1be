// Stand-in for the UI framework's exporter: writes records as a file of its format and answers a message for the user.
package com.ponysdk.core.export;

import java.util.List;

public interface Exporter<T> {

    String name();

    String export(List<ExportableField> exportableFields, List<T> records) throws Exception;
}
