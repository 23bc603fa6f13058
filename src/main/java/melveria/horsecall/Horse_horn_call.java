/*
 * Lets a player bind one CustomAnimatedHorseEntity to a held item and later call that horse to
 * them, and adds the horse to the natural spawns of three biome keys. When world.field_9236 is
 * false, using the item on a horse writes the horse's UUID, and its name if it has one, into the
 * item's tag. Using the bound item later copies that UUID and the player's UUID into static fields
 * and turns followActive on. After each world tick, the horse is then steered toward that player
 * until it comes within 1.5 blocks, and it makes jumps of growing strength whenever it has not
 * moved for over 20 ticks. All follow state lives in static fields, so only one call is tracked at
 * a time, and a new call replaces the one in progress.
 */
package melveria.horsecall;

import java.util.UUID;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1972;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5894;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

public class Horse_horn_call {

    /**
     * Horse being called, copied from the item tag on use; stays null until the first call.
     */
    private static UUID boundHorseUuid = null;
    /**
     * Player the horse is steered toward; set at the same moment as boundHorseUuid.
     */
    private static UUID binderUuid = null;
    /**
     * Cleared only when the horse comes within 1.5 blocks of the player; the lookups on each tick
     * can fail without ending the call.
     */
    private static boolean followActive = false;
    /**
     * Horizontal position from the previous processed tick, used to measure movement; it is not
     * reset when a new call starts.
     */
    private static double lastHorseX = 0;
    private static double lastHorseZ = 0;
    /**
     * Counts consecutive processed ticks with squared horizontal movement below 0.01, which is
     * less than 0.1 blocks per tick.
     */
    private static int stuckTicks = 0;
    /**
     * Jump level used when stuck: each call resets it to 2, and each jump raises it by one up to
     * maxBlocks.
     */
    private static int currentJumpBlocks = 0;

    @SuppressWarnings("UnstableApiUsage")
    public static void registerCallbacks() {

        // Spawn weight 10, in groups of 2 to 6, in spawn group class_1311.field_6294.
        BiomeModifications.addSpawn(
                BiomeSelectors.includeByKey(
                        class_1972.field_9451,
                        class_1972.field_9449,
                        class_1972.field_35117
                ),
                class_1311.field_6294,
                ModEntities.ANIMATED_HORSE,
                10,
                2,
                6
        );

        // Anything other than a CustomAnimatedHorseEntity targeted with the horn item gets
        // class_1269.field_5811 back untouched.
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!(entity instanceof CustomAnimatedHorseEntity horse)) return class_1269.field_5811;

            class_1799 stack = player.method_5998(hand);
            if (!stack.method_31574(class_1802.field_39057)) return class_1269.field_5811;

            if (!world.field_9236) {
                class_2487 tag = stack.method_7948();
                // Binding again overwrites the earlier UUID. The name is removed when method_16914
                // is false, so a name from a previously bound horse cannot linger.
                tag.method_25927("BoundHorseUUID", horse.method_5667());

                if (horse.method_16914()) {
                    tag.method_10582("BoundHorseName", horse.method_5797().getString());
                } else {
                    tag.method_10551("BoundHorseName");
                }

                // The confirmation text is sent only when the player is a class_3222.
                if (player instanceof class_3222 serverPlayer) {
                    class_3244 connection = serverPlayer.field_13987;
                    connection.method_14364(new class_5894(class_2561.method_43470("§aHorse bound")));
                }
            }

