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

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}datagrid"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "datagrid"
})
@XmlRootElement(name = "root")
public class Root implements Locatable {

    // This maps the single <datagrid> child that the schema requires. FIELD access binds the field
    // directly, not through the getter and setter.
    @XmlElement(required = true)
    protected Datagrid datagrid;

    // The unmarshaller fills this with the element's position in the source file. @XmlTransient
    // keeps it out of the XML content itself.
    @XmlLocation
    @XmlTransient
    protected Locator locator;

    /**
     * Gets the value of the datagrid property.
     * 
     * @return
     *     possible object is
     *     {@link Datagrid }
     *     
     */
    public Datagrid getDatagrid() {
        return datagrid;
    }

    /**
     * Sets the value of the datagrid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Datagrid }
     *     
     */
    public void setDatagrid(Datagrid value) {
        this.datagrid = value;
    }

    /**
     * Gets the location of this object in the XML source file.
     * 
     * @return
     *      Always non-null valid {@link Locator} whose
     *      {@link Locator#getLineNumber()} method returns -1 if the source location
     *      information is unavailable.
     */
    public Locator sourceLocation() {
        // This returns the field as assigned. An instance that was never unmarshalled and never
        // given a locator returns null here.
        return locator;
    }

  
    /**
     * Assigns the location of this object in the XML source file.
     * 
     * @param newLocator
     *      this value cannot be null. If the caller is unable to obtain the location information,
     *      pass in {@link Locator} object that returns -1 from {@link Locator#getLineNumber()}.
     */
    public void setSourceLocation(Locator newLocator) {
        locator = newLocator;
    }

}
