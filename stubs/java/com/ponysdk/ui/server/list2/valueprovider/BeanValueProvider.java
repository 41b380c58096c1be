// Stand-in for the UI framework's value provider reading a bean property (a dotted path of getters) from the row's data.
package com.ponysdk.ui.server.list2.valueprovider;

import java.lang.reflect.Method;

public class BeanValueProvider<D, V> implements ValueProvider<D, V> {

    private final String property;

    public BeanValueProvider(final String property) {
        this.property = property;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getValue(final D data) {
        Object value = data;
        for (final String name : property.split("\\.")) {
            if (value == null) return null;
            value = read(value, name);
        }
        return (V) value;
    }

    private static Object read(final Object bean, final String name) {
        final String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            Method getter;
            try {
                getter = bean.getClass().getMethod("get" + suffix);
            } catch (final NoSuchMethodException e) {
                getter = bean.getClass().getMethod("is" + suffix);
            }
            return getter.invoke(bean);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalArgumentException("No readable property '" + name + "' on " + bean.getClass().getName(), e);
        }
    }
}
