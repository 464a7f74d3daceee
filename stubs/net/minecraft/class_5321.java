// Stand-in for Minecraft's RegistryKey: one object for each registry and id, so keys compare with ==.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5321<T> {
    private static final Map<String, class_5321<?>> KEYS = new HashMap<>();
    private final class_2960 value;

    private class_5321(class_2960 value) {
        this.value = value;
    }

    /** registry: null for the key of a registry. */
    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<?> registry, class_2960 value) {
        return (class_5321<T>) KEYS.computeIfAbsent((registry == null ? "root" : registry.value) + " / " + value, k -> new class_5321<>(value));
    }

    public class_2960 method_29177() {
        return value;
    }
}
