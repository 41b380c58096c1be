package com.ixvalio.webappsdk.generator.clustering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One parameter of a spec method, e.g. &lt;parameter name="logon"
 * class="com.ixvalio.messages.structures.Logon"/&gt;. The generators paste the class and the name
 * into the emitted signatures.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Parameter {

    @XmlAttribute(name = "name")
    protected String name;

    // Named clazz because class is a Java keyword; the XML attribute is still "class".
    @XmlAttribute(name = "class")
    protected String clazz;

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        this.name = value;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(final String value) {
        this.clazz = value;
    }

}
