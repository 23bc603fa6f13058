/*
 * Builds the prioritised goal lists for the custom horse and defines two custom goals. getGoals,
 * getTamedGoals and getBabyGoals each return a fresh list of AIGoal pairs in increasing priority
 * number, and only getGoals includes FollowLeaderGoal. FollowLeaderGoal forms herds: using boxes
 * grown by 20 around horses, a horse with no neighbour of higher method_6063 value does not
 * follow, and each leader accepts only its nine nearest qualifying horses, which then keep between
 * minDistance and maxDistance from it. GrazeOnGrassGoal halts a still horse standing on or above
 * certain blocks for 80 ticks and then blocks itself for 100 checks.
 */
package melveria.horsecall.ai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1353;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1391;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_5819;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

public class HorseAI {
    

    public static List<AIGoal> getGoals(class_1429 entity) {
        List<AIGoal> goals = new ArrayList<>();

        goals.add(new AIGoal(0, new class_1347(entity)));

        goals.add(new AIGoal(1, new class_1374(entity, 1.2D)));

        goals.add(new AIGoal(2, new class_1341(entity, 1.0D)));

        goals.add(new AIGoal(3, new class_1391(entity, 1.25D, 
                class_1856.method_8091(class_1802.field_8071), false)));

        goals.add(new AIGoal(4, new class_1353(entity, 1.0D)));

        // Speed 1.2, keeping the horse between 3 and 5 blocks from its leader.
        goals.add(new AIGoal(5, new FollowLeaderGoal((CustomAnimatedHorseEntity) entity, 1.2D, 3.0D, 5.0D)));

        goals.add(new AIGoal(6, new class_1379(entity, 1.0D)));

        goals.add(new AIGoal(7, new class_1361(entity, class_1657.class, 6.0F)));

        goals.add(new AIGoal(8, new class_1376(entity)));
        
        return goals;
    }

    /**
     * Same order as getGoals without class_1341, class_1353 and FollowLeaderGoal, with priorities
     * renumbered 0 to 5.
     */
    public static List<AIGoal> getTamedGoals(class_1429 entity) {
        List<AIGoal> goals = new ArrayList<>();

        goals.add(new AIGoal(0, new class_1347(entity)));

        goals.add(new AIGoal(1, new class_1374(entity, 1.2D)));

        goals.add(new AIGoal(2, new class_1391(entity, 1.25D, 
                class_1856.method_8091(class_1802.field_8071), false)));

        goals.add(new AIGoal(3, new class_1379(entity, 1.0D)));

        goals.add(new AIGoal(4, new class_1361(entity, class_1657.class, 6.0F)));

        goals.add(new AIGoal(5, new class_1376(entity)));
        
        return goals;
    }

    /**
     * Like getGoals without class_1341 and FollowLeaderGoal; class_1353 moves up to priority 2.
     */
    public static List<AIGoal> getBabyGoals(class_1429 entity) {
        List<AIGoal> goals = new ArrayList<>();

        goals.add(new AIGoal(0, new class_1347(entity)));

        goals.add(new AIGoal(1, new class_1374(entity, 1.2D)));

        goals.add(new AIGoal(2, new class_1353(entity, 1.0D)));

        goals.add(new AIGoal(3, new class_1391(entity, 1.25D, 
                class_1856.method_8091(class_1802.field_8071), false)));

        goals.add(new AIGoal(4, new class_1379(entity, 1.0D)));

        goals.add(new AIGoal(5, new class_1361(entity, class_1657.class, 6.0F)));

        goals.add(new AIGoal(6, new class_1376(entity)));
        
        return goals;
    }

    /**
     * Immutable pairing of a priority number with the goal instance it applies to.
     */
    public static class AIGoal {
        private final int priority;
        private final class_1352 goal;
        
        public AIGoal(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
        
        public int getPriority() {
            return priority;
        }
        
        public class_1352 getGoal() {
            return goal;
        }
    }

    /**
     * Claims three control flags, so goals needing any of them cannot run while the horse grazes.
     */
    public static class GrazeOnGrassGoal extends class_1352 {
        private final CustomAnimatedHorseEntity horse;
        private int grazeTicks;
        /**
         * Drops by one only on method_6264 calls that get past the first check, so the cooldown
         * lasts 100 such checks rather than a fixed time.
         */
        private int cooldownTicks;

        public GrazeOnGrassGoal(CustomAnimatedHorseEntity horse) {
            this.horse = horse;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                    class_1352.class_4134.field_18407));
        }

