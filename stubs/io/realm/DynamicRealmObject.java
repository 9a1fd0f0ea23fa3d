package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for io.realm.DynamicRealmObject, a stored row seen by field name during a migration.
 */
public class DynamicRealmObject {

    private final Map<String, Object> valores = new HashMap<>();

    DynamicRealmObject() {
    }

    public void setString(String fieldName, String value) {
        valores.put(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        valores.put(fieldName, value);
    }
}
