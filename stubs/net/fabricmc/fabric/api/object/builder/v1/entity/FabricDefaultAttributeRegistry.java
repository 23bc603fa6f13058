// Stand-in for Fabric API's FabricDefaultAttributeRegistry: the attribute defaults of each entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        DEFAULTS.put(type, container);
    }

    /**
     * Fabric API has no create; here a type never registered gets an empty map.
     */
    public static Map<class_1320, class_1324> create(class_1299<?> type) {
        class_5132 container = DEFAULTS.get(type);
        return container == null ? new HashMap<>() : container.createInstances();
    }
}
