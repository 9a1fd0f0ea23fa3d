package io.realm;

/**
 * Stand-in for io.realm.Case: whether string conditions of a RealmQuery respect case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
