/*
 * Shared test fixture. Its static block boots the mod the first time the class is used, and its
 * helpers then look up the registered horse type, build a new world per call, and add horses and
 * players at y 64. Every test class goes through these helpers, so the boot comes before any
 * registry access.
 */
package melveria.horsecall;

import net.fabricmc.loader.stub.Loader;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

/** Boots the mod once through fabric.mod.json and builds worlds, horses and players for the tests. */
public final class Host {
    static {
        Loader.boot();
    }

    @SuppressWarnings("unchecked")
    public static class_1299<CustomAnimatedHorseEntity> horseType() {
        // The registry lookup by id is untyped, hence the unchecked cast to the horse's entity
        // type.
        return (class_1299<CustomAnimatedHorseEntity>) class_7923.field_41177.method_10223(new class_2960("horse_horn_call", "animated_horse"));
    }

    public static class_3218 world() {
        // Every call gives a new world built from 42L, so tests share no world state.
        return new class_3218(42L);
    }

    public static CustomAnimatedHorseEntity horse(class_1937 world, double x, double z) {
        CustomAnimatedHorseEntity horse = horseType().method_5883(world);
        horse.method_5814(x, 64, z);
        // Horses start marked as on the ground; ClientTest clears this flag to reach the jump
        // animation.
        horse.method_24830(true);
        world.method_8649(horse);
        return horse;
    }

    public static class_3222 player(class_3218 world, double x, double z) {
        class_3222 player = new class_3222(world);
        player.method_5814(x, 64, z);
        world.method_8649(player);
        return player;
    }

    public static void tick(class_3218 world, int ticks) {
        // Advances the world the given number of ticks; zero or a negative count does nothing.
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
