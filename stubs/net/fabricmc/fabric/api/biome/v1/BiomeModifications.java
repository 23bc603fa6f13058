// Stand-in for Fabric API's BiomeModifications: keeps the added spawns and lists them per biome.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_5321;

public final class BiomeModifications {
    public record SpawnEntry(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight,
            int minGroupSize, int maxGroupSize) {
    }

    private static final List<SpawnEntry> SPAWNS = new ArrayList<>();

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type,
            int weight, int minGroupSize, int maxGroupSize) {
        // Only recorded here; Fabric API applies the spawn to the spawn settings of matching
        // biomes as biomes load.
        SPAWNS.add(new SpawnEntry(selector, group, type, weight, minGroupSize, maxGroupSize));
    }

    public static List<SpawnEntry> spawnsIn(class_5321<class_1959> biome) {
        BiomeSelectionContext context = new BiomeSelectionContext(biome);
        return SPAWNS.stream().filter(entry -> entry.selector().test(context)).toList();
    }
}
