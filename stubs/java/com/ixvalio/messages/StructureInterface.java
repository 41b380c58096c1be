// Stand-in for the message library's common structure type: custom fields by name, beside the
// structure's own properties.
package com.ixvalio.messages;

import java.util.Map;
import java.util.Set;

public interface StructureInterface {

    void setCustomField(String name, Object field) throws IllegalArgumentException;

    void forceCustomField(String name, Object field) throws IllegalArgumentException;

    Object getCustomField(String name);

    boolean hasCustomFields();

    boolean hasCustomField(String name);

    boolean isCustomField(String name);

    Set<Map.Entry<String, Object>> getCustomFields();

    void copyCustomFieldsFrom(StructureInterface msg);

    void clearCustomFields();
}
