/*
 * Checks behaviour added to vanilla classes. A saddled camel with no rider sits once, with
 * navigation stopped, velocity zeroed, rotation held at its stored values and ownTicks still at 0.
 * It stands and moves on only once ridden. An unsaddled camel that sits by itself keeps sitting
 * and still ticks. The vanilla horse class gets exactly one GeckoLib controller, which continues
 * with a looping swim stage only in water.
 */
package melveria.horsecall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_4048;
import net.minecraft.class_7689;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

class MixinTest {
    /**
     * One size shared by the camel and horse types built here.
     */
    private static final class_4048 SIZE = class_4048.method_18385(1.7f, 2.375f);

    private static class_7689 camel(class_3218 world, boolean saddled) {
        class_7689 camel = new class_1299<>(class_7689::new, class_1311.field_6294, SIZE).method_5883(world);
        camel.setSaddled(saddled);
        world.method_8649(camel);
        return camel;
    }

    @Test
    void saddledRiderlessCamelSitsOnceAndHoldsStillUntilRidden() {
        class_3218 world = Host.world();
        class_7689 camel = camel(world, true);
        // The two fields are set to 30 and 5 and the yaw to 80. After the tick the yaw reads 30
        // and the pitch 5, so the held camel takes its rotation from those fields.
        camel.field_5982 = 30;
        camel.field_6004 = 5;
        camel.method_36456(80);
        camel.method_18800(0.3, 0, 0.3);
        camel.method_5942().method_6337(10, 64, 10, 1.0);
        world.tick();
        assertTrue(camel.method_45350());
        assertTrue(camel.method_5942().method_6357());
        // The velocity must be the very instance field_1353, not merely an equal value.
        assertSame(class_243.field_1353, camel.method_18798());
        assertEquals(30, camel.method_36454());
        assertEquals(5, camel.method_36455());
        assertEquals(0, camel.ownTicks);

        // Standing the camel up with method_45353 and ticking leaves it standing: the sit happens
        // only when the hold begins, not on every tick.
        camel.method_45353();
        world.tick();
        assertFalse(camel.method_45350(), "sits down only when the freeze begins");

        camel.method_45352();
        // With a rider on board, the camel is no longer sitting and ownTicks reaches 1.
        new class_1657(world).method_5804(camel);
        world.tick();
        assertFalse(camel.method_45350());
        assertEquals(1, camel.ownTicks);
    }

    @Test
    void unsaddledCamelSittingByItselfStaysSitting() {
        class_3218 world = Host.world();
        class_7689 camel = camel(world, false);
        // Without a saddle the camel's own sitting is left alone, and it still ticks its own
        // update.
        camel.method_45352();
        world.tick();
        assertTrue(camel.method_45350());
        assertEquals(1, camel.ownTicks);
    }

    @Test
    void vanillaHorsePlaysSwimLoopOnlyInWater() {
        class_3218 world = Host.world();
        class_1498 horse = new class_1299<>(class_1498::new, class_1311.field_6294, SIZE).method_5883(world);
        Map<String, AnimationController<GeoEntity>> controllers =
                ((GeoEntity) horse).getAnimatableInstanceCache().<GeoEntity>getManagerForId(0).getAnimationControllers();
        // Exactly one controller, named horsecall_controller.
        assertEquals(java.util.Set.of("horsecall_controller"), controllers.keySet());
        AnimationController<GeoEntity> controller = controllers.get("horsecall_controller");
        // On dry ground process(false) returns STOP. Water placed at (0, 0, 0) makes it CONTINUE
        // with the looping swim stage.
        assertEquals(PlayState.STOP, controller.process(false));
        world.setFluid(new class_2338(0, 0, 0), class_3612.field_15910);
        assertEquals(PlayState.CONTINUE, controller.process(false));
        assertEquals(new RawAnimation.Stage("animation.horse.swim", true), controller.getCurrentRawAnimation().getAnimationStages().get(0));
    }
}
