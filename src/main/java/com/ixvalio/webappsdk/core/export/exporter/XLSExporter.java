/*
 * Builds an .xlsx workbook with Apache POI from field captions and records, then opens a stream
 * resource whose handler writes the workbook out when it is requested. export fills the whole
 * sheet up front: a colored header row of captions, then one row per record, with each cell's text
 * taken from getDisplayValue. The workbook stays in memory, held by the anonymous handler, until
 * it is streamed. The returned string is only a summary, not the file.
 */
package com.ixvalio.webappsdk.core.export.exporter;

import com.ponysdk.core.StreamResource;
import com.ponysdk.core.event.StreamHandler;
import com.ixvalio.webappsdk.core.export.Exporter;
import com.ixvalio.webappsdk.core.export.RenderableExportableField;

import java.io.OutputStream;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds an .xlsx workbook in memory, one cell per rendered field value, and serves it as a download.
 */
public class XLSExporter<T> implements Exporter<T> {

    protected static Logger log = LoggerFactory.getLogger(XLSExporter.class);

    protected static final String NAME = "XLS";

    /**
     * Base name of the download; ".xlsx" is appended in the Content-Disposition header.
     */
    protected final String fileName;

    public XLSExporter(final String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public String export(final List<RenderableExportableField<T>> exportableFields, final List<T> records) throws Exception {
        // One thin border style and one pale blue color, shared by the header fill and the data
        // borders.
        final short BORDER = CellStyle.BORDER_THIN;
        final short HEADER_COLOR = IndexedColors.PALE_BLUE.getIndex();
        final Workbook wb = new XSSFWorkbook();
        final Sheet sheet = wb.createSheet();
        final CellStyle headerCellStyle = wb.createCellStyle();
        headerCellStyle.setFillForegroundColor(HEADER_COLOR);
        // Without a fill pattern the header colour would not show.
        headerCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        // Every data cell gets a bottom border. The first and last columns also get a left or
        // right border, which frames the table at its edges.
        final CellStyle dataCellStyle = wb.createCellStyle();
        dataCellStyle.setBorderBottom(BORDER);
        dataCellStyle.setBottomBorderColor(HEADER_COLOR);
        final CellStyle leftDataCellStyle = wb.createCellStyle();
        leftDataCellStyle.setBorderBottom(BORDER);
        leftDataCellStyle.setBottomBorderColor(HEADER_COLOR);
        leftDataCellStyle.setBorderLeft(BORDER);
        leftDataCellStyle.setLeftBorderColor(HEADER_COLOR);
        final CellStyle rightDataCellStyle = wb.createCellStyle();
        rightDataCellStyle.setBorderBottom(BORDER);
        rightDataCellStyle.setBottomBorderColor(HEADER_COLOR);
        rightDataCellStyle.setBorderRight(BORDER);
        rightDataCellStyle.setRightBorderColor(HEADER_COLOR);
        // Used to detect the last column while styling and to bound autosizing.
        final int columnCount = exportableFields.size();
        int currentRow = 0;
        int currentCell = 0;
        // Row 0 holds captions; the post-increment makes data rows start at 1.
        Row row = sheet.createRow(currentRow++);
        for (final RenderableExportableField<T> exportableField : exportableFields) {
            final Cell c = row.createCell(currentCell++);
            c.setCellValue(exportableField.getCaption());
            c.setCellStyle(headerCellStyle);
        }
        int dataCell;
        for (final T record : records) {
            // Reset for each record so every row starts at column 0.
            dataCell = 0;
            row = sheet.createRow(currentRow++);
            for (final RenderableExportableField<T> exportableField : exportableFields) {
                final Cell c = row.createCell(dataCell++);
                c.setCellValue(getDisplayValue(record, exportableField));
                // dataCell was already incremented, so 1 means the first column and columnCount
                // the last. With 3 fields, columns 0, 1, 2 get left, plain and right styles; with
                // one field the left check matches first.
                if (dataCell == 1) c.setCellStyle(leftDataCellStyle);
                else if (dataCell == columnCount) c.setCellStyle(rightDataCellStyle);
                else c.setCellStyle(dataCellStyle);
            }
        }
        // Runs after all rows are written so widths fit every value.
        for (int i = 0; i < columnCount; i++) sheet.autoSizeColumn(i);
        final StreamResource streamResource = new StreamResource();
        streamResource.open(new StreamHandler() {

            @Override
            public void onStream(final HttpServletRequest req, final HttpServletResponse response) {
                // Clears earlier headers and buffered content before the spreadsheet type and
                // attachment name are set.
                response.reset();
                response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                response.setHeader("Content-Disposition",
                                   new StringBuilder("attachment; filename=").append(fileName).append(".xlsx").toString());
                // Write failures are only logged, and export has already returned its message.
                try {
                    final OutputStream output = response.getOutputStream();
                    wb.write(output);
                    output.flush();
                    output.close();
                } catch (final Exception e) {
                    log.error("Error when exporting", e);
                }
            }
        });
        // Counts records only; the header row is not included.
        return records.size() + " row(s) exported in " + this.fileName;
    }

    /**
     * Override to format values; by default this is the field's rendering of the record.
     */
    protected String getDisplayValue(final T row, final RenderableExportableField<T> exportableField) throws Exception {
        // Renderer exceptions propagate out of export before the stream is opened.
        return exportableField.render(row);
    }

}
