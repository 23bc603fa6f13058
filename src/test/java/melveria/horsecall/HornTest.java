/*
 * Covers the horn item. Using it on the mod's horse stores the horse's UUID and name in the horn's
 * tag and sends a confirmation. Using it on another entity, or using another item on the horse,
 * passes and changes nothing. Blowing a bound horn makes the horse turn gradually, walk to within
 * 1.5 blocks of the player and stop following. An unbound horn does nothing, and a horse that
 * cannot walk jumps toward the player higher each time.
 */
package melveria.horsecall;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1498;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_5134;
import net.minecraft.class_5894;
import net.minecraft.class_7923;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

class HornTest {
    private static class_1799 horn(class_3222 player) {
        // Puts a fresh one-item stack in the main hand and returns it, so the test can read the
        // tag the interaction writes into it.
        class_1799 horn = new class_1799(class_1802.field_39057, 1);
        player.method_6122(class_1268.field_5808, horn);
        return horn;
    }

    /** Binds the horse to a horn in the player's hand, then blows the horn. */
    private static CustomAnimatedHorseEntity call(class_3222 player, CustomAnimatedHorseEntity horse) {
        horn(player);
        player.interactEntity(horse, class_1268.field_5808);
        player.interactItem(class_1268.field_5808);
        return horse;
    }

    @Test
    void goatHornUsedOnTheHorseBindsIt() {
        class_3218 world = Host.world();
        class_3222 player = Host.player(world, 0, 0);
        CustomAnimatedHorseEntity horse = Host.horse(world, 3, 0);
        horse.method_5665(class_2561.method_43470("Bella"));
        class_1799 horn = horn(player);

        // The first packet sent to the player carries the confirmation, with its § colour code
        // kept in the string.
        assertEquals(class_1269.field_21466, player.interactEntity(horse, class_1268.field_5808));
        class_2487 tag = horn.method_7969();
        assertEquals(horse.method_5667(), tag.method_25926("BoundHorseUUID"));
        assertEquals("Bella", tag.method_10558("BoundHorseName"));
        assertEquals("§aHorse bound", ((class_5894) player.field_13987.sent.get(0)).method_34155().getString());

        // Binding a second, unnamed horse replaces the UUID and removes the BoundHorseName key, so
        // no name from the earlier horse is left behind.
        CustomAnimatedHorseEntity unnamed = Host.horse(world, 0, 3);
        player.interactEntity(unnamed, class_1268.field_5808);
        assertEquals(unnamed.method_5667(), tag.method_25926("BoundHorseUUID"));
        assertFalse(tag.method_10545("BoundHorseName"), "the name of the horse bound before stays");
    }

    @Test
    void hornOnAnotherEntityOrAnotherItemOnTheHorsePasses() {
        class_3218 world = Host.world();
        class_3222 player = Host.player(world, 0, 0);
        // A separate entity type built on class_1498's constructor. Using the horn on it must pass
        // and leave the horn without a tag (method_7985 is false).
        class_1498 other = new class_1299<>(class_1498::new, class_1311.field_6294, class_4048.method_18385(1, 1)).method_5883(world);
        class_1799 horn = horn(player);
        assertEquals(class_1269.field_5811, player.interactEntity(other, class_1268.field_5808));
        assertFalse(horn.method_7985());

        // The meat item used on the mod's horse also passes: it gets no tag and no packet is sent.
        class_1799 meat = new class_1799(class_7923.field_41178.method_10223(new class_2960("horse_horn_call", "raw_camel_meat")), 1);
        player.method_6122(class_1268.field_5808, meat);
        assertEquals(class_1269.field_5811, player.interactEntity(Host.horse(world, 3, 0), class_1268.field_5808));
        assertFalse(meat.method_7985());
        assertTrue(player.field_13987.sent.isEmpty());
    }

    @Test
    void boundHornCallsTheHorseWhichTurnsWalksAndStops() {
        class_3218 world = Host.world();
        class_3222 player = Host.player(world, 0, 0);
        CustomAnimatedHorseEntity horse = call(player, Host.horse(world, 10, 0));

        float yaw = horse.method_36454();
        // The loop runs until the horse is within 1.5 blocks or 60 ticks have passed, and the yaw
        // may change by at most 10 degrees per tick.
        for (int i = 0; i < 60 && horse.method_5739(player) > 1.5; i++) {
            world.tick();
            assertTrue(Math.abs(horse.method_36454() - yaw) <= 10.0f);
            yaw = horse.method_36454();
        }
        // The final heading is exactly 90 degrees. One more tick brings the horse within 1.5
        // blocks.
        assertEquals(90.0f, yaw);
        world.tick();
        assertTrue(horse.method_5739(player) <= 1.5);
        assertTrue(horse.method_6724());

        // After the player moves 20 blocks away and 10 ticks pass, the horse is still more than 18
        // blocks off, so the call ended on arrival.
        player.method_5814(0, 64, 20);
        Host.tick(world, 10);
        assertTrue(horse.method_5739(player) > 18, "following ended on arrival");
    }

    @Test
    void unboundHornStartsNothing() {
        class_3218 world = Host.world();
        class_3222 player = Host.player(world, 0, 0);
        CustomAnimatedHorseEntity horse = Host.horse(world, 10, 0);
        horn(player);
        player.interactItem(class_1268.field_5808);
        Host.tick(world, 10);
        // Both the position and the yaw must stay at their starting values.
        assertEquals(10.0, horse.method_23317());
        assertEquals(0.0f, horse.method_36454());
    }

    @Test
    void stuckHorseJumpsTowardThePlayerHigherEachTime() {
        class_3218 world = Host.world();
        CustomAnimatedHorseEntity horse = Host.horse(world, 10, 0);
        // With this attribute at 0 the horse cannot walk, so only the jump path can bring it
        // toward the player.
        horse.method_5996(class_5134.field_23719).method_6192(0.0);
        call(Host.player(world, 0, 0), horse);

        double[] jumps = new double[3];
        for (int jump = 0; jump < 3; jump++) {
            int ticks = 0;
            // A nonzero vertical velocity marks a jump, and each jump must come after 21 or 22
            // ticks. Negative z velocity here counts as moving toward the player.
            while (horse.method_18798().field_1351 == 0) {
                world.tick();
                ticks++;
            }
            assertTrue(ticks > 20 && ticks <= 22, "jumped after " + ticks + " ticks");
            assertTrue(horse.method_18798().field_1352 < 0, "toward the player");
            jumps[jump] = horse.method_18798().field_1351;
            // Zeroing the velocity lets the next wait loop detect the next jump.
            horse.method_18800(0, 0, 0);
        }
        // Jump strength 0.6 gives at most 3 steps: 2/3, then 3/3, then held at the maximum.
        assertArrayEquals(new double[] {0.4, 0.6, 0.6}, jumps, 1e-9);
    }
}
