/*
 * Renders a property as text through a NumberFormat when it is a Number, and hands any other value
 * to the base rendering.
 */
package com.ixvalio.webappsdk.widgets.datagrid.export.types;

import com.ixvalio.webappsdk.core.export.RenderableExportableField;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberExportableField<T> extends RenderableExportableField<T> {

  private final NumberFormat format;

  public NumberExportableField(final String key, final String caption) {
    // The default pattern "#" has no fraction digits, so 12.7 renders as "13".
    this(key, caption, "#");
  }

  public NumberExportableField(final String key, final String caption, final NumberFormat format) {
    super(key, caption);
    this.format = format;
  }

  public NumberExportableField(final String key, final String caption, final String format) {
    super(key, caption);
    this.format = new DecimalFormat(format);
  }

  @Override
  public String render(final T data) throws Exception {
    final Object property = getProperty(data);
    // A null property fails instanceof and falls through to super.render.
    if (property instanceof Number) return this.format.format(property);
    else return super.render(data);
  }

}
