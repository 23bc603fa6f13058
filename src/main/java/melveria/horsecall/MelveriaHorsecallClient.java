package melveria.horsecall;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import melveria.horsecall.client.renderer.AnimatedHorseRenderer;

public class MelveriaHorsecallClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Client only: without a renderer the registered horse cannot be drawn.
        EntityRendererRegistry.register(ModEntities.ANIMATED_HORSE, AnimatedHorseRenderer::new);
    }
}
