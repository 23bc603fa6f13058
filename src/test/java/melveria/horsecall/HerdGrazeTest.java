/*
 * Checks the herd and grazing AI by ticking worlds and reading back positions and the grazing
 * flag. Adults gather 3 to 5 blocks from the horse with the most health, while a baby and a ridden
 * horse stay put. A leader takes only its nine nearest followers. Grazing lasts 80 ticks and is
 * followed by at least 99 ticks without it, and it never starts off grass, in water, when ridden
 * or as a baby. The last test pins the priority order and goal classes of the wild, tamed and baby
 * goal lists.
 */
package melveria.horsecall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_5134;

import melveria.horsecall.ai.HorseAI;
import melveria.horsecall.entity.CustomAnimatedHorseEntity;

class HerdGrazeTest {
    private static CustomAnimatedHorseEntity horse(class_3218 world, double x, double z, double health) {
        CustomAnimatedHorseEntity horse = Host.horse(world, x, z);
        // Overrides this attribute's base value with the given health. The tests use 30 against 20
        // to make one horse the leader.
        horse.method_5996(class_5134.field_23716).method_6192(health);
        return horse;
    }

    @Test
    void adultsKeepThreeToFiveBlocksFromTheHealthiestAdult() {
        class_3218 world = Host.world();
        CustomAnimatedHorseEntity leader = horse(world, 0, 0, 30);
        CustomAnimatedHorseEntity far = horse(world, 10, 0, 20);
        CustomAnimatedHorseEntity near = horse(world, 0, 1, 20);
        CustomAnimatedHorseEntity baby = horse(world, 0, -10, 20);
        // The baby and the ridden horse must still be at their exact starting coordinates after 80
        // ticks, so neither joins the herd.
        baby.method_5614(-24000);
        CustomAnimatedHorseEntity ridden = horse(world, -10, 0, 20);
        new class_1657(world).method_5804(ridden);
        Host.tick(world, 80);

        // The leader itself does not move.
        assertEquals(0.0, leader.method_23317());
        assertEquals(0.0, leader.method_23321());
        for (CustomAnimatedHorseEntity follower : List.of(far, near)) {
            float distance = follower.method_5739(leader);
            assertTrue(distance >= 3 && distance <= 5, "distance " + distance);
        }
        assertEquals(-10.0, baby.method_23321());
        assertEquals(-10.0, ridden.method_23317());
    }

    @Test
    void aFollowerThatCaughtUpLetsGoAndGrazes() {
        class_3218 world = Host.world();
        // Lays a row of blocks at y 63 from x 0 to x 10, so the ground along the follower's path
        // supports grazing.
        for (int x = 0; x <= 10; x++) world.setBlock(new class_2338(x, 63, 0), class_2246.field_10219);
        CustomAnimatedHorseEntity leader = horse(world, 0.5, 0.5, 30);
        leader.method_5814(0.5, 66, 0.5);
        CustomAnimatedHorseEntity follower = horse(world, 10.5, 0.5, 20);
        // Ticks until the follower grazes, capped at 5000 ticks. A follow goal that never ends
        // then fails the assertion below instead of hanging the test.
        for (int i = 0; i < 5000 && !follower.isGrazing(); i++) world.tick();

        assertTrue(follower.isGrazing(), "follow goal never ended at " + follower.method_5739(leader));
        assertTrue(follower.method_5739(leader) >= 3 && follower.method_5739(leader) <= 5);
    }

