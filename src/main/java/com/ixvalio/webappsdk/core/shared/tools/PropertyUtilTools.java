package com.ixvalio.webappsdk.core.shared.tools;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Reads bean properties by name through their getters. A path may be dotted ("order.price"); a null on the way gives
 * null. An unknown property throws NoSuchMethodException (commons-beanutils does the reading).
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
        try {
            return PropertyUtils.getNestedProperty(bean, propertyPath);
        } catch (final NestedNullException e) {
            return null;
        }
    }
}
