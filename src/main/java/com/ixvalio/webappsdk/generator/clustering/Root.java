/*
 * Top-level root element of the spec, holding one required domain. GeneratorRunner gets one by
 * unmarshalling and STSpecGenerator builds one to marshal.
 */
package com.ixvalio.webappsdk.generator.clustering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "domain"
})
@XmlRootElement(name = "root")
public class Root {

    @XmlElement(required = true)
    protected Domain domain;

    public Domain getDomain() {
        return domain;
    }

    public void setDomain(final Domain value) {
        this.domain = value;
    }

}
