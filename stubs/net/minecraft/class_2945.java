// Stand-in for Minecraft's DataTracker (class_2945): fails on a key that is not tracked.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    /**
     * Ignores entityClass and takes every id from one global counter, unlike Minecraft, which
     * numbers ids per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>(nextId++, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (values.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Duplicate id " + key.id());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data id " + key.id());
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_12789(key);
        values.put(key, value);
    }
}