        @Override
        public boolean method_6264() {
            if (horse.method_5782() || horse.method_6109() || horse.method_5799()) {
                return false;
            }

            if (cooldownTicks > 0) {
                cooldownTicks--;
                return false;
            }

            // A horse whose velocity value is above 0.0025 is treated as moving and never starts
            // grazing.
            if (horse.method_18798().method_37268() > 0.0025) {
                return false;
            }

            if (!isOnOrInGrass(horse.method_37908(), horse.method_24515())) {
                return false;
            }

            // Once the other checks pass, grazing starts only when the random draw from 120 values
            // is 0.
            class_5819 random = horse.method_6051();
            return random.method_43048(120) == 0;
        }

        @Override
        public boolean method_6266() {
            return grazeTicks > 0 && !horse.method_5782() && !horse.method_5799();
        }

        @Override
        public void method_6269() {
            // Grazing lasts 80 ticks, and navigation is stopped right away so the horse halts at
            // once.
            this.grazeTicks = 80;
            horse.method_5942().method_6340();
            horse.setGrazing(true);
        }

        @Override
        public void method_6270() {
            horse.setGrazing(false);
            this.grazeTicks = 0;
            // Every stop, whether timed out or interrupted, starts the 100-check cooldown.
            this.cooldownTicks = 100;
        }

        @Override
        public void method_6268() {
            if (grazeTicks > 0) {
                grazeTicks--;
            }

            // Navigation is stopped on every tick and the horizontal velocity is halved, so any
            // remaining drift dies out while vertical motion is kept.
            horse.method_5942().method_6340();
            horse.method_18799(horse.method_18798().method_18805(0.5, 1.0, 0.5));
        }

