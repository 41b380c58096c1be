/*
 * Maps the three direction strings used in the XML spec to enum constants; fromValue scans the
 * constants in order and throws IllegalArgumentException carrying the unmatched text, null
 * included.
 */
package com.ixvalio.webappsdk.generator.clustering;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "direction")
@XmlEnum
public enum Direction {

    @XmlEnumValue("CLIENT2SERVER") CLIENT_2_SERVER("CLIENT2SERVER"),

    @XmlEnumValue("SERVER2CLIENT") SERVER_2_CLIENT("SERVER2CLIENT"),

    /**
     * Without an XmlEnumValue, JAXB uses the constant name, which already reads "BOTH".
     */
    BOTH("BOTH");

    private final String value;

    Direction(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static Direction fromValue(final String v) {
        for (final Direction c : Direction.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
