package com.ixvalio.webappsdk.generator.clustering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Return type of a spec method, e.g. &lt;return class="java.util.List&lt;..&gt;"/&gt;. An empty
 * &lt;return/&gt; (as STSpecGenerator writes it) means void.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Return {

    // Named clazz because class is a Java keyword; the XML attribute is still "class".
    @XmlAttribute(name = "class")
    protected String clazz;

    /**
     * "void" when the attribute is absent, so the generators can paste it as the return type.
     */
    public String getClazz() {
        if (clazz == null) {
            return "void";
        }
        return clazz;
    }

    public void setClazz(final String value) {
        this.clazz = value;
    }

}
