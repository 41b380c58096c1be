package com.ixvalio.webappsdk.core.shared.tools;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Reads bean properties by name through their getters. A path may be dotted ("order.price"); a null on the way gives
 * null. An unknown property throws NoSuchMethodException.
 */
public final class PropertyUtilTools {

    private PropertyUtilTools() {
    }

    /**
     * The property's value as text, or null when the value is null.
     */
    public static String getProperty(final Object bean, final String propertyPath) throws Exception {
        final Object value = getValue(bean, propertyPath);
        return value == null ? null : value.toString();
    }

    public static Object getValue(final Object bean, final String propertyPath) throws Exception {
        Object value = bean;
        for (final String name : propertyPath.split("\\.")) {
            if (value == null) return null;
            value = getter(value.getClass(), name).invoke(value);
        }
        return value;
    }

    private static Method getter(final Class<?> type, final String name) throws Exception {
        for (final PropertyDescriptor descriptor : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
            if (descriptor.getName().equals(name) && descriptor.getReadMethod() != null) return descriptor.getReadMethod();
        }
        throw new NoSuchMethodException("No readable property '" + name + "' on " + type.getName());
    }
}
