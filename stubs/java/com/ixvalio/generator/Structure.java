// Stand-in for the trading engine's code generation library: Structure is one message structure
// of the data model, with its name and the direction in which it travels.
package com.ixvalio.generator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "structure")
public class Structure {

    /**
     * IN: client to server; OUT: server to client; INOUT: both ways.
     */
    @XmlType(name = "direction")
    @XmlEnum
    public enum Direction {
        IN, OUT, INOUT
    }

    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Null when the attribute is absent.
     */
    @XmlAttribute(name = "direction")
    protected Direction direction;

    public String getName() {
        return name;
    }

    public Direction getDirection() {
        return direction;
    }
}
