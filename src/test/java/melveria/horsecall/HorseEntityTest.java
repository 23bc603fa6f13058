/*
 * Tests the horse entity itself. Natural spawns pick a coat by biome temperature and roll stats
 * within set ranges, while one other spawn reason gives a baby with default stats. The spawn rule
 * needs ground under the spot. Golden carrots breed one foal with a parent's coat and marking and
 * averaged stats. The NBT round trip keeps values and maps out-of-range ids to valid ones. The
 * horse floats part submerged in water and swims where its rider looks, capped at its swim speed.
 * The remaining checks cover rider placement, cloud particles from fast riding, and the baby scale
 * factor.
 */
package melveria.horsecall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1317;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;
import melveria.horsecall.entity.CustomAnimatedHorseEntity.HorseMarking;
import melveria.horsecall.entity.CustomAnimatedHorseEntity.HorseVariant;

class HorseEntityTest {
    /**
     * Spawns 30 horses in a world whose biome has the given temperature, collecting their coats
     * and checking each rolled stat. Health falls in 15 to 30, speed in 0.1125 to 0.3375 (0.225 ±
     * 50%), jump in 0.6 to 1.0, and swim speed in 0.05 to 0.15 (0.1 ± 50%).
     */
    private static Set<HorseVariant> coatsAt(float temperature) {
        class_3218 world = Host.world();
        world.biome = new class_1959(temperature);
        Set<HorseVariant> coats = EnumSet.noneOf(HorseVariant.class);
        for (int i = 0; i < 30; i++) {
            CustomAnimatedHorseEntity horse = Host.horse(world, i, 0);
            horse.method_5943(world, new class_1266(), class_3730.field_16459, null, null);
            coats.add(horse.getVariant());
            assertTrue(horse.method_6063() >= 15 && horse.method_6063() <= 30);
            assertTrue(horse.method_26825(class_5134.field_23719) >= 0.1125 && horse.method_26825(class_5134.field_23719) <= 0.3375);
            assertTrue(horse.method_6771() >= 0.6 && horse.method_6771() <= 1.0);
            assertTrue(horse.getSwimSpeed() >= 0.05f && horse.getSwimSpeed() <= 0.15f);
        }
        return coats;
    }

    @Test
    void naturalSpawnPicksCoatByTemperatureAndRandomStats() {
        // Each temperature band must yield exactly its three coats across the 30 spawns. BROWN
        // appears at 1.0 and 0.5, and GRAY at 0.2 and 0.5.
        assertEquals(EnumSet.of(HorseVariant.BLACK, HorseVariant.DARK_BROWN, HorseVariant.BROWN), coatsAt(1.0f));
        assertEquals(EnumSet.of(HorseVariant.WHITE, HorseVariant.CREAMY, HorseVariant.GRAY), coatsAt(0.2f));
        assertEquals(EnumSet.of(HorseVariant.CHESTNUT, HorseVariant.BROWN, HorseVariant.GRAY), coatsAt(0.5f));

        class_3218 world = Host.world();
        CustomAnimatedHorseEntity foal = Host.horse(world, 0, 0);
        // This spawn reason gives a baby aged -24000 with the default stats 30, 0.225, 0.6 and
        // 0.1. Rounding to six decimals hides the float-to-double noise in values such as 0.1f.
        foal.method_5943(world, new class_1266(), class_3730.field_16466, null, null);
        assertEquals(-24000, foal.method_5618());
        assertEquals(List.of(30.0, 0.225, 0.6, 0.1), List.of(foal.method_6063() * 1.0, foal.method_26825(class_5134.field_23719),
                foal.method_6771(), (double) foal.getSwimSpeed()).stream().map(v -> Math.round(v * 1e6) / 1e6).toList());
    }

    @Test
    void spawnRuleNeedsGroundUnderTheSpot() {
        class_3218 world = Host.world();
        world.setBlock(new class_2338(0, 63, 0), class_2246.field_10219);
        // The spot at (0, 64, 0) has a block below it at y 63 and passes; (5, 64, 0) has nothing
        // below and fails.
        assertTrue(class_1317.method_20638(Host.horseType(), world, class_3730.field_16459, new class_2338(0, 64, 0), world.field_9229));
        assertFalse(class_1317.method_20638(Host.horseType(), world, class_3730.field_16459, new class_2338(5, 64, 0), world.field_9229));
    }

