/*
 * Registers AnimatedHorseRenderer for ANIMATED_HORSE and draws DebugHud.renderHorseStats on every
 * HUD render, ignoring tickDelta.
 */
package melveria.horsecall;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import melveria.horsecall.client.DebugHud;
import melveria.horsecall.client.renderer.AnimatedHorseRenderer;

public class MelveriaHorsecallClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.ANIMATED_HORSE, AnimatedHorseRenderer::new);
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> DebugHud.renderHorseStats(drawContext));
    }
}
