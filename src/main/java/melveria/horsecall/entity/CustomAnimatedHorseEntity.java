/*
 * Defines an animated, breedable horse entity whose look, swimming and breeding are driven by
 * synced tracker values. The tick method floats the horse at the water surface, counts airborne
 * ticks and pairs in-love horses; the animation predicate then reads those ticks, the water depth
 * and the grazing flag to pick a looping clip. Variant, marking, swim speed and the one-time bred
 * flag are stored as tracked values; saving and loading write and read them as NBT. Spawn setup
 * rolls them along with random stats, and the child factory blends both parents' values into the
 * foal.
 */
package melveria.horsecall.entity;

import java.util.List;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1341;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

import melveria.horsecall.ModEntities;
import melveria.horsecall.ai.HorseAI;

public class CustomAnimatedHorseEntity extends class_1496 implements GeoEntity {
    /**
     * GeckoLib animation state for this entity, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced flag read by the predicate to choose the feed clip; setGrazing writes it.
     */
    private static final class_2940<Boolean> GRAZING = class_2945.method_12791(CustomAnimatedHorseEntity.class, class_2943.field_13323);
    /**
     * Y the float spring aims for; NaN means not floating, so the first water tick captures a
     * fresh target.
     */
    private double targetFloatY = Double.NaN;
    /**
     * Vertical speed of the float spring, carried across ticks and reset to 0 on leaving water.
     */
    private double floatVelocity = 0.0;
    /**
     * Set true on both parents once they produce a foal and never cleared here, so each horse
     * breeds at most once through this class.
     */
    private static final class_2940<Boolean> HAS_BRED = class_2945.method_12791(CustomAnimatedHorseEntity.class, class_2943.field_13323);
    /**
     * Per-horse cap on horizontal swim speed and scale of rider thrust in water.
     */
    private static final class_2940<Float> SWIM_SPEED = class_2945.method_12791(CustomAnimatedHorseEntity.class, class_2943.field_13320);
    /**
     * Consecutive ticks off the ground; the jump clip needs at least 5, which keeps single-tick
     * bumps from flashing it.
     */
    private int airborneTicks = 0;
    /**
     * Variant and marking are stored as enum ordinals and read back through the clamping byId
     * methods.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(CustomAnimatedHorseEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> MARKING = class_2945.method_12791(CustomAnimatedHorseEntity.class, class_2943.field_13327);

    public CustomAnimatedHorseEntity(class_1299<? extends class_1496> type, class_1937 level) {
        super(type, level);
    }

    /**
     * Adds three extra goals after the inherited ones; a lower number means higher priority in the
     * goal selector.
     */
    @Override
    protected void method_5959() {
        super.method_5959();
        this.field_6201.method_6277(2, new class_1341(this, 1.0));
        this.field_6201.method_6277(5, new HorseAI.FollowLeaderGoal(this, 1.0, 3.0, 5.0));
        this.field_6201.method_6277(6, new HorseAI.GrazeOnGrassGoal(this));
    }

