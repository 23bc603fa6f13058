/*
 * Drives a renderer built from the registered factory and reads back what it chose. The tests
 * check which animation the horse's GeckoLib controller picks for each state and how fast it
 * plays. They also check how a baby is scaled and shadowed, which model and textures the passes
 * use, what the HUD callback draws for a ridden horse, and how a coat and a marking join into one
 * texture path. Every test shares one renderer, and render() clears its recorded passes before
 * drawing, so each assertion sees only the latest frame.
 */
package melveria.horsecall;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_746;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

import melveria.horsecall.client.renderer.HorseTextureUtil;
import melveria.horsecall.entity.CustomAnimatedHorseEntity;
import melveria.horsecall.entity.CustomAnimatedHorseEntity.HorseMarking;
import melveria.horsecall.entity.CustomAnimatedHorseEntity.HorseVariant;

class ClientTest {
    /**
     * The factory result is cast to GeoEntityRenderer so the tests can read its recorded passes,
     * last model, shadow radius and deathRoll after each render.
     */
    private final GeoEntityRenderer<CustomAnimatedHorseEntity> renderer =
            (GeoEntityRenderer<CustomAnimatedHorseEntity>) EntityRendererRegistry.get(Host.horseType()).create(new class_5617.class_5618());

    private AnimationController<CustomAnimatedHorseEntity> render(CustomAnimatedHorseEntity horse) {
        // Clearing first keeps passes from earlier renders out of the size and order checks.
        renderer.passes.clear();
        renderer.render(horse, 0, new class_4587(), layer -> null, 0);
        // Rendering runs the horse's controller, so afterwards the controller named "controller"
        // in manager 0 holds the animation picked for the horse's current state.
        return horse.getAnimatableInstanceCache().<CustomAnimatedHorseEntity>getManagerForId(0).getAnimationControllers().get("controller");
    }

    private String animation(CustomAnimatedHorseEntity horse) {
        // Keeps the first stage's name from character 16 onward, so the assertions compare short
        // names such as "idle" and "walk".
        return render(horse).getCurrentRawAnimation().getAnimationStages().get(0).animationName().substring(16);
    }

    @Test
    void controllerPicksTheAnimationAndScalesItsSpeed() {
        class_3218 world = Host.world();
        CustomAnimatedHorseEntity horse = Host.horse(world, 0.5, 0.5);
        world.tick();
        assertEquals("idle", animation(horse));
        assertEquals(1.0, render(horse).getAnimationSpeed());
        // The horse is sent toward (20, 64, 0.5) and the world ticks once; that movement turns
        // idle into walk.
        horse.method_5942().method_6337(20, 64, 0.5, 1.0);
        world.tick();
        assertEquals("walk", animation(horse));
        horse.method_5728(true);
        assertEquals("run", animation(horse));
        horse.method_5728(false);
        // Once the horse is saddled and ridden, it plays run even with sprinting turned back off.
        horse.setSaddled(true);
        new class_1657(world).method_5804(horse);
        assertEquals("run", animation(horse));
        // Grazing takes priority over the ridden run animation.
        horse.setGrazing(true);
        assertEquals("feed", animation(horse));
        // Playback speed follows velocity: 0.2 blocks per tick along x gives 1.4, and 0.5 gives
        // 2.5, each checked within 1e-6.
        horse.method_18800(0.2, 0, 0);
        assertEquals(1.4, render(horse).getAnimationSpeed(), 1e-6);
        horse.method_18800(0.5, 0, 0);
        assertEquals(2.5, render(horse).getAnimationSpeed(), 1e-6);
        // Water at both y 64 and y 63, under a horse standing at y 64, makes swim win over feed.
        world.setFluid(new class_2338(0, 64, 0), class_3612.field_15910);
        world.setFluid(new class_2338(0, 63, 0), class_3612.field_15910);
        assertEquals("swim", animation(horse));
        // With the horse off the ground and the water at y 64 removed, four ticks are not enough
        // for jump to appear; the fifth tick brings it in.
        horse.method_24830(false);
        world.setFluid(new class_2338(0, 64, 0), class_3612.field_15906);
        Host.tick(world, 4);
        assertNotEquals("jump", animation(horse));
        world.tick();
        assertEquals("jump", animation(horse));
    }

