/*
 * Renders one bean property as export text. When the property named by the field's key holds a
 * java.util.Date, it is formatted with this field's DateFormat. Any other value falls back to the
 * parent's rendering.
 */
package com.ixvalio.webappsdk.core.export.types;

import com.ixvalio.webappsdk.core.export.RenderableExportableField;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;

public class DateExportableField<T> extends RenderableExportableField<T> {
   private final DateFormat dateFormat;

   public DateExportableField(final String key, final String caption) {
      // With no format given, the pattern MM/dd/yyyy gives two-digit month, two-digit day and
      // four-digit year, e.g. month 3, day 5 gives 03/05/ followed by the year.
      this(key, caption, "MM/dd/yyyy");
   }

   public DateExportableField(final String key, final String caption, final DateFormat dateFormat) {
      super(key, caption);
      this.dateFormat = dateFormat;
   }

   public DateExportableField(final String key, final String caption, final String format) {
      super(key, caption);
      this.dateFormat = new SimpleDateFormat(format);
   }

   @Override
   public String render(final T data) throws Exception {
      Object property = PropertyUtils.getProperty(data, getKey());
      // instanceof is false for null, so a null property also goes to the parent's rendering.
      if (property instanceof Date) {
         return dateFormat.format(property);
      }
      return super.render(data);
   }
}
