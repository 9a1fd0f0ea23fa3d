/*
 * Adds each condition as a deferred predicate, so an unknown field name throws only when the
 * results are first read, and never while no stored row reaches it; Realm rejects the name as soon
 * as the condition is added.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Stand-in for io.realm.RealmQuery over the in-memory store. Conditions compare field values by
 * reflection (a path through a list, e.g. "tallasDisponibles.tallaVisible", matches when any
 * element matches). Conditions are joined by AND unless or() stands between them; AND binds
 * tighter than OR.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> base;
    private final List<List<Predicate<E>>> grupos = new ArrayList<>();
    private Comparator<E> orden;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<E>> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
        grupos.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condicion(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condicion(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condicion(fieldName, v -> v instanceof String && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        Set<String> set = new HashSet<>(Arrays.asList(values));
        return condicion(fieldName, set::contains);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        grupos.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> comparator = Comparator.comparing(item -> primero(item, fieldName), RealmQuery::compara);
        orden = sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
        return this;
    }

    public RealmResults<E> findAll() {
        List<List<Predicate<E>>> copia = new ArrayList<>();
        for (List<Predicate<E>> grupo : grupos) copia.add(new ArrayList<>(grupo));
        Predicate<E> filtro = item -> {
            for (List<Predicate<E>> grupo : copia) {
                if (grupo.stream().allMatch(p -> p.test(item))) return true;
            }
            return false;
        };
        return new RealmResults<>(realm, clazz, base, filtro, orden);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> condicion(String fieldName, Predicate<Object> test) {
        grupos.get(grupos.size() - 1).add(item -> RealmStore.values(item, fieldName).stream().anyMatch(test));
        return this;
    }

    /**
     * A path through a list sorts here by its first element's value; Realm does not sort on such a
     * path.
     */
    private static Object primero(Object item, String fieldName) {
        List<Object> values = RealmStore.values(item, fieldName);
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * Nulls first; strings ignoring case first, then by case.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compara(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String && b instanceof String) {
            int r = ((String) a).compareToIgnoreCase((String) b);
            return r != 0 ? r : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }
}
