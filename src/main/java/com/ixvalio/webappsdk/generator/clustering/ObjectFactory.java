/*
 * JAXB registry for the spec classes; building a JAXBContext from this class lets JAXB find Root,
 * Domain, Method, Parameter and Return. Each factory just calls the constructor.
 */
package com.ixvalio.webappsdk.generator.clustering;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Root createRoot() {
        return new Root();
    }

    public Parameter createParameter() {
        return new Parameter();
    }

    public Method createMethod() {
        return new Method();
    }

    public Return createReturn() {
        return new Return();
    }

    public Domain createDomain() {
        return new Domain();
    }

}