    /**
     * One controller with zero transition ticks, so clip changes from predicate switch instantly.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Clips are checked in a fixed order, and the first match wins: jump, swim, feed while
     * grazing, run or walk when moving, a rare idle feed, then idle.
     */
    private PlayState predicate(AnimationState<CustomAnimatedHorseEntity> event) {
        // Counts as ridden only with a player as controlling passenger and the extra condition
        // method_6725 passes.
        boolean isBeingRidden = this.method_5782() && this.method_5642() instanceof class_1657 && this.method_6725();
        // Jump wins over everything, but not while touching water, so paddling never shows it.
        if (!this.method_24828() && this.airborneTicks >= 5 && !this.method_5799()) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.jump"));
            return PlayState.CONTINUE;
        }
        double movementSpeed = this.method_18798().method_37268();
        float animationSpeed = 1.0f;
        // Playback scales with squared horizontal speed: 0.05 gives 1.5x, and
        // anything at 0.15 or above caps at 2.5x.
        if (movementSpeed > 0.01) {
            animationSpeed = Math.min(2.5f, 1.0f + (float)(movementSpeed * 10.0));
        }
        event.getController().setAnimationSpeed(animationSpeed);
        // Two or more water blocks from the feet down counts as swimming, matching the depth
        // tickWater floating needs.
        if (this.waterDepthUnder() >= 2) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.swim"));
            return PlayState.CONTINUE;
        }
        if (this.isGrazing()) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.feed"));
            return PlayState.CONTINUE;
        }
        if (event.isMoving()) {
            if (isBeingRidden) {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.run"));
            } else if (this.method_5624()) {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.run"));
            } else {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.walk"));
            }
            return PlayState.CONTINUE;
        }
        // When standing still on land, each evaluation has a 1-in-200 chance to show the feed clip
        // instead of idle.
        if (movementSpeed < 0.001 && !this.method_5799() && this.method_37908().field_9229.method_43048(200) == 0) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.feed"));
            return PlayState.CONTINUE;
        }
        event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.idle"));
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Walks down from the feet block while it is water, stopping at 6; e.g. feet in water over two
     * more water blocks over sand gives 3.
     */
    private int waterDepthUnder() {
        class_2338 pos = this.method_24515();
        int depth = 0;
        class_2338 check = pos;
        while (depth < 6 && this.method_37908().method_8316(check).method_39360(class_3612.field_15910)) {
            ++depth;
            check = check.method_10074();
        }
        return depth;
    }

    /**
     * True only when both the feet block and the block under it are water; this gates the float
     * physics in the tick method.
     */
    private boolean hasTwoWaterBlocksUnder() {
        class_2338 pos = this.method_24515();
        boolean feetWater = this.method_37908().method_8316(pos).method_39360(class_3612.field_15910);
        boolean belowWater = this.method_37908().method_8316(pos.method_10074()).method_39360(class_3612.field_15910);
        return feetWater && belowWater;
    }

    /**
     * Runs the inherited tick first, then adds the ridden particle trail, water floating, the
     * airborne counter and automatic pairing of in-love horses.
     */
    public void method_5773() {
        super.method_5773();
        // Trail needs passengers, squared horizontal speed above 0.05 (about 0.22 blocks per tick)
        // and a 1-in-20 roll; the server check comes before the ServerWorld cast.
        if (this.method_5782() && this.method_18798().method_37268() > 0.05 && this.method_37908().field_9229.method_43048(20) == 0 && !this.method_37908().field_9236) {
            for (int i = 0; i < 3; ++i) {
                // Three particles scattered up to 0.75 blocks either side on x and z, just above
                // the feet.
                double x = this.method_23317() + (this.method_37908().field_9229.method_43058() - 0.5) * 1.5;
                double y = this.method_23318() + 0.1;
                double z = this.method_23321() + (this.method_37908().field_9229.method_43058() - 0.5) * 1.5;
                ((class_3218)this.method_37908()).method_14199(class_2398.field_11204, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
        // Floating replaces normal vertical motion with a damped spring toward a point below the
        // water surface.
        if (this.hasTwoWaterBlocksUnder()) {
            class_2338 pos = this.method_24515();
            int y = pos.method_10264();
            int limit = 10;
            // Climbs at most 10 blocks while the block above is water, so y ends on the topmost
            // water block of the column.
            while (limit-- > 0 && this.method_37908().method_8316(new class_2338(pos.method_10263(), y + 1, pos.method_10260())).method_39360(class_3612.field_15910)) {
                ++y;
            }
            double waterSurfaceY = y + 1.0;
            // Sinks the horse to 60% of its height below the surface; e.g. surface 63 and height
            // 1.6 give 62.04.
            double desiredY = waterSurfaceY - this.method_17682() * 0.6;
            // The target is captured once on entering water and kept fixed until the horse leaves,
            // even if the surface changes.
            if (Double.isNaN(this.targetFloatY)) {
                this.targetFloatY = desiredY;
            }
            double yDiff = this.targetFloatY - this.method_23318();
            // Pulling down is three times stiffer than pushing up; e.g. 0.54 below target from
            // rest gives 0.54 * 0.05 = 0.027 up.
            double k = yDiff > 0.0 ? 0.05 : 0.15;
            double damping = 0.9;
            this.floatVelocity = this.floatVelocity * damping + yDiff * k;
            // Clamped to rise at most 0.12 and sink at most 0.25 per tick.
            this.floatVelocity = Math.max(Math.min(this.floatVelocity, 0.12), -0.25);
            class_243 motion = this.method_18798();
            double newMotionX = motion.field_1352;
            double newMotionZ = motion.field_1350;
            // A living controlling passenger steers: horse yaw and body/head yaw copy the rider,
            // pitch is half the rider's.
            if (this.method_5782() && this.method_6725() && this.method_5642() instanceof class_1309) {
                class_1309 rider = this.method_5642();
                this.method_36456(rider.method_36454());
                this.field_5982 = this.method_36454();
                this.method_36457(rider.method_36455() * 0.5f);
                this.method_5710(this.method_36454(), this.method_36455());
                this.field_6283 = this.method_36454();
                this.field_6241 = this.field_6283;
                // Only positive forward input adds thrust along the look vector, scaled by 0.04
                // times swim speed.
                if (rider.field_6250 > 0.0f) {
                    class_243 lookVec = this.method_5720();
                    newMotionX += lookVec.field_1352 * 0.04 * this.getSwimSpeed();
                    newMotionZ += lookVec.field_1350 * 0.04 * this.getSwimSpeed();
                }
            }
            // 5% horizontal drag each tick, so without input the horse coasts to a stop.
            newMotionX *= 0.95;
            newMotionZ *= 0.95;
            class_243 newDelta = new class_243(newMotionX, this.floatVelocity, newMotionZ);
            double hSpeed = Math.sqrt(newDelta.field_1352 * newDelta.field_1352 + newDelta.field_1350 * newDelta.field_1350);
            // Rescales horizontal motion to the swim-speed cap while keeping direction; e.g. cap
            // 0.1 and (0.3, 0.4) become (0.06, 0.08).
            if (hSpeed > this.getSwimSpeed()) {
                newDelta = new class_243(newDelta.field_1352 / hSpeed * this.getSwimSpeed(), newDelta.field_1351, newDelta.field_1350 / hSpeed * this.getSwimSpeed());
            }
            this.method_18799(newDelta);
            this.method_5784(class_1313.field_6308, this.method_18798());
            // Gravity is disabled while floating so the spring alone sets vertical motion.
            this.method_5875(true);
        } else {
            // Outside deep water, gravity is restored if it was off, and the spring state is
            // reset.
            if (this.method_5740()) {
                this.method_5875(false);
            }
            this.targetFloatY = Double.NaN;
            this.floatVelocity = 0.0;
        }
        if (!this.method_24828()) {
            ++this.airborneTicks;
        } else {
            this.airborneTicks = 0;
        }
        // Server-only pairing: an in-love horse looks within 8 blocks of its box for another
        // in-love horse of this class, with neither flagged as bred.
        if (!this.method_37908().field_9236 && this.method_6479()) {
            List<CustomAnimatedHorseEntity> nearbyPartners = this.method_37908().method_8390(CustomAnimatedHorseEntity.class, this.method_5829().method_1014(8.0), partner -> partner != this && partner.method_6479() && !partner.field_6011.method_12789(HAS_BRED) && !this.field_6011.method_12789(HAS_BRED));
            if (!nearbyPartners.isEmpty()) {
                // Takes the first match; both horses then path toward each other at speed 1.0.
                CustomAnimatedHorseEntity partner = nearbyPartners.get(0);
                this.method_5942().method_6335(partner, 1.0);
                partner.method_5942().method_6335(this, 1.0);
                // Squared distance under 9 means within 3 blocks; since the child factory flags
                // both parents, the partner's own tick no longer finds this horse.
                if (this.method_5858(partner) < 9.0) {
                    class_1296 baby = this.method_5613((class_3218)this.method_37908(), partner);
                    if (baby != null) {
                        // The foal spawns at this horse's position with zero yaw and pitch, after
                        // which both parents' love state is reset and heart particles appear over
                        // each.
                        baby.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), 0.0f, 0.0f);
                        this.method_37908().method_8649(baby);
                        this.method_6477();
                        partner.method_6477();
                        ((class_3218)this.method_37908()).method_14199(class_2398.field_11201, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 5, 0.5, 0.5, 0.5, 0.0);
                        ((class_3218)this.method_37908()).method_14199(class_2398.field_11201, partner.method_23317(), partner.method_23318() + 1.0, partner.method_23321(), 5, 0.5, 0.5, 0.5, 0.0);
                    }
                }
            }
        }
    }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Feeding either accepted item puts the horse in love mode on the server; a horse that has
        // bred refuses with a fail result, while the client reports success straight away.
        if (stack.method_31574(class_1802.field_8071) || stack.method_31574(class_1802.field_8463)) {
            if (!this.method_37908().field_9236) {
                if (this.field_6011.method_12789(HAS_BRED)) {
                    return class_1269.field_5814;
                }
                this.method_6480(player);
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        return super.method_5992(player, hand);
    }

    /**
     * Saves variant and marking as ordinals plus the bred flag, swim speed and breeding age.
     */
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("Variant", this.getVariant().ordinal());
        tag.method_10569("Marking", this.getMarking().ordinal());
        tag.method_10556("HasBred", this.field_6011.method_12789(HAS_BRED));
        tag.method_10548("SwimSpeed", this.getSwimSpeed());
        tag.method_10569("Age", this.method_5618());
    }

    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Variant and marking are read even when absent; a missing int reads as 0, giving BROWN
        // and NONE, and byId clamps out-of-range ids.
        this.setVariant(HorseVariant.byId(tag.method_10550("Variant")));
        this.setMarking(HorseMarking.byId(tag.method_10550("Marking")));
        // The remaining values are restored only when present, so tracker defaults remain for
        // older saves.
        if (tag.method_10545("HasBred")) {
            this.field_6011.method_12778(HAS_BRED, tag.method_10577("HasBred"));
        }
        if (tag.method_10545("SwimSpeed")) {
            this.setSwimSpeed(tag.method_10583("SwimSpeed"));
        }
        if (tag.method_10545("Age")) {
            this.method_5614(tag.method_10550("Age"));
        }
    }

    /**
     * Registers the synced values with defaults: variant 0, marking 0, not grazing, not bred, swim
     * speed 0.1.
     */
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(VARIANT, 0);
        this.field_6011.method_12784(MARKING, 0);
        this.field_6011.method_12784(GRAZING, false);
        this.field_6011.method_12784(HAS_BRED, false);
        this.field_6011.method_12784(SWIM_SPEED, 0.1f);
    }

    /**
     * Picks a variant from the biome temperature at the spawn position, a uniform marking, baby
     * age, and randomized stats.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityTag) {
        class_5819 random = world.method_8409();
        float temperature = world.method_23753(this.method_24515()).comp_349().method_8712();
        HorseVariant[] variantValues;
        // Hot biomes (at least 1.0) draw dark coats, cold ones (at most 0.2) light coats, and
        // others a mixed set; each list is picked uniformly.
        if (temperature >= 1.0f) {
            variantValues = new HorseVariant[]{HorseVariant.BLACK, HorseVariant.DARK_BROWN, HorseVariant.BROWN};
            this.setVariant(variantValues[random.method_43048(variantValues.length)]);
        } else if (temperature <= 0.2f) {
            variantValues = new HorseVariant[]{HorseVariant.WHITE, HorseVariant.CREAMY, HorseVariant.GRAY};
            this.setVariant(variantValues[random.method_43048(variantValues.length)]);
        } else {
            variantValues = new HorseVariant[]{HorseVariant.CHESTNUT, HorseVariant.BROWN, HorseVariant.GRAY};
            this.setVariant(variantValues[random.method_43048(variantValues.length)]);
        }
        HorseMarking[] markingValues = HorseMarking.values();
        this.setMarking(HorseMarking.byId(random.method_43048(markingValues.length)));
        // The spawn reason tested here always yields a baby (age -24000); any other reason has a
        // 5% chance.
        if (spawnReason == class_3730.field_16466) {
            this.method_5614(-24000);
        } else if (random.method_43057() < 0.05f) {
            this.method_5614(-24000);
        }
        // Stats are rolled for every reason but the one tested above: health 15 to 30 in whole
        // steps, speed 0.1125 to 0.3375, jump 0.6 to 1.0, swim 0.05 to 0.15.
        if (spawnReason != class_3730.field_16466) {
            this.method_5996(class_5134.field_23716).method_6192(15 + random.method_43048(16));
            this.method_5996(class_5134.field_23719).method_6192(0.1125 + random.method_43058() * 0.225);
            this.method_5996(class_5134.field_23728).method_6192(0.6 + random.method_43058() * 0.4);
            this.setSwimSpeed(0.05f + random.method_43057() * 0.1f);
        }
        // Ten particles in a 2-block box around the horse, only on a server world.
        if (world instanceof class_3218) {
            class_3218 serverLevel = (class_3218)world;
            for (int i = 0; i < 10; ++i) {
                double x = this.method_23317() + (random.method_43058() - 0.5) * 2.0;
                double y = this.method_23318() + random.method_43058() * 2.0;
                double z = this.method_23321() + (random.method_43058() - 0.5) * 2.0;
                serverLevel.method_14199(class_2398.field_11204, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }
        return super.method_5943(world, difficulty, spawnReason, entityData, entityTag);
    }

    /**
     * Spawn placement check that applies the generic mob spawn rules without further conditions.
     */
    public static boolean checkSpawnRules(class_1299<CustomAnimatedHorseEntity> entityType, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return class_1308.method_20636(entityType, world, spawnReason, pos, random);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        if (!(mate instanceof CustomAnimatedHorseEntity)) {
            return super.method_5613(world, mate);
        }
        CustomAnimatedHorseEntity partner = (CustomAnimatedHorseEntity)mate;
        CustomAnimatedHorseEntity foal = ModEntities.ANIMATED_HORSE.method_5883(world);
        if (foal != null) {
            // Variant and marking each come from a separate coin flip, so a foal can take one
            // parent's coat and the other's marking.
            if (world.field_9229.method_43056()) {
                foal.setVariant(this.getVariant());
            } else {
                foal.setVariant(partner.getVariant());
            }
            if (world.field_9229.method_43056()) {
                foal.setMarking(this.getMarking());
            } else {
                foal.setMarking(partner.getMarking());
            }
            foal.method_5614(-24000);
            this.field_6011.method_12778(HAS_BRED, true);
            partner.field_6011.method_12778(HAS_BRED, true);
            // Each stat is the two parents plus a small random term, divided by 2, e.g. health 30
            // and 30 with noise 0 gives 30; results are then clamped to the same ranges used at
            // spawn.
            double health = (this.method_26825(class_5134.field_23716) + partner.method_26825(class_5134.field_23716) + (world.field_9229.method_43058() * 4.0 - 2.0)) / 2.0;
            double speed = (this.method_26825(class_5134.field_23719) + partner.method_26825(class_5134.field_23719) + (world.field_9229.method_43058() * 0.05 - 0.025)) / 2.0;
            double jump = (this.method_26825(class_5134.field_23728) + partner.method_26825(class_5134.field_23728) + (world.field_9229.method_43058() * 0.2 - 0.1)) / 2.0;
            // E.g. parent swim speeds 0.1 and 0.12 with zero noise give 0.11; the result is
            // clamped to 0.05 to 0.2.
            double swimSpeed = (this.getSwimSpeed() + partner.getSwimSpeed() + (world.field_9229.method_43058() * 0.04 - 0.02)) / 2.0;
            foal.method_5996(class_5134.field_23716).method_6192(Math.max(15.0, Math.min(30.0, health)));
            foal.method_5996(class_5134.field_23719).method_6192(Math.max(0.1125, Math.min(0.3375, speed)));
            foal.method_5996(class_5134.field_23728).method_6192(Math.max(0.6, Math.min(1.0, jump)));
            foal.setSwimSpeed((float)Math.max(0.05f, Math.min(0.2f, swimSpeed)));
        }
        return foal;
    }

    /**
     * Base attribute values; spawn setup overwrites health, speed and jump per horse, except for
     * the spawn reason that skips rolling.
     */
    public static class_5132 createAttributes() {
        return class_1496.method_26899().method_26868(class_5134.field_23716, 30.0).method_26868(class_5134.field_23719, 0.225).method_26868(class_5134.field_23728, 0.6).method_26866();
    }

    public HorseVariant getVariant() {
        return HorseVariant.byId(this.field_6011.method_12789(VARIANT));
    }

    public void setVariant(HorseVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.ordinal());
    }

    public HorseMarking getMarking() {
        return HorseMarking.byId(this.field_6011.method_12789(MARKING));
    }

    public void setMarking(HorseMarking marking) {
        this.field_6011.method_12778(MARKING, marking.ordinal());
    }

    public float getSwimSpeed() {
        return this.field_6011.method_12789(SWIM_SPEED);
    }

    public void setSwimSpeed(float speed) {
        this.field_6011.method_12778(SWIM_SPEED, speed);
    }

    public void setGrazing(boolean grazing) {
        this.field_6011.method_12778(GRAZING, grazing);
    }

    public boolean isGrazing() {
        return this.field_6011.method_12789(GRAZING);
    }

    /**
     * Half scale for babies, full scale for adults.
     */
    public float method_17825() {
        return this.method_6109() ? 0.5f : 1.0f;
    }

    /**
     * Seats the passenger at the mount height plus the passenger's own offset; with zero x and z,
     * the yaw rotation leaves the seat directly above the horse.
     */
    public void method_5865(class_1297 passenger, class_1297.class_4738 callback) {
        if (this.method_5626(passenger)) {
            double yOffset = this.method_5621() + passenger.method_5678();
            class_243 seatPos = new class_243(0.0, yOffset, 0.0);
            seatPos = seatPos.method_1024(-this.method_36454() * ((float)Math.PI / 180));
            callback.accept(passenger, this.method_23317() + seatPos.field_1352, this.method_23318() + seatPos.field_1351, this.method_23321() + seatPos.field_1350);
        }
    }

    /**
     * Returns the same world object as method_37908.
     */
    public class_1924 method_48926() {
        return super.method_37908();
    }

    public enum HorseVariant {
        BROWN,
        WHITE,
        BLACK,
        GRAY,
        CHESTNUT,
        CREAMY,
        DARK_BROWN;


        /**
         * Clamps the id to the valid range, e.g. 9 gives DARK_BROWN and -1 gives BROWN, so bad
         * saved data never throws.
         */
        public static HorseVariant byId(int id) {
            HorseVariant[] values = HorseVariant.values();
            return values[Math.max(0, Math.min(id, values.length - 1))];
        }
    }

    public enum HorseMarking {
        NONE,
        WHITE,
        WHITEFIELD,
        WHITEDOTS,
        BLACKDOTS;


        /**
         * Same clamping as for variants: ids above 4 give BLACKDOTS, negatives give NONE.
         */
        public static HorseMarking byId(int id) {
            HorseMarking[] values = HorseMarking.values();
            return values[Math.max(0, Math.min(id, values.length - 1))];
        }
    }
}
