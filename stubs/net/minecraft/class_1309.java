// Stand-in for Minecraft's LivingEntity (class_1309): attributes from the registered defaults, hands.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public float field_6241, field_6250, field_6283;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = FabricDefaultAttributeRegistry.create(type);
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public double method_26825(class_1320 attribute) {
        return attributes.get(attribute).method_6194();
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, new class_1799(class_1802.field_8162, 0));
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    /**
     * Shares the world's seeded random, unlike Minecraft, where each entity owns its random.
     */
    public class_5819 method_6051() {
        return method_37908().field_9229;
    }

    public boolean method_6109() {
        return false;
    }

    public float method_17825() {
        return method_6109() ? 0.5f : 1.0f;
    }
}
