// Stand-in for the message library's generated structure classes: one implementation for every
// structure interface. Properties are kept in a map by name (getX/setX/isSetX), custom fields in another.
package com.ixvalio.messages.impl;

import com.ixvalio.messages.Message;
import com.ixvalio.messages.StructureInterface;
import com.ixvalio.messages.structures.AdministrativeMessageReport;
import com.ixvalio.messages.structures.Logon;
import com.ixvalio.messages.structures.LogonResponse;
import com.ixvalio.messages.structures.MarketDataReport;
import com.ixvalio.messages.structures.MarketDataRequest;
import com.ixvalio.messages.structures.MarketDataSnapshot;
import com.ixvalio.messages.structures.MarketViewList;
import com.ixvalio.messages.structures.MessageRouting;
import com.ixvalio.messages.structures.NewOrderSingle;
import com.ixvalio.messages.structures.NewStrategy;
import com.ixvalio.messages.structures.OrderStateReport;
import com.ixvalio.messages.structures.PartyList;
import com.ixvalio.messages.structures.PositionReport;
import com.ixvalio.messages.structures.PositionRequestBatch;
import com.ixvalio.messages.structures.QuoteRequest;
import com.ixvalio.messages.structures.RFQReport;
import com.ixvalio.messages.structures.RPCResponse;
import com.ixvalio.messages.structures.SecurityChangeNotification;
import com.ixvalio.messages.structures.SecurityClassList;
import com.ixvalio.messages.structures.SecurityList;
import com.ixvalio.messages.structures.ServerInfo;
import com.ixvalio.messages.structures.StrategyList;
import com.ixvalio.messages.structures.StrategyReport;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StructureProxy implements InvocationHandler {

    // The codec numbers the code tests; any other structure answers 0.
    private static final Map<Class<?>, Short> CODEC_TYPES = new HashMap<>();

    static {
        CODEC_TYPES.put(SecurityList.class, (short) 42);
        CODEC_TYPES.put(SecurityClassList.class, (short) 44);
        CODEC_TYPES.put(PartyList.class, (short) 46);
        CODEC_TYPES.put(MarketDataRequest.class, (short) 57);
        CODEC_TYPES.put(MarketDataSnapshot.class, (short) 59);
        CODEC_TYPES.put(MarketDataReport.class, (short) 60);
        CODEC_TYPES.put(NewOrderSingle.class, (short) 61);
        CODEC_TYPES.put(QuoteRequest.class, (short) 73);
        CODEC_TYPES.put(RFQReport.class, (short) 76);
        CODEC_TYPES.put(Logon.class, (short) 83);
        CODEC_TYPES.put(LogonResponse.class, (short) 84);
        CODEC_TYPES.put(ServerInfo.class, (short) 93);
        CODEC_TYPES.put(SecurityChangeNotification.class, (short) 101);
        CODEC_TYPES.put(MarketViewList.class, (short) 119);
        CODEC_TYPES.put(OrderStateReport.class, (short) 310);
        CODEC_TYPES.put(AdministrativeMessageReport.class, (short) 324);
        CODEC_TYPES.put(RPCResponse.class, (short) 332);
        CODEC_TYPES.put(NewStrategy.class, (short) 338);
        CODEC_TYPES.put(StrategyReport.class, (short) 340);
        CODEC_TYPES.put(StrategyList.class, (short) 348);
        CODEC_TYPES.put(PositionReport.class, (short) 375);
        CODEC_TYPES.put(PositionRequestBatch.class, (short) 394);
    }

    private final Class<?> type;
    // Pushers and caches read the same message from several threads.
    private final Map<String, Object> properties = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Object> customFields = Collections.synchronizedMap(new LinkedHashMap<>());

    private StructureProxy(final Class<?> type) {
        this.type = type;
    }

    /**
     * Makes an empty structure of the given interface, which is the first (and only) interface of its
     * class. A message starts with an empty MessageRouting. Other stand-ins fill it through its setters.
     */
    public static <T> T create(final Class<T> type) {
        final StructureProxy handler = new StructureProxy(type);
        if (Message.class.isAssignableFrom(type)) {
            handler.properties.put("MessageRouting", create(MessageRouting.class));
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        if (method.isDefault()) {
            return InvocationHandler.invokeDefault(proxy, method, args);
        }
        final String name = method.getName();
        final int argc = args == null ? 0 : args.length;
        switch (name) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return type.getSimpleName() + properties + (customFields.isEmpty() ? "" : customFields);
            case "getCodecType":
                return CODEC_TYPES.getOrDefault(type, (short) 0);
            case "getCustomField":
                return customFields.get(args[0]);
            case "setCustomField":
            case "forceCustomField":
                customFields.put((String) args[0], args[1]);
                return null;
            case "hasCustomField":
            case "isCustomField":
                return customFields.containsKey(args[0]);
            case "hasCustomFields":
                return !customFields.isEmpty();
            case "getCustomFields":
                return customFields.entrySet();
            case "copyCustomFieldsFrom":
                for (final Map.Entry<String, Object> e : ((StructureInterface) args[0]).getCustomFields()) {
                    customFields.put(e.getKey(), e.getValue());
                }
                return null;
            case "clearCustomFields":
                customFields.clear();
                return null;
            case "clone":
                return copy();
            default:
                break;
        }
        if (name.startsWith("isSet") && argc == 0) {
            return properties.containsKey(name.substring(5));
        }
        if (name.startsWith("get") && argc == 0) {
            return get(name.substring(3), method.getReturnType());
        }
        if (name.startsWith("set") && argc == 1) {
            properties.put(name.substring(3), args[0]);
            return null;
        }
        throw new UnsupportedOperationException(type.getSimpleName() + "." + name);
    }

    // A list is made on first read and kept; an unset primitive reads as 0 or false.
    private Object get(final String property, final Class<?> returnType) {
        synchronized (properties) {
            Object value = properties.get(property);
            if (value == null && returnType == List.class) {
                value = new ArrayList<>();
                properties.put(property, value);
            }
            if (value == null && returnType.isPrimitive()) {
                return Array.get(Array.newInstance(returnType, 1), 0);
            }
            return value;
        }
    }

    // Same properties and custom fields; lists are copied, their elements are shared.
    private Object copy() {
        final StructureProxy handler = new StructureProxy(type);
        synchronized (properties) {
            for (final Map.Entry<String, Object> e : properties.entrySet()) {
                final Object value = e.getValue();
                handler.properties.put(e.getKey(), value instanceof List ? new ArrayList<>((List<?>) value) : value);
            }
        }
        handler.customFields.putAll(customFields);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
    }
}
