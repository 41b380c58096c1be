/*
 * Holds one grid column as JAXB binds it from a field element: ID, key, type, caption, the
 * visible, criteriable and exportable flags, criteriaKey, criteriasortkey, exportKey,
 * exportCaption, permissionKey and an optional formfield. The nested Formfield reads its data from
 * XML attributes and gives defaults when an attribute is absent. Each class keeps its own source
 * position in an XmlLocation locator.
 */
package com.ixvalio.webappsdk.generator.ui;

import com.sun.xml.bind.Locatable;
import com.sun.xml.bind.annotation.XmlLocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.Locator;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "key", "type", "caption", "visible", "criteriable", "criteriaKey",
        "criteriasortkey", "exportable", "exportKey", "exportCaption", "permissionKey", "formfield" })
@XmlRootElement(name = "field")
public class Field implements Locatable {

	// Read from an element named ID and may be null; BaseGenerator.resolveFieldID accepts such a
	// null ID and derives a name from the caption instead.
	@XmlElement(name = "ID")
	protected String id;
	@XmlElement(required = true)
	protected String key;
	protected String type;
	@XmlElement(required = true)
	protected String caption;
	// visible, criteriable and exportable are plain strings, not booleans: an absent element
	// leaves null and any text is kept as written, so whatever reads them has to interpret the
	// values.
	protected String visible;
	protected String criteriable;
	protected String criteriaKey;
	protected String criteriasortkey;
	protected String exportable;
	protected String exportKey;
	protected String exportCaption;
	protected String permissionKey;
	protected Formfield formfield;
	@XmlLocation
	@XmlTransient
	protected Locator locator;

	public String getID() {
		return this.id;
	}

	public void setID(final String value) {
		this.id = value;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(final String value) {
		this.key = value;
	}

	public String getType() {
		return this.type;
	}

	public void setType(final String value) {
		this.type = value;
	}

	public String getCaption() {
		return this.caption;
	}

	public void setCaption(final String value) {
		this.caption = value;
	}

	public String getVisible() {
		return this.visible;
	}

	public void setVisible(final String value) {
		this.visible = value;
	}

	public String getCriteriable() {
		return this.criteriable;
	}

	public void setCriteriable(final String value) {
		this.criteriable = value;
	}

	public String getCriteriaKey() {
		return this.criteriaKey;
	}

	public void setCriteriaKey(final String value) {
		this.criteriaKey = value;
	}

	public String getCriteriasortkey() {
		return this.criteriasortkey;
	}

	public void setCriteriasortkey(final String value) {
		this.criteriasortkey = value;
	}

	public String getExportable() {
		return this.exportable;
	}

	public void setExportable(final String value) {
		this.exportable = value;
	}

	public String getExportKey() {
		return this.exportKey;
	}

	public void setExportKey(final String value) {
		this.exportKey = value;
	}

	public String getExportCaption() {
		return this.exportCaption;
	}

	public void setExportCaption(final String value) {
		this.exportCaption = value;
	}

	public String getPermissionKey() {
		return this.permissionKey;
	}

	public void setPermissionKey(final String value) {
		this.permissionKey = value;
	}

	public Formfield getFormfield() {
		return this.formfield;
	}

	public void setFormfield(final Formfield value) {
		this.formfield = value;
	}

	@Override
	public Locator sourceLocation() {
		return this.locator;
	}

	public void setSourceLocation(final Locator newLocator) {
		this.locator = newLocator;
	}

	// Has an empty XmlType name, so it has no schema type name of its own and is bound only
	// through Field's formfield element.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Formfield implements Locatable {

		@XmlAttribute(name = "required")
		protected Boolean required;
		@XmlAttribute(name = "uiType")
		protected String uiType;
		@XmlAttribute(name = "className")
		protected String className;
		@XmlLocation
		@XmlTransient
		protected Locator locator;

		/**
		 * An absent required attribute leaves the field null, and the getter reads null as true,
		 * so a formfield is required unless it states required="false".
		 */
		public boolean isRequired() {
			if (this.required == null) return true;
			else return this.required;
		}

		public void setRequired(final Boolean value) {
			this.required = value;
		}

		/**
		 * An absent uiType reads as "TextBox"; the field itself stays null, so marshalling would
		 * still leave the attribute out.
		 */
		public String getUiType() {
			if (this.uiType == null) return "TextBox";
			else return this.uiType;
		}

		public void setUiType(final String value) {
			this.uiType = value;
		}

		/**
		 * Unlike the other two getters this one has no default and returns null when the attribute
		 * is absent.
		 */
		public String getClassName() {
			return this.className;
		}

		public void setClassName(final String value) {
			this.className = value;
		}

		@Override
		public Locator sourceLocation() {
			return this.locator;
		}

		public void setSourceLocation(final Locator newLocator) {
			this.locator = newLocator;
		}

	}

}
