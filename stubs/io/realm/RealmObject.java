package io.realm;

/**
 * Stand-in for io.realm.RealmObject, the base class of stored models. Stored objects are plain
 * instances kept by RealmStore.
 */
public abstract class RealmObject {
}