    @Test
    void goldenCarrotsBreedOneFoalWithInheritedCoatAndAveragedStats() {
        class_3218 world = Host.world();
        class_3222 player = Host.player(world, 0, 5);
        CustomAnimatedHorseEntity mother = Host.horse(world, 0, 0);
        CustomAnimatedHorseEntity father = Host.horse(world, 2, 0);
        mother.setVariant(HorseVariant.BLACK);
        father.setVariant(HorseVariant.WHITE);
        mother.setMarking(HorseMarking.WHITEDOTS);
        father.setMarking(HorseMarking.NONE);
        class_1799 carrots = new class_1799(class_1802.field_8071, 2);
        // The first feeding uses one of the two carrots. After field_7477 is set, the second
        // feeding leaves the count at 1.
        player.method_6122(class_1268.field_5808, carrots);

        assertEquals(class_1269.field_21466, player.interactEntity(mother, class_1268.field_5808));
        assertEquals(1, carrots.method_7947());
        player.method_31549().field_7477 = true;
        player.interactEntity(father, class_1268.field_5808);
        assertEquals(1, carrots.method_7947());
        Host.tick(world, 3);

        // Searches a box grown by 10 around the mother for horses where method_6109 is true.
        // Exactly one must turn up after three ticks.
        List<CustomAnimatedHorseEntity> foals = world.method_8390(CustomAnimatedHorseEntity.class, mother.method_5829().method_1014(10),
                CustomAnimatedHorseEntity::method_6109);
        assertEquals(1, foals.size());
        CustomAnimatedHorseEntity foal = foals.get(0);
        assertEquals(-24000, foal.method_5618());
        assertTrue(Set.of(HorseVariant.BLACK, HorseVariant.WHITE).contains(foal.getVariant()));
        assertTrue(Set.of(HorseMarking.WHITEDOTS, HorseMarking.NONE).contains(foal.getMarking()));
        // (30 + 30 +- 2) / 2 clamped to at most 30, (0.225 + 0.225 +- 0.025) / 2, (1.2 +- 0.1) / 2 clamped to at least 0.6.
        assertEquals(29.5, foal.method_6063(), 0.5);
        // Speed: (0.225 + 0.225 ± 0.025) / 2 gives 0.225 within 0.0125. Swim speed lands within
        // 0.01 of 0.1.
        assertEquals(0.225, foal.method_26825(class_5134.field_23719), 0.0125);
        assertTrue(foal.method_6771() >= 0.6 && foal.method_6771() <= 0.65);
        assertEquals(0.1, foal.getSwimSpeed(), 0.01);
        // Breeding emits exactly 10 particles of this type.
        assertEquals(10, world.particles.get(class_2398.field_11201));
        // Afterwards method_6479 is false for both parents, and feeding either one again returns
        // field_5814 rather than the field_21466 of the first feeding.
        assertFalse(mother.method_6479() || father.method_6479());
        assertEquals(class_1269.field_5814, player.interactEntity(mother, class_1268.field_5808));
        assertEquals(class_1269.field_5814, player.interactEntity(father, class_1268.field_5808));
    }

    @Test
    void saveAndLoadKeepTheHorseAndClampBadIds() {
        class_3218 world = Host.world();
        class_2487 saved = new class_2487();
        // The tag is read into one horse, written out, then read into a second horse, so values
        // must survive the round trip. Variant 5 reads back as CREAMY and marking 3 as WHITEDOTS,
        // swim speed and age keep their values, and HasBred is still true on the next write.
        saved.method_10569("Variant", 5);
        saved.method_10569("Marking", 3);
        saved.method_10556("HasBred", true);
        saved.method_10548("SwimSpeed", 0.125f);
        saved.method_10569("Age", -1200);
        CustomAnimatedHorseEntity first = Host.horse(world, 0, 0);
        first.method_5749(saved);
        class_2487 written = new class_2487();
        first.method_5652(written);
        CustomAnimatedHorseEntity loaded = Host.horse(world, 0, 0);
        loaded.method_5749(written);

        assertEquals(HorseVariant.CREAMY, loaded.getVariant());
        assertEquals(HorseMarking.WHITEDOTS, loaded.getMarking());
        assertEquals(0.125f, loaded.getSwimSpeed());
        assertEquals(-1200, loaded.method_5618());
        loaded.method_5652(written);
        assertTrue(written.method_10577("HasBred"));

        // The out-of-range ids 99 and -1 read back as DARK_BROWN and NONE instead of failing.
        saved.method_10569("Variant", 99);
        saved.method_10569("Marking", -1);
        loaded.method_5749(saved);
        assertEquals(HorseVariant.DARK_BROWN, loaded.getVariant());
        assertEquals(HorseMarking.NONE, loaded.getMarking());
    }

