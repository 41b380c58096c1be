/*
 * Allowed values of a permission's type attribute; JAXB maps each XML value to the constant of the
 * same name.
 */
package com.ixvalio.webappsdk.generator.permission;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "permissionType")
@XmlEnum
public enum PermissionType {

    APP_SET,
    USER_SET;

    public String value() {
        return name();
    }

    public static PermissionType fromValue(String v) {
        return valueOf(v);
    }

}
