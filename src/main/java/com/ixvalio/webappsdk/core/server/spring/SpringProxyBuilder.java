/*
 * Registers every PonyService bean found in the Spring context with the Pony service registry,
 * once Spring hands over the context.
 */
package com.ixvalio.webappsdk.core.server.spring;

import com.ponysdk.core.service.PonyService;
import com.ponysdk.core.service.PonyServiceRegistry;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class SpringProxyBuilder implements ApplicationContextAware {

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // Looked up by type, so beans of any name and any subtype are included.
        Map<String, PonyService> beans = context.getBeansOfType(PonyService.class);
        for (PonyService service : beans.values()) {
            PonyServiceRegistry.registerPonyService(service);
        }
    }

}
