/*
 * Wraps the field elements of a fields element as one list, in document order, and keeps the
 * element's source position.
 */
package com.ixvalio.webappsdk.generator.ui;

import com.sun.xml.bind.Locatable;
import com.sun.xml.bind.annotation.XmlLocation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.Locator;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "field" })
@XmlRootElement(name = "fields")
public class Fields implements Locatable {

	@XmlElement(required = true)
	protected List<Field> field;
	@XmlLocation
	@XmlTransient
	protected Locator locator;

	// The list is created on first access, so it is never null: with no field elements the result
	// is an empty list, and since there is no setter, callers add to this live list directly.
	public List<Field> getField() {
		if (this.field == null) this.field = new ArrayList<Field>();
		return this.field;
	}

	@Override
	public Locator sourceLocation() {
		return this.locator;
	}

	public void setSourceLocation(final Locator newLocator) {
		this.locator = newLocator;
	}

}
