/*
 * JAXB binding for one method element of the spec: its parameter list, its return element and its
 * required name and direction attributes. The generators read the name, the direction, the first
 * parameter and the class of the return.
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
        "parameter",
        "_return"
})
@XmlRootElement(name = "method")
public class Method {

    @XmlElement(required = true)
    protected List<Parameter> parameter;

    // The field carries an underscore because return is a keyword; the XML element is named
    // "return".
    @XmlElement(name = "return", required = true)
    protected Return _return;

    @XmlAttribute(name = "name", required = true)
    protected String name;

    // The attribute text is turned into a constant through Direction's XmlEnumValue names.
    @XmlAttribute(name = "direction", required = true)
    protected Direction direction;

    // The list is created lazily like Domain's, and STSpecGenerator adds its single parameter
    // straight to the returned list.
    public List<Parameter> getParameter() {
        if (parameter == null) {
            parameter = new ArrayList<Parameter>();
        }
        return this.parameter;
    }

    public Return getReturn() {
        return _return;
    }

    public void setReturn(final Return value) {
        this._return = value;
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        this.name = value;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(final Direction value) {
        this.direction = value;
    }

}