    /**
     * Fills water at y 63 and y 64 for every x in the inclusive range, at z 0.
     */
    private static void water(class_3218 world, int fromX, int toX) {
        for (int x = fromX; x <= toX; x++) {
            world.setFluid(new class_2338(x, 63, 0), class_3612.field_15910);
            world.setFluid(new class_2338(x, 64, 0), class_3612.field_15910);
        }
    }

    @Test
    void horseFloatsPartSubmergedAndGetsGravityBackOnLand() {
        class_3218 world = Host.world();
        water(world, 0, 0);
        CustomAnimatedHorseEntity horse = Host.horse(world, 0.5, 0.5);
        // 200 ticks let the height settle. method_5740 is true while the horse floats and false
        // one tick after it moves to dry ground at x 5.5.
        Host.tick(world, 200);
        // Surface at 65, 60% of the 1.6 height below it.
        assertEquals(64.04, horse.method_23318(), 0.02);
        assertTrue(horse.method_5740());
        horse.method_5814(5.5, 64, 0.5);
        world.tick();
        assertFalse(horse.method_5740());
    }

    @Test
    void saddledRiddenHorseSwimsWhereTheRiderLooksNoFasterThanItsSwimSpeed() {
        class_3218 world = Host.world();
        water(world, -10, 0);
        CustomAnimatedHorseEntity horse = Host.horse(world, 0.5, 0.5);
        horse.setSaddled(true);
        class_1657 rider = new class_1657(world);
        rider.method_5804(horse);
        rider.method_36456(90);
        // The rider faces yaw 90 with forward input 1. Over 40 ticks the horse's speed never
        // exceeds its swim speed (within 1e-6), it ends facing 90 and past x = -1, and z stays at
        // 0.5.
        rider.field_6250 = 1;
        for (int i = 0; i < 40; i++) {
            world.tick();
            class_243 v = horse.method_18798();
            assertTrue(Math.sqrt(v.method_37268()) <= horse.getSwimSpeed() + 1e-6);
        }
        assertEquals(90, horse.method_36454());
        assertTrue(horse.method_23317() < -1.0, "swam toward -x: " + horse.method_23317());
        assertEquals(0.5, horse.method_23321(), 1e-6);
    }

    @Test
    void riderSitsOnTheHorseAndFastRidingKicksUpClouds() {
        class_3218 world = Host.world();
        CustomAnimatedHorseEntity horse = Host.horse(world, 3, 4);
        class_1657 rider = new class_1657(world);
        world.method_8649(rider);
        rider.method_5804(horse);
        world.tick();
        assertEquals(3.0, rider.method_23317());
        // 64 + 1.6 * 0.75 - 0.35 = 64.85, which is three quarters of the horse's 1.6 height above
        // its feet, less 0.35. x and z match the horse's position.
        assertEquals(64 + 1.6 * 0.75 - 0.35, rider.method_23318(), 1e-6);
        assertEquals(4.0, rider.method_23321());

        horse.method_18800(0.4, 0, 0);
        for (int i = 0; i < 100; i++) {
            // The velocity is forced to 0.4 along x before each of 100 ticks. Some clouds must
            // appear, but fewer than 150, which is under 1.5 per tick on average.
            horse.method_18800(0.4, 0, 0);
            world.tick();
        }
        int clouds = world.particles.getOrDefault(class_2398.field_11204, 0);
        assertTrue(clouds > 0 && clouds < 150, clouds + " clouds");

        // method_17825 gives 1.0 for an adult and 0.5 at age -100, so even a slightly negative age
        // takes the baby value.
        assertEquals(1.0f, horse.method_17825());
        horse.method_5614(-100);
        assertEquals(0.5f, horse.method_17825());
    }
}
