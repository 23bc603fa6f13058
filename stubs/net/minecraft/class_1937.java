// Stand-in for Minecraft's World (class_1937): entities, block and fluid states by position, one biome, a seeded random.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936, class_1924, class_1945 {
    public final class_5819 field_9229;
    public final boolean field_9236;
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_3610> fluids = new HashMap<>();
    public class_1959 biome = new class_1959(0.8f);

    protected class_1937(boolean isClient, long seed) {
        this.field_9236 = isClient;
        this.field_9229 = new class_5819(seed);
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, block.method_9564());
    }

    public void setFluid(class_2338 pos, class_3611 fluid) {
        fluids.put(pos, fluid.method_15785());
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return fluids.getOrDefault(pos, class_3612.field_15906.method_15785());
    }

    /**
     * Every position gets the same biome field, read when the entry is resolved, unlike
     * Minecraft's per-position biomes.
     */
    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return () -> biome;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    /**
     * Always accepts and appends, even the same entity twice; Minecraft's server world refuses an
     * entity whose UUID is already loaded.
     */
    @Override
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    @Override
    public class_1657 method_18470(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }
}
