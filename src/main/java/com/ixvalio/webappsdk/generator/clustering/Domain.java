/*
 * JAXB binding for the domain element of the service spec: its required name and package
 * attributes plus its method children. Field access lets JAXB fill the fields without setters.
 */
package com.ixvalio.webappsdk.generator.clustering;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "method"
})
@XmlRootElement(name = "domain")
public class Domain {

    @XmlElement(required = true)
    protected List<Method> method;

    @XmlAttribute(name = "name", required = true)
    protected String name;

    // The Java field needs a leading underscore because package is a keyword; the XML attribute is
    // still "package".
    @XmlAttribute(name = "package", required = true)
    protected String _package;

    // The list is created lazily, so this never returns null, and callers add methods to the
    // returned live list because there is no setter.
    public List<Method> getMethod() {
        if (method == null) {
            method = new ArrayList<Method>();
        }
        return this.method;
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        this.name = value;
    }

    public String getPackage() {
        return _package;
    }

    public void setPackage(final String value) {
        this._package = value;
    }

}
