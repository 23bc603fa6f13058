// The start: boots the mod through the Fabric Loader stand-in and prints what it registered.
package net.fabricmc.loader.stub;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1972;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class Start {
    public static void main(String[] args) {
        Loader.boot();
        for (String name : new String[] {"raw_camel_meat", "cooked_camel_meat"}) {
            class_1792 item = class_7923.field_41178.method_10223(new class_2960("horse_horn_call", name));
            System.out.printf("item horse_horn_call:%s hunger %d saturation %.1f%n", name,
                    item.method_19264().method_19230(), item.method_19264().method_19231());
        }
        class_1299<?> horse = class_7923.field_41177.method_10223(new class_2960("horse_horn_call", "animated_horse"));
        System.out.println("entity type horse_horn_call:animated_horse " + horse.method_18386());
        for (var biome : java.util.List.of(class_1972.field_9451, class_1972.field_9449, class_1972.field_35117)) {
            for (BiomeModifications.SpawnEntry entry : BiomeModifications.spawnsIn(biome)) {
                System.out.printf("spawns in %s: weight %d, groups %d-%d%n", biome.method_29177(), entry.weight(),
                        entry.minGroupSize(), entry.maxGroupSize());
            }
        }
        System.out.println("renderer registered: " + (EntityRendererRegistry.get(horse) != null));
    }
}
