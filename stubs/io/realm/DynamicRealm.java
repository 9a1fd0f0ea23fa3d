package io.realm;

/**
 * Stand-in for io.realm.DynamicRealm, the untyped view a migration receives. Only there so
 * migrations compile: the in-memory store never runs one.
 */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
