// Stand-in for Minecraft's ServerWorld (class_3218): its tick ticks every entity, places passengers, then fires END_WORLD_TICK.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 implements class_5425 {
    public final Map<class_2394, Integer> particles = new HashMap<>();

    public class_3218(long seed) {
        super(false, seed);
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity.method_5667().equals(uuid)) return entity;
        }
        return null;
    }

    /**
     * Only tallies count per particle and returns count, unlike Minecraft, which sends particle
     * packets to nearby players and returns how many received them.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX,
            double deltaY, double deltaZ, double speed) {
        particles.merge(particle, count, Integer::sum);
        return count;
    }

    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            entity.lastX = entity.method_23317();
            entity.lastZ = entity.method_23321();
            entity.method_5773();
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_5854() != null) entity.method_5854().method_5865(entity, class_1297::method_5814);
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
