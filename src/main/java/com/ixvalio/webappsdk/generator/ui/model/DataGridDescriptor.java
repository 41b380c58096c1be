package com.ixvalio.webappsdk.generator.ui.model;

import java.util.List;

/**
 * Describes one generated data grid: its id, caption, type and fields. UIDataGridGenerator writes
 * one static instance per grid file; ComplexDataGridColumnsBuilder builds the grid columns from it.
 */
public class DataGridDescriptor
{
   /**
    * The unique identifier of the grid
    */
   private String id;

   /**
    * The caption of the grid, also used to name the grid permissions
    */
   private String caption;

   /**
    * The type of the rows
    */
   private String type;

   /**
    * The fields of the grid, in column order
    */
   private List<FieldDescriptor> fields;

   public void setId(final String id)
   {
      this.id = id;
   }

   public String getCaption()
   {
      return caption;
   }

   public void setCaption(final String caption)
   {
      this.caption = caption;
   }

   public void setType(final String type)
   {
      this.type = type;
   }

   /**
    * The list itself, so fields are added through it.
    */
   public List<FieldDescriptor> getFields()
   {
      return fields;
   }

   public void setFields(final List<FieldDescriptor> fields)
   {
      this.fields = fields;
   }
}
