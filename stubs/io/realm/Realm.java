package io.realm;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for io.realm.Realm (the real runtime is native code that cannot load on the JVM).
 * Every instance works on one process-wide in-memory store (RealmStore); writes must happen
 * inside a transaction, as with the real library. Configuration and schema version are accepted
 * and kept, but a fresh in-memory store never needs a migration.
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;
    private boolean inTransaction;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null)
            defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null)
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // The configuration is ignored; every instance shares the one store.
        return new Realm();
    }

    @Override
    public void close() {
    }

    public void beginTransaction() {
        // A nested call does not throw here, unlike Realm, which rejects a second transaction.
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkInTransaction();
        RealmStore.createOrUpdateAllFromJson(clazz, json);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, () -> RealmStore.rows(clazz));
    }

    /**
     * An unmanaged copy of a stored object, made by a Gson round trip as the stored rows are.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        Gson gson = new Gson();
        return (E) gson.fromJson(gson.toJson(realmObject), realmObject.getClass());
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copias = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copias.add(copyFromRealm(realmObject));
        }
        return copias;
    }

    void checkInTransaction() {
        if (!inTransaction)
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }
}