    @Test
    void aLeaderTakesOnlyItsNineNearestFollowers() {
        class_3218 world = Host.world();
        CustomAnimatedHorseEntity leader = horse(world, 0, 0, 30);
        List<CustomAnimatedHorseEntity> nine = new ArrayList<>();
        // The nine followers sit in a 3 by 3 grid with 0.3 spacing near (10, 0), all nearer the
        // leader than the tenth horse at x = -11. That tenth horse must stay exactly where it
        // started.
        for (int i = 0; i < 9; i++) nine.add(horse(world, 10 + (i % 3) * 0.3, (i / 3) * 0.3, 20));
        CustomAnimatedHorseEntity tenth = horse(world, -11, 0, 20);
        Host.tick(world, 80);

        for (CustomAnimatedHorseEntity follower : nine) assertTrue(follower.method_5739(leader) <= 5);
        assertEquals(-11.0, tenth.method_23317());
    }

    @Test
    void idleAdultOnGrassGrazesEightyTicksThenWaitsAHundred() {
        class_3218 world = Host.world();
        world.setBlock(new class_2338(0, 63, 0), class_2246.field_10219);
        CustomAnimatedHorseEntity horse = Host.horse(world, 0.5, 0.5);
        int ticks = 0;
        while (!horse.isGrazing() && ticks++ < 5000) world.tick();
        int grazing = 0;
        // Counts the ticks spent grazing and checks that x never changes, so the horse stands
        // still while it eats.
        while (horse.isGrazing()) {
            world.tick();
            grazing++;
            assertEquals(0.5, horse.method_23317());
        }
        assertEquals(80, grazing);
        // After the 80 grazing ticks, the next 99 ticks must show no grazing.
        for (int i = 0; i < 99; i++) {
            world.tick();
            assertFalse(horse.isGrazing());
        }
    }

    @Test
    void grazingNeverStartsOffGrassInWaterRiddenOrForABaby() {
        // Each setup runs on a fresh world with grass under a fresh horse: the block is replaced,
        // water is placed at the horse's level, a rider mounts, or the horse is made a baby. In
        // none of these cases may grazing appear within 1000 ticks.
        List<Consumer<CustomAnimatedHorseEntity>> cases = List.of(
                horse -> horse.method_37908().setBlock(new class_2338(0, 63, 0), class_2246.field_10124),
                horse -> horse.method_37908().setFluid(new class_2338(0, 64, 0), class_3612.field_15910),
                horse -> new class_1657(horse.method_37908()).method_5804(horse),
                horse -> horse.method_5614(-24000));
        for (Consumer<CustomAnimatedHorseEntity> setup : cases) {
            class_3218 world = Host.world();
            world.setBlock(new class_2338(0, 63, 0), class_2246.field_10219);
            CustomAnimatedHorseEntity horse = Host.horse(world, 0.5, 0.5);
            setup.accept(horse);
            for (int i = 0; i < 1000; i++) {
                world.tick();
                assertFalse(horse.isGrazing());
            }
        }
    }

    @Test
    void goalListsGivePrioritiesAndKinds() {
        CustomAnimatedHorseEntity horse = Host.horse(Host.world(), 0, 0);
        // Writes each goal as its priority followed by the goal's simple class name, joined by
        // commas, so any change of order, priority or class shows up in one string.
        Function<List<HorseAI.AIGoal>, String> names = goals -> String.join(",",
                goals.stream().map(g -> g.getPriority() + g.getGoal().getClass().getSimpleName()).toList());
        assertEquals("0class_1347,1class_1374,2class_1341,3class_1391,4class_1353,5FollowLeaderGoal,6class_1379,7class_1361,8class_1376",
                names.apply(HorseAI.getGoals(horse)));
        // The tamed list drops FollowLeaderGoal along with class_1341 and class_1353 and renumbers
        // the rest from 0.
        assertEquals("0class_1347,1class_1374,2class_1391,3class_1379,4class_1361,5class_1376", names.apply(HorseAI.getTamedGoals(horse)));
        // The baby list drops FollowLeaderGoal and class_1341 and moves class_1353 ahead of
        // class_1391.
        assertEquals("0class_1347,1class_1374,2class_1353,3class_1391,4class_1379,5class_1361,6class_1376",
                names.apply(HorseAI.getBabyGoals((class_1429) horse)));
    }
}
