package com.ixvalio.webappsdk.generator.permission;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry passed to JAXBContext.newInstance. Its factory methods let the context bind Permissions
 * and its nested Permission.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * com.ixvalio.webappsdk.generator.permission
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Permissions.Permission }
     *
     * @return Permissions.Permission
     */
    public Permissions.Permission createPermissionsPermission() {
        return new Permissions.Permission();
    }

    /**
     * Create an instance of {@link Permissions }
     *
     * @return Permissions
     */
    public Permissions createPermissions() {
        return new Permissions();
    }
}
