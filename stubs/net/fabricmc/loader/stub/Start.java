// The start: boots the mod through the Fabric Loader stand-in, prints what it registered, then plays one
// short scene as the game would: a player binds a horse to a goat horn, blows it and the horse comes.
package net.fabricmc.loader.stub;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5894;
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

        class_3218 world = new class_3218(1L);
        world.biome = new class_1959(0.8f);
        class_3222 player = new class_3222(world);
        player.method_5814(0, 64, 0);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_39057, 1));
        world.method_8649(player);
        class_1297 animal = horse.method_5883(world);
        animal.method_5808(6, 64, 4, 0, 0);
        animal.method_24830(true);
        world.method_8649(animal);
        player.interactEntity(animal, class_1268.field_5808);
        System.out.println("action bar: " + ((class_5894) player.field_13987.sent.get(0)).method_34155().getString());
        player.method_5814(0, 64, -2);
        player.interactItem(class_1268.field_5808);
        int ticks = 0;
        while (ticks < 200 && animal.method_5739(player) > 1.5) {
            world.tick();
            ticks++;
        }
        System.out.printf("the horse came in %d ticks and stopped %.2f blocks from the player%n", ticks, animal.method_5739(player));
    }
}
