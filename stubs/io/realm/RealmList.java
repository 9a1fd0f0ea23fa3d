package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for io.realm.RealmList: a to-many field of a model, here a plain list.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
