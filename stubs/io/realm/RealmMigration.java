package io.realm;

/**
 * Stand-in for io.realm.RealmMigration. The in-memory store starts empty in every process, so the
 * stand-in never has an older schema to migrate and never calls it.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
