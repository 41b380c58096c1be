package com.ixvalio.webappsdk.generator.ui.model;

/**
 * Describes one generated UI field. Several getters fall back when a value is unset, so an unset
 * sort key resolves to the criteria key and then the key, and an unset export caption resolves to
 * the caption and then the key. Type and permission key have no fallback.
 */
public class FieldDescriptor
{
   /**
    * The unique identifier of the field
    */
   private String ID;

   /**
    * The name of the field
    */
   private String key;

   /**
    * The caption of the field
    */
   private String caption;

   /**
    * The Java type of the field
    * 
    */
   private String type;

   /**
    * <code>true</code> if the field should appear inside the grid view.
    */
   private boolean visible = true;

   /**
    * <code>true</code> if the field should appear inside the criteria.
    */
   private boolean criteriable = true;

   /**
    * The key to use for the criteria
    */
   private String criteriaKey;

   /**
    * The key to use for the sort purposes
    */
   private String criteriaSortKey;

   /**
    * <code>true</code> if the field should appear inside the generated csv.
    */
   private boolean exportable = true;

   /**
    * The key to use for the csv
    */
   private String exportKey;

   /**
    * The caption to use for the csv
    */
   private String exportCaption;

   /**
    * The security permission to use on the field
    */
   private String permissionKey;

   public String getID()
   {
      return ID;
   }

   public void setID(final String iD)
   {
      ID = iD;
   }

   public String getKey()
   {
      return key;
   }

   public void setKey(final String key)
   {
      this.key = key;
   }

   /**
    * Returns the key when no caption was set, so the result is null only if both are null.
    */
   public String getCaption()
   {
      if (caption == null)
         return getKey();
      return caption;
   }

   public void setCaption(final String caption)
   {
      this.caption = caption;
   }

   public boolean isVisible()
   {
      return visible;
   }

   public void setVisible(final boolean visible)
   {
      this.visible = visible;
   }

   public boolean isCriteriable()
   {
      return criteriable;
   }

   public void setCriteriable(final boolean criteriable)
   {
      this.criteriable = criteriable;
   }

   /**
    * Falls back to the key when no criteria key was set.
    */
   public String getCriteriaKey()
   {
      if (criteriaKey == null)
         return getKey();
      return criteriaKey;
   }

   public void setCriteriaKey(final String criteriaKey)
   {
      this.criteriaKey = criteriaKey;
   }

   /**
    * Falls back through getCriteriaKey, not straight to the key, so a set criteria key also
    * becomes the sort key.
    */
   public String getCriteriaSortKey()
   {
      if (criteriaSortKey == null)
         return getCriteriaKey();
      return criteriaSortKey;
   }

   public void setCriteriaSortKey(final String criteriaSortKey)
   {
      this.criteriaSortKey = criteriaSortKey;
   }

   public boolean isExportable()
   {
      return exportable;
   }

   public void setExportable(final boolean exportable)
   {
      this.exportable = exportable;
   }

   /**
    * Falls back through getCaption, giving export caption, then caption, then key.
    */
   public String getExportCaption()
   {
      if (exportCaption == null)
         return getCaption();
      return exportCaption;
   }

   public void setExportCaption(final String exportCaption)
   {
      this.exportCaption = exportCaption;
   }

   public String getType()
   {
      return type;
   }

   public void setType(final String type)
   {
      this.type = type;
   }

   public String getPermissionKey()
   {
      return permissionKey;
   }

   public void setPermissionKey(final String permissionKey)
   {
      this.permissionKey = permissionKey;
   }

   /**
    * Falls back to the key, never to the criteria key.
    */
   public String getExportKey()
   {
      if (exportKey == null)
         return getKey();
      return exportKey;
   }

   public void setExportKey(final String exportKey)
   {
      this.exportKey = exportKey;
   }
}
