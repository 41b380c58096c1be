// Stand-in for the UI framework's service registry: a service is found by every interface of its class that extends
// PonyService.
package com.ponysdk.core.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PonyServiceRegistry {

    private static final Map<Class<?>, PonyService> services = new ConcurrentHashMap<>();

    public static void registerPonyService(final PonyService service) {
        for (Class<?> type = service.getClass(); type != null; type = type.getSuperclass()) {
            for (final Class<?> intf : type.getInterfaces()) {
                register(intf, service);
            }
        }
    }

    private static void register(final Class<?> intf, final PonyService service) {
        if (intf == PonyService.class || !PonyService.class.isAssignableFrom(intf)) return;
        services.put(intf, service);
        for (final Class<?> parent : intf.getInterfaces()) {
            register(parent, service);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPonyService(final Class<T> serviceClass) {
        final T service = (T) services.get(serviceClass);
        if (service == null) throw new IllegalArgumentException("No service registered for " + serviceClass.getName());
        return service;
    }
}
