package io.realm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the io.realm library (whose Android runtime is native code that cannot load on the
 * JVM): the process-wide in-memory store behind it. One table per model class, rows kept in
 * insertion order and keyed by the @PrimaryKey field (by identity when there is none). Every
 * write bumps a version, which lets RealmResults stay live.
 */
final class RealmStore {

    private static final Map<Class<?>, LinkedHashMap<Object, Object>> TABLES = new HashMap<>();
    private static long version;

    private RealmStore() {
    }

    static synchronized long version() {
        return version;
    }

    @SuppressWarnings("unchecked")
    static synchronized <E> List<E> rows(Class<E> clazz) {
        LinkedHashMap<Object, Object> table = TABLES.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) table.values());
    }

    /**
     * Parses a JSON array of clazz with Gson and inserts or replaces each object by its primary
     * key; linked objects whose class has a primary key are upserted into their own table too.
     */
    static synchronized <E> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        if (primaryKey(clazz) == null)
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        List<E> items = new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        if (items != null) {
            for (E item : items) {
                upsert(item);
            }
        }
        version++;
    }

    static synchronized void deleteAll(Class<?> clazz, Collection<?> rows) {
        LinkedHashMap<Object, Object> table = TABLES.get(clazz);
        if (table != null && !rows.isEmpty()) {
            Set<Object> borrar = Collections.newSetFromMap(new IdentityHashMap<>());
            borrar.addAll(rows);
            table.values().removeIf(borrar::contains);
            version++;
        }
    }

    private static void upsert(Object item) {
        if (item == null) return;
        Class<?> clazz = item.getClass();
        Field pk = primaryKey(clazz);
        Object key = pk != null ? get(item, pk) : new Object();
        // The whole object is replaced, so fields absent from the JSON get Gson defaults; Realm
        // keeps their stored values.
        TABLES.computeIfAbsent(clazz, c -> new LinkedHashMap<>()).put(key, item);
        for (Field field : fields(clazz)) {
            Object value = get(item, field);
            // Linked objects with no primary key get no row of their own, whereas Realm stores
            // them as new rows.
            if (value instanceof RealmObject && primaryKey(value.getClass()) != null) {
                upsert(value);
            } else if (value instanceof RealmList) {
                for (Object element : (RealmList<?>) value) {
                    if (element instanceof RealmObject && primaryKey(element.getClass()) != null)
                        upsert(element);
                }
            }
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    /**
     * Declared fields of the class and its superclasses below RealmObject.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) result.add(field);
            }
        }
        return result;
    }

    static Object get(Object item, Field field) {
        try {
            field.setAccessible(true);
            return field.get(item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Values of a field path such as "tallasDisponibles.tallaVisible": a list along the path
     * yields the values of all its elements.
     */
    static List<Object> values(Object item, String path) {
        List<Object> current = new ArrayList<>();
        current.add(item);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object obj : current) {
                if (obj == null) continue;
                Object value = get(obj, field(obj.getClass(), name));
                if (value instanceof Collection) next.addAll((Collection<?>) value);
                else next.add(value);
            }
            current = next;
        }
        return current;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }
}
