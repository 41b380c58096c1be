/*
 * Holds one datagrid as JAXB binds it from XML: an optional ID element, a required caption, an
 * optional type and a required fields element whose Fields list carries the Field entries. With
 * field access, JAXB fills the fields directly rather than through the setters, and sourceLocation
 * returns the element's position kept in locator.
 */
package com.ixvalio.webappsdk.generator.ui;

import com.sun.xml.bind.Locatable;
import com.sun.xml.bind.annotation.XmlLocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.Locator;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "caption", "type", "fields" })
@XmlRootElement(name = "datagrid")
public class Datagrid implements Locatable {

	@XmlElement(name = "ID")
	protected String id;
	@XmlElement(required = true)
	protected String caption;
	protected String type;
	@XmlElement(required = true)
	protected Fields fields;
	// Not bound as XML content; XmlLocation has the JAXB runtime store the element's position
	// here, and it stays null unless the runtime or setSourceLocation sets it.
	@XmlLocation
	@XmlTransient
	protected Locator locator;

	public String getID() {
		return this.id;
	}

	public void setID(final String value) {
		this.id = value;
	}

	public String getCaption() {
		return this.caption;
	}

	public void setCaption(final String value) {
		this.caption = value;
	}

	public String getType() {
		return this.type;
	}

	public void setType(final String value) {
		this.type = value;
	}

	public Fields getFields() {
		return this.fields;
	}

	public void setFields(final Fields value) {
		this.fields = value;
	}

	@Override
	public Locator sourceLocation() {
		return this.locator;
	}

	public void setSourceLocation(final Locator newLocator) {
		this.locator = newLocator;
	}

}
