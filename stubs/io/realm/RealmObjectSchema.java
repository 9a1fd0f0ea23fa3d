package io.realm;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for io.realm.RealmObjectSchema: the field names of one stored class. It has no rows,
 * so transform has nothing to visit.
 */
public class RealmObjectSchema {

    private final Set<String> campos = new HashSet<>();

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        // A repeated name is accepted here; Realm throws.
        campos.add(fieldName);
        return this;
    }

    public boolean hasField(String fieldName) {
        return campos.contains(fieldName);
    }

    public RealmObjectSchema transform(Function function) {
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
