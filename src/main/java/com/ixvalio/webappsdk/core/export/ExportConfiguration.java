package com.ixvalio.webappsdk.core.export;

import java.util.List;

/**
 * What a grid exports: its fields (columns, in order) and the exporters offered (one menu item each).
 */
public class ExportConfiguration<D> {

    private final List<RenderableExportableField<D>> exportableFields;
    private final List<Exporter<D>> exporters;

    public ExportConfiguration(final List<RenderableExportableField<D>> exportableFields, final List<Exporter<D>> exporters) {
        this.exportableFields = exportableFields;
        this.exporters = exporters;
    }

    public List<RenderableExportableField<D>> getExportableFields() {
        return exportableFields;
    }

    public List<Exporter<D>> getExporters() {
        return exporters;
    }
}
