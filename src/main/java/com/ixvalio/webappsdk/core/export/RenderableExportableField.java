package com.ixvalio.webappsdk.core.export;

import com.ixvalio.webappsdk.core.shared.tools.PropertyUtilTools;
import com.ponysdk.core.export.ExportableField;

/**
 * An exported column: the record property named by the key, under its caption. By default a record's value is the
 * property's text; subclasses format it (dates, numbers).
 */
public class RenderableExportableField<T> extends ExportableField implements ExportableFieldRenderer<T> {

    public RenderableExportableField(final String key, final String caption) {
        super(key, caption);
    }

    /**
     * The raw value of the key's property in the record.
     */
    protected Object getProperty(final T data) throws Exception {
        return PropertyUtilTools.getValue(data, getKey());
    }

    @Override
    public String render(final T data) throws Exception {
        return PropertyUtilTools.getProperty(data, getKey());
    }
}
