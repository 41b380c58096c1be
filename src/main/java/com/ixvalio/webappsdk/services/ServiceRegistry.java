package com.ixvalio.webappsdk.services;

import com.ponysdk.core.service.PonyService;
import com.ponysdk.core.service.PonyServiceRegistry;

/**
 * Static access to the registered Pony services.
 */
public class ServiceRegistry {

    /**
     * Returns a service instance given an interface.
     */
    public static <T extends PonyService> T getService( final Class<T> serviceIntf ) {
        // The registry's cast is unchecked: a registered service of another type only fails with
        // ClassCastException where the caller uses the result.
        return PonyServiceRegistry.getPonyService( serviceIntf );
    }
}
