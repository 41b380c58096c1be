// Stand-in for the trading engine's code generation library: the JAXB registry that lets
// JAXBContext.newInstance("com.ixvalio.generator") bind the data model classes.
package com.ixvalio.generator;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public Datamodel createDatamodel() {
        return new Datamodel();
    }

    public Datamodel.Structures createDatamodelStructures() {
        return new Datamodel.Structures();
    }

    public Structure createStructure() {
        return new Structure();
    }
}
