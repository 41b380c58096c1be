// Stand-in for the engine library's annotation-driven notifier: finds the one-argument methods of a
// listener that carry one of the known handler annotations, and calls them.
package com.ixvalio.annotations;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotifierUtils<T> {

    private final Map<Class<? extends Annotation>, Class<?>> parameterTypeByAnnotation;

    /**
     * The listener annotation may mark listener classes but is not required: the handler methods of
     * any object are registered.
     */
    public NotifierUtils(final Class<? extends Annotation> listenerAnnotation,
            final Map<Class<? extends Annotation>, Class<?>> parameterTypeByAnnotation) {
        this.parameterTypeByAnnotation = parameterTypeByAnnotation;
    }

    /**
     * The listener's handler methods (its class and superclasses, a method overridden below counted
     * once), grouped by annotation. A handler must take one parameter that accepts the annotation's
     * type, otherwise IllegalArgumentException.
     */
    public Map<Class<? extends Annotation>, List<ListenerInvokation<T>>> validate(final Object listener) {
        final Map<Class<? extends Annotation>, List<ListenerInvokation<T>>> invocations = new HashMap<>();
        final Set<String> seen = new HashSet<>();
        for (Class<?> type = listener.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (final Method method : type.getDeclaredMethods()) {
                for (final Map.Entry<Class<? extends Annotation>, Class<?>> entry : parameterTypeByAnnotation.entrySet()) {
                    if (method.isBridge() || !method.isAnnotationPresent(entry.getKey())) {
                        continue;
                    }
                    final Class<?>[] parameters = method.getParameterTypes();
                    if (parameters.length != 1 || !parameters[0].isAssignableFrom(entry.getValue())) {
                        throw new IllegalArgumentException(method + " must take one " + entry.getValue().getName());
                    }
                    if (!seen.add(method.getName() + Arrays.toString(parameters))) {
                        continue;
                    }
                    method.setAccessible(true);
                    invocations.computeIfAbsent(entry.getKey(), k -> new CopyOnWriteArrayList<>())
                            .add(new ListenerInvokation<T>(listener, method));
                }
            }
        }
        return invocations;
    }

    public void removeFromMap(final Object listener,
            final Map<Class<? extends Annotation>, List<ListenerInvokation<T>>> invocations) {
        for (final List<ListenerInvokation<T>> list : invocations.values()) {
            list.removeIf(invocation -> invocation.listener == listener);
        }
    }

    public static final class ListenerInvokation<T> {

        private final Object listener;
        private final Method method;

        ListenerInvokation(final Object listener, final Method method) {
            this.listener = listener;
            this.method = method;
        }

        /**
         * Calls the handler; what it throws comes out as is.
         */
        public void invoke(final T message) throws Exception {
            try {
                method.invoke(listener, message);
            } catch (final InvocationTargetException e) {
                if (e.getCause() instanceof Error) {
                    throw (Error) e.getCause();
                }
                throw (Exception) e.getCause();
            }
        }
    }
}
