/*
 * Checks what booting the mod registers: two camel meat items with their food values and their
 * entries in one item group, and the horse entity type with its size, spawn group, attributes,
 * biome spawns, placement rule and renderer. Each test calls Host.horseType() first. That call
 * loads Host, whose static block boots the mod, so the registry lookups run only after
 * registration.
 */
package melveria.horsecall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1792;
import net.minecraft.class_1972;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

class BootTest {
    /**
     * Looks the item up by its path under the horse_horn_call namespace. The lookup finds the item
     * only after the mod has booted, so callers touch Host first.
     */
    private static class_1792 item(String name) {
        return class_7923.field_41178.method_10223(new class_2960("horse_horn_call", name));
    }

    @Test
    void bootRegistersCamelMeatsInFoodAndDrink() {
        // This call is needed before the item lookups because it loads Host, and loading Host
        // boots the mod.
        class_1299<CustomAnimatedHorseEntity> type = Host.horseType();
        assertEquals(new class_4174(3, 0.3f, true), item("raw_camel_meat").method_19264());
        assertEquals(new class_4174(8, 0.8f, true), item("cooked_camel_meat").method_19264());
        // A fresh collector is passed straight to the event invoker. entries.items then holds only
        // what listeners add for that group, in the order they add it, which is raw meat before
        // cooked.
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).invoker().modifyEntries(entries);
        assertEquals(List.of(item("raw_camel_meat"), item("cooked_camel_meat")), entries.items);
        assertNotNull(type);
    }

    @Test
    void bootRegistersTheHorseWithAttributesSpawnsRuleAndRenderer() {
        class_1299<CustomAnimatedHorseEntity> type = Host.horseType();
        // The size must be 1.3965 wide and 1.6 high. HorseEntityTest builds its riding and
        // floating offsets on the 1.6 height.
        assertEquals(1.3965f, type.method_18386().field_18067());
        assertEquals(1.6f, type.method_18386().field_18068());
        assertEquals(class_1311.field_6294, type.method_5891());
        CustomAnimatedHorseEntity horse = type.method_5883(Host.world());
        assertEquals(30.0, horse.method_26825(class_5134.field_23716));
        assertEquals(0.225, horse.method_26825(class_5134.field_23719));
        assertEquals(0.6, horse.method_26825(class_5134.field_23728));

        // Each of the three biome keys must have exactly one spawn entry for this type, with
        // weight 10 and a group size of 2 to 6. biome.toString() names the failing biome in the
        // message.
        for (class_5321<?> biome : List.of(class_1972.field_9451, class_1972.field_9449, class_1972.field_35117)) {
            @SuppressWarnings("unchecked")
            List<BiomeModifications.SpawnEntry> spawns = BiomeModifications.spawnsIn((class_5321) biome);
            assertEquals(1, spawns.size(), biome.toString());
            BiomeModifications.SpawnEntry spawn = spawns.get(0);
            assertSame(type, spawn.type());
            assertEquals(class_1311.field_6294, spawn.group());
            assertEquals(List.of(10, 2, 6), List.of(spawn.weight(), spawn.minGroupSize(), spawn.maxGroupSize()));
        }
        // A key built directly for minecraft:desert has no entries, so spawns go only to the
        // listed biomes.
        assertTrue(BiomeModifications.spawnsIn(new class_5321<>(new class_2960("minecraft", "desert"))).isEmpty());

        assertEquals(class_1317.class_1319.field_6317, class_1317.method_20639(type));
        assertEquals(class_2902.class_2903.field_13203, class_1317.method_20640(type));
        assertNotNull(EntityRendererRegistry.get(type));
    }
}