            return class_1269.method_29236(world.field_9236);
        });

        // Every path returns method_22430 with the held stack. A call starts only when
        // world.field_9236 is false, the stack is the horn item, it has a tag, and the tag holds
        // BoundHorseUUID.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.field_9236) {
                return class_1271.method_22430(player.method_5998(hand));
            }

            class_1799 stack = player.method_5998(hand);

            if (stack.method_31574(class_1802.field_39057) && stack.method_7985()) {
                class_2487 tag = stack.method_7969();
                if (tag != null && tag.method_25928("BoundHorseUUID")) {

                    boundHorseUuid = tag.method_25926("BoundHorseUUID");
                    binderUuid = player.method_5667();
                    followActive = true;

                    // Each new call begins at the lowest jump level with a fresh stuck count.
                    currentJumpBlocks = 2;
                    stuckTicks = 0;

                    // Pass so the horn itself is still used normally
                    return class_1271.method_22430(stack);
                }
            }

            return class_1271.method_22430(stack);
        });

        // When the horse or the player is not found in this world, the tick returns early but
        // followActive stays on, so following resumes once both are found together.
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (!followActive || boundHorseUuid == null || binderUuid == null) return;

            class_1297 e = world.method_14190(boundHorseUuid);
            if (!(e instanceof CustomAnimatedHorseEntity horse)) return;

            class_1657 player = world.method_18470(binderUuid);
            if (!(player instanceof class_3222)) return;

            horse.method_6740(false);

            // The horse-to-player vector is horizontal only, so height differences never count
            // toward arrival.
            double dx = player.method_23317() - horse.method_23317();
            double dz = player.method_23321() - horse.method_23321();
            double distanceSq = dx * dx + dz * dz;

            // Turn towards the player by at most 10 degrees per tick
            double targetYaw = Math.toDegrees(Math.atan2(dz, dx)) - 90;
            float yaw = horse.method_36454();
            // Example: targetYaw 170 and yaw -170 give dYaw 340, which wraps to -20, is clamped to
            // -10, and yields newYaw -180.
            float dYaw = (float) (targetYaw - yaw);
            while (dYaw > 180.0f) dYaw -= 360.0f;
            while (dYaw < -180.0f) dYaw += 360.0f;
            float turn = Math.max(-10.0f, Math.min(10.0f, dYaw));
            float newYaw = yaw + turn;

            // The same angle is written to all four fields so they agree this tick.
            horse.method_36456(newYaw);
            horse.field_5982 = newYaw;
            horse.field_6283 = newYaw;
            horse.field_6241 = newYaw;

            if (distanceSq <= 1.5 * 1.5) {
                if (horse.method_5942() != null) horse.method_5942().method_6340();
                followActive = false;
                horse.method_6740(true);
                return;
            }

            class_1408 navigation = horse.method_5942();
            if (navigation != null) {
                // Both branches make the same request, so every tick that reaches here re-targets
                // the horse at the player with speed 2.0.
                if (navigation.method_6349(player, 8) != null && !navigation.method_6357()) {
                    navigation.method_6335(player, 2.0);
                } else {
                    navigation.method_6335(player, 2.0);
                }
            }

            double movement = Math.pow(horse.method_23317() - lastHorseX, 2) + Math.pow(horse.method_23321() - lastHorseZ, 2);
            if (movement < 0.01) {
                stuckTicks++;
            } else {
                stuckTicks = 0;
            }

            lastHorseX = horse.method_23317();
            lastHorseZ = horse.method_23321();

            // Stuck for over a second: jump towards the player, a bit higher each time
            if (stuckTicks > 20 && horse.method_24828()) {

                double jumpStrength = horse.method_6771() != 0 ? horse.method_6771() : 1.0;

                // Example: jumpStrength 0.7 gives ceil(2.8) = 3; jumpStrength 0.4 gives ceil(1.6)
                // = 2, which the floor of 2 keeps.
                int maxBlocks = Math.max(2, (int) Math.ceil(jumpStrength * 4.0));

                int blocks = Math.min(currentJumpBlocks, maxBlocks);

                // Example: currentJumpBlocks 2 and maxBlocks 3 with jumpStrength 0.7 give strength
                // of about 0.467; the next jump uses the full 0.7.
                double strength = jumpStrength * (blocks / (double) maxBlocks);

                // dist is above 1.5 here, because closer horses already returned at the arrival
                // check, so this division is never by zero.
                double dist = Math.sqrt(distanceSq);
                double dirX = dx / dist;
                double dirZ = dz / dist;

                horse.method_18800(dirX * strength * 0.9, strength, dirZ * strength * 0.9);
                horse.field_6007 = true;

                if (currentJumpBlocks < maxBlocks) currentJumpBlocks++;

                stuckTicks = 0;

            } else if (!horse.method_24828()) {

                // While airborne, each tick passes a 0.05-scaled unit vector toward the player to
                // method_5762, then writes newYaw again to the same four fields.
                double dist = Math.sqrt(distanceSq);
                double dirX = dx / dist;
                double dirZ = dz / dist;

                horse.method_5762(dirX * 0.05, 0, dirZ * 0.05);

                horse.method_36456(newYaw);
                horse.field_5982 = newYaw;
                horse.field_6283 = newYaw;
                horse.field_6241 = newYaw;
            }
        });
    }
}
