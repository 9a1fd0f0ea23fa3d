package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for io.realm.RealmSchema: the classes of a stored schema by name (none in a fresh
 * in-memory store, so get returns null).
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> clases = new HashMap<>();

    RealmSchema() {
    }

    public RealmObjectSchema get(String className) {
        return clases.get(className);
    }
}
