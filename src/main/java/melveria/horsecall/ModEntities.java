/*
 * Creates the animated horse entity type, then registers its default attributes and its spawn
 * placement rule. main calls register() after the items and the callbacks are set up.
 */
package melveria.horsecall;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

public class ModEntities {
    /**
     * Registered as horse_horn_call:animated_horse with a 1.3965 by 1.6 box when this class is
     * first loaded, so any earlier reference to ANIMATED_HORSE, such as the spawn setup, triggers
     * the registration.
     */
    public static final class_1299<CustomAnimatedHorseEntity> ANIMATED_HORSE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("horse_horn_call", "animated_horse"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, CustomAnimatedHorseEntity::new)
            .dimensions(class_4048.method_18385(1.3965f, 1.6f))
            .build()
    );

    public static void register() {

        FabricDefaultAttributeRegistry.register(ANIMATED_HORSE, CustomAnimatedHorseEntity.createAttributes());

        // Natural spawns must also pass CustomAnimatedHorseEntity::checkSpawnRules, using the two
        // placement constants given here.
        class_1317.method_20637(
                ANIMATED_HORSE,
                class_1317.class_1319.field_6317,
                class_2902.class_2903.field_13203,
                CustomAnimatedHorseEntity::checkSpawnRules
        );
    }
}