        /**
         * Matches either of two blocks at the horse's own position, or one block directly below
         * it.
         */
        private boolean isOnOrInGrass(class_1937 level, class_2338 pos) {
            class_2680 atFeet = level.method_8320(pos);
            class_2680 below = level.method_8320(pos.method_10074());

            return
                    atFeet.method_27852(class_2246.field_10479) ||
                            atFeet.method_27852(class_2246.field_10214) ||
                            below.method_27852(class_2246.field_10219);
        }
    }

    public static class FollowLeaderGoal extends class_1352 {
        private final CustomAnimatedHorseEntity horse;
        private CustomAnimatedHorseEntity leader;
        private final double speed;
        private final double minDistance;
        private final double maxDistance;
        
        /**
         * The bounds are swapped when given in the wrong order, so minDistance never exceeds
         * maxDistance.
         */
        public FollowLeaderGoal(CustomAnimatedHorseEntity horse, double speed, double minDistance, double maxDistance) {
            this.horse = horse;
            this.speed = speed;
            this.minDistance = Math.min(minDistance, maxDistance);
            this.maxDistance = Math.max(minDistance, maxDistance);
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }
        
        @Override
        public boolean method_6264() {
            if (horse.method_5782() || horse.method_6109()) return false;

            // Leaders do not follow
            if (isThisHorseALeader()) return false;

            // Find nearby leader (or top within count constraint)
            leader = findLeader();
            if (this.leader == null || this.leader == this.horse) return false;

            double dist = this.horse.method_5739(this.leader);
            // The 0.2 margins give hysteresis. Example with min 3 and max 5: the goal starts
            // beyond 5.2 or under 2.8, keeps running beyond 4.8 or under 3.2, and so stops once
            // the horse is between 3.2 and 4.8.
            boolean needMove = dist > (this.maxDistance + 0.2) || dist < (this.minDistance - 0.2);
            if (!needMove) return false;

            return isWithinHerdCapacity();
        }
        
        /**
         * The goal ends when the leader fails method_5805, the horse is removed from the leader's
         * nine nearest, or the distance settles inside the band.
         */
        @Override
        public boolean method_6266() {
            return this.leader != null && this.leader.method_5805() &&
                    !this.horse.method_5782() &&
                    isWithinHerdCapacity() &&
                    (this.horse.method_5739(this.leader) > this.maxDistance - 0.2 || this.horse.method_5739(this.leader) < this.minDistance + 0.2);
        }
        
        @Override
        public void method_6268() {
            if (this.leader == null) return;

            // compute vector from leader to follower
            double dx = this.horse.method_23317() - this.leader.method_23317();
            double dz = this.horse.method_23321() - this.leader.method_23321();
            double dist = this.horse.method_5739(this.leader);

            // Example: leader at (0, 0), horse at (1, 0), minDistance 3: the target is (3.5, 0),
            // on the horse's side of the leader and just outside the band's inner edge.
            if (dist < this.minDistance + 0.2) {
                // too close -> move away to keep distance
                double dirX = dx;
                double dirZ = dz;
                double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
                if (len < 0.001) { // leader exactly on same spot
                    double angle = this.horse.method_6051().method_43058() * Math.PI * 2.0;
                    dirX = Math.cos(angle);
                    dirZ = Math.sin(angle);
                    len = 1.0;
                }
                dirX /= len; dirZ /= len;
                double targetRadius = this.minDistance + 0.5;
                double targetX = this.leader.method_23317() + dirX * targetRadius;
                double targetZ = this.leader.method_23321() + dirZ * targetRadius;
                // The target takes the leader's height, since only horizontal offsets are
                // computed.
                this.horse.method_5942().method_6337(targetX, this.leader.method_23318(), targetZ, this.speed);
            } else if (dist > this.maxDistance - 0.2) {
                // too far -> move toward leader
                this.horse.method_5942().method_6337(this.leader.method_23317(), this.leader.method_23318(), this.leader.method_23321(), this.speed);
            } else {
                // within range -> stop
                this.horse.method_5942().method_6340();
            }
        }
        
        @Override
        public void method_6270() {
            this.horse.method_5942().method_6340();
            // Clearing the leader makes the next method_6264 search again, not reuse the old
            // leader.
            this.leader = null;
        }
        
        /**
         * The search box is centred on this horse and the filter does not exclude it, so the list
         * holds this horse whenever it passes the filter. A horse leads when no neighbour has a
         * strictly higher method_6063 value, so several tied horses can all lead.
         */
        private boolean isThisHorseALeader() {
            class_238 box = this.horse.method_5829().method_1014(20.0D);
            List<CustomAnimatedHorseEntity> nearby = this.horse.method_37908().method_8390(
                    CustomAnimatedHorseEntity.class,
                    box,
                    e -> e.method_5805() && !e.method_6109()
            );
            if (nearby.isEmpty()) return false;
            double thisHealth = this.horse.method_6063();
            for (CustomAnimatedHorseEntity h : nearby) {
                if (h.method_6063() > thisHealth) return false;
            }
            return true;
        }
        
        /**
         * Example: with 12 qualifying horses around the leader, sorting by method_5858 to the
         * leader leaves the three farthest outside the nine and refused.
         */
        private boolean isWithinHerdCapacity() {
            if (this.leader == null) return false;
            final int maxFollowers = 9;
            class_238 box = this.leader.method_5829().method_1014(20.0D);
            List<CustomAnimatedHorseEntity> nearby = this.leader.method_37908().method_8390(
                    CustomAnimatedHorseEntity.class,
                    box,
                    e -> e.method_5805() && e != this.leader && !e.method_6109()
            );
            // sort by distance to leader and take top N followers
            nearby.sort(Comparator.comparingDouble(h -> h.method_5858(this.leader)));
            int limit = Math.min(maxFollowers, nearby.size());
            for (int i = 0; i < limit; i++) {
                if (nearby.get(i) == this.horse) return true;
            }
            return false;
        }
        
        /**
         * Candidates are tried in descending method_6063 order, and the first one whose nine
         * nearest include this horse is returned. A candidate does not itself need to pass
         * isThisHorseALeader. It returns null when no candidate accepts this horse.
         */
        private CustomAnimatedHorseEntity findLeader() {
            class_238 local = this.horse.method_5829().method_1014(20.0D);
            List<CustomAnimatedHorseEntity> candidates = this.horse.method_37908().method_8390(
                    CustomAnimatedHorseEntity.class,
                    local,
                    e -> e.method_5805() && e != this.horse && !e.method_6109()
            );
            if (candidates.isEmpty()) return null;
            // sort by health desc
            candidates.sort((a, b) -> Double.compare(b.method_6063(), a.method_6063()));
            final int maxFollowers = 9;
            for (CustomAnimatedHorseEntity cand : candidates) {
                class_238 around = cand.method_5829().method_1014(20.0D);
                List<CustomAnimatedHorseEntity> near = cand.method_37908().method_8390(
                        CustomAnimatedHorseEntity.class,
                        around,
                        e -> e.method_5805() && e != cand && !e.method_6109()
                );
                near.sort(Comparator.comparingDouble(h -> h.method_5858(cand)));
                int limit = Math.min(maxFollowers, near.size());
                for (int i = 0; i < limit; i++) {
                    if (near.get(i) == this.horse) return cand;
                }
            }
            return null;
        }
    }
}
