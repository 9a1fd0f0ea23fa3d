package io.realm.internal;

/**
 * Stand-in for io.realm.internal.RealmObjectProxy, the interface of the managed subclasses the
 * real library generates. The in-memory store generates none, so no object implements it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
