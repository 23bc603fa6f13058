// Stand-in for Minecraft's SpawnRestriction (class_1317): the spawn-rule table.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private record Entry(class_1319 location, class_2902.class_2903 heightmap, class_4306<?> predicate) {
    }

    private static final Map<class_1299<?>, Entry> RULES = new HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location,
            class_2902.class_2903 heightmap, class_4306<T> predicate) {
        // A second registration for the same type overwrites here; Minecraft throws on duplicates.
        RULES.put(type, new Entry(location, heightmap, predicate));
    }

    /**
     * A type never registered throws here, unlike Minecraft, which returns a no-restriction
     * location.
     */
    public static class_1319 method_20639(class_1299<?> type) {
        return RULES.get(type).location();
    }

    public static class_2902.class_2903 method_20640(class_1299<?> type) {
        return RULES.get(type).heightmap();
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        Entry entry = RULES.get(type);
        return entry == null || ((class_4306<T>) entry.predicate()).test(type, world, reason, pos, random);
    }

    public enum class_1319 {
        field_6317
    }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
