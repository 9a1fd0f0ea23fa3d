/*
 * Filters the rows again on each read after any store write, including writes from other threads,
 * whereas Realm's results show those only once their instance refreshes.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Stand-in for io.realm.RealmResults: a live list. Its query is evaluated again whenever the
 * store has changed since the last read, so it always shows the stored rows.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> base;
    private final Predicate<E> filtro;
    private final Comparator<E> orden;
    private List<E> filas;
    private long version = -1;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> base, Predicate<E> filtro, Comparator<E> orden) {
        this.realm = realm;
        this.clazz = clazz;
        this.base = base;
        this.filtro = filtro;
        this.orden = orden;
    }

    private synchronized List<E> filas() {
        long actual = RealmStore.version();
        if (filas == null || version != actual) {
            List<E> nuevas = new ArrayList<>();
            for (E item : base.get()) {
                if (filtro == null || filtro.test(item)) nuevas.add(item);
            }
            if (orden != null) nuevas.sort(orden);
            filas = nuevas;
            version = actual;
        }
        return filas;
    }

    @Override
    public E get(int index) {
        return filas().get(index);
    }

    @Override
    public int size() {
        return filas().size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(filas()));
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> borrar = new ArrayList<>(filas());
        RealmStore.deleteAll(clazz, borrar);
        return !borrar.isEmpty();
    }
}
