// Stand-in for the trading engine's code generation library: Datamodel is the root of a data
// model file, <datamodel><structures><structure name=".." direction="IN|OUT|INOUT"/>..</structures></datamodel>.
package com.ixvalio.generator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "structures" })
@XmlRootElement(name = "datamodel")
public class Datamodel {

    @XmlElement(required = true)
    protected Structures structures;

    public Structures getStructures() {
        return structures;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "structure" })
    public static class Structures {

        protected List<Structure> structure;

        /**
         * Structures in file order; never null.
         */
        public List<Structure> getStructure() {
            if (structure == null) {
                structure = new ArrayList<>();
            }
            return structure;
        }
    }
}
