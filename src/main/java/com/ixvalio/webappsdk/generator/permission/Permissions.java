/*
 * JAXB binding for a permissions root element: an appName attribute and a list of permission child
 * elements, each carrying key and type attributes. Field access means the annotations on the
 * fields drive the mapping. Both classes implement Locatable, and the @XmlLocation fields let the
 * JAXB reference implementation store the source Locator of each element, which is not itself
 * written back to XML.
 */
package com.ixvalio.webappsdk.generator.permission;

import com.sun.xml.bind.Locatable;
import com.sun.xml.bind.annotation.XmlLocation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.Locator;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"permission"})
@XmlRootElement(name = "permissions")
public class Permissions implements Locatable {

    @XmlElement(required = true)
    protected List<Permission> permission;
    @XmlAttribute(name = "appName")
    protected String appName;
    @XmlLocation
    @XmlTransient
    protected Locator locator;

    // Creates the list on first access, so callers never receive null, even when the XML has no
    // permission elements. The live list is returned, not a copy, so changes to it alter this
    // object.
    public List<Permission> getPermission() {
        if (permission == null) {
            permission = new ArrayList<Permission>();
        }
        return this.permission;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String value) {
        this.appName = value;
    }

    public Locator sourceLocation() {
        return locator;
    }

    public void setSourceLocation(Locator newLocator) {
        this.locator = newLocator;
    }

    // One permission element; key and type come from attributes and stay null when absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Permission implements Locatable {

        @XmlAttribute(name = "key")
        protected String key;
        @XmlAttribute(name = "type")
        protected PermissionType type;
        @XmlLocation
        @XmlTransient
        protected Locator locator;

        public String getKey() {
            return key;
        }

        public void setKey(String value) {
            this.key = value;
        }

        public PermissionType getType() {
            return type;
        }

        public void setType(PermissionType value) {
            this.type = value;
        }

        public Locator sourceLocation() {
            return locator;
        }

        public void setSourceLocation(Locator newLocator) {
            this.locator = newLocator;
        }

    }

}