    @Test
    void renderingScalesBabiesDrawsMarkingsAndPicksModelAndTexture() {
        class_3218 world = Host.world();
        CustomAnimatedHorseEntity horse = Host.horse(world, 0, 0);
        // A default adult horse draws in one pass at scale 1, with a shadow radius of 1.0, a
        // deathRoll of 0, the vanilla black texture and the plain model.
        horse.setVariant(HorseVariant.BLACK);
        render(horse);
        assertEquals(1, renderer.passes.size());
        assertArrayEquals(new float[] {1, 1, 1}, renderer.passes.get(0).scale());
        assertEquals(1.0f, renderer.shadowRadius());
        assertEquals(0.0f, renderer.deathRoll);
        assertEquals(new class_2960("minecraft:textures/entity/horse/horse_black.png"), renderer.passes.get(0).renderType().texture());
        assertEquals("geo/horse.geo.json", renderer.lastModel.resource().method_12832());

        // An age of -24000 makes the baby case. The baby draws at half scale with half the shadow,
        // uses a baby texture in the mod's namespace, and adds a second re-render pass for the
        // white marking. The saddle switches the model file to horse_saddled.
        horse.method_5614(-24000);
        horse.setMarking(HorseMarking.WHITE);
        horse.setSaddled(true);
        render(horse);
        assertEquals("geo/horse_saddled.geo.json", renderer.lastModel.resource().method_12832());
        assertEquals(0.5f, renderer.shadowRadius());
        assertEquals(List.of(false, true), renderer.passes.stream().map(GeoEntityRenderer.Pass::isReRender).toList());
        for (GeoEntityRenderer.Pass pass : renderer.passes) assertArrayEquals(new float[] {0.5f, 0.5f, 0.5f}, pass.scale());
        assertEquals(new class_2960("horse_horn_call:textures/entity/horse/horse_main_baby.png"), renderer.passes.get(0).renderType().texture());
        assertEquals(new class_2960("minecraft:textures/entity/horse/horse_markings_white.png"), renderer.passes.get(1).renderType().texture());

        // The test's horse_white.png is 32 x 32, so the 64 x 64 baby texture does not fit it.
        horse.setVariant(HorseVariant.WHITE);
        // method_3931 returns this horse's texture. For a white coat it is the vanilla file rather
        // than the baby one, for the reason given in the comment above.
        assertEquals(new class_2960("minecraft:textures/entity/horse/horse_white.png"), renderer.method_3931(horse));
    }

    @Test
    void debugHudShowsTheRiddenHorsesStatsOnly() {
        class_3218 world = Host.world();
        CustomAnimatedHorseEntity horse = Host.horse(world, 0, 0);
        class_310 client = class_310.method_1551();
        // While the client's field_1724 holds a new entity that is not riding anything, the HUD
        // callback draws nothing.
        client.field_1724 = new class_746(world);
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(frame, 0);
        assertTrue(frame.drawn.isEmpty());

        client.field_1724.method_5804(horse);
        HudRenderCallback.EVENT.invoker().onHudRender(frame, 0);
        // The field goes back to null so the shared client instance does not carry the rider into
        // other tests.
        client.field_1724 = null;
        // The four lines sit 10 pixels apart, from bottom - 40 up to bottom - 10, at x 5 in white.
        // Health shows two decimals and the other stats show four.
        int bottom = client.method_22683().method_4502();
        assertEquals(List.of(new class_332.DrawnText("Health: 30.00", 5, bottom - 40, 0xFFFFFF),
                new class_332.DrawnText("Speed: 0.2250", 5, bottom - 30, 0xFFFFFF),
                new class_332.DrawnText("Jump: 0.6000", 5, bottom - 20, 0xFFFFFF),
                new class_332.DrawnText("Swim: 0.1000", 5, bottom - 10, 0xFFFFFF)), frame.drawn);
    }

    @Test
    void combinedCoatAndMarkingTexture() {
        // A marking other than NONE gives one combined texture in the mod's namespace. NONE gives
        // the coat alone, and DARK_BROWN appears in the path as darkbrown.
        assertEquals(new class_2960("horse_horn_call:textures/entity/horse/horse_chestnut_markings_whitedots.png"),
                HorseTextureUtil.getTexture(HorseVariant.CHESTNUT, HorseMarking.WHITEDOTS));
        assertEquals(new class_2960("horse_horn_call:textures/entity/horse/horse_darkbrown.png"),
                HorseTextureUtil.getTexture(HorseVariant.DARK_BROWN, HorseMarking.NONE));
    }
}
