/*
 * Draws the horse model a second time with a marking texture over the base render. The marking
 * texture comes from the entity's marking value, and nothing is drawn when no texture is returned.
 * For babies the pass is wrapped in a push and pop with a 2x counter scale, so the overlay lines
 * up with the half-size base model.
 */
package melveria.horsecall.client.renderer;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

public class HorseMarkingLayer extends GeoRenderLayer<CustomAnimatedHorseEntity> {

    public HorseMarkingLayer(GeoEntityRenderer<CustomAnimatedHorseEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(class_4587 poseStack,
                       CustomAnimatedHorseEntity entity,
                       BakedGeoModel bakedModel,
                       class_1921 renderType,
                       class_4597 bufferSource,
                       class_4588 buffer,
                       float partialTick,
                       int packedLight,
                       int packedOverlay) {

        class_2960 overlayTexture = melveria.horsecall.util.HorseTextureUtil.getMarkingTexture(entity.getMarking());

        // A null texture means this marking has no overlay, so the layer is skipped entirely.
        if (overlayTexture == null) {
            return;
        }

        // The push here and the pop at the end keep the counter scale local to this pass; dropping
        // either would leave the pose stack unbalanced for later layers.
        poseStack.method_22903();

        // Re-rendering applies the baby half-scale again; counter it so the overlay matches the main render
        if (entity.method_6109()) {
            // The main pass has already scaled by 0.5; doubling here and halving again in the
            // re-render gives 0.5 * 2 * 0.5 = 0.5, the same size as the base model.
            float counterScale = 2.0F;
            poseStack.method_22905(counterScale, counterScale, counterScale);
        }


        // The overlay gets its own render type and buffer keyed on the marking texture rather than
        // drawing into the base texture's buffer.
        class_1921 markingRenderType = class_1921.method_23578(overlayTexture);
        class_4588 markingBuffer = bufferSource.getBuffer(markingRenderType);

        // Re-render model with marking texture
        this.getRenderer().reRender(
                bakedModel,
                poseStack,
                bufferSource,
                entity,
                markingRenderType,
                markingBuffer,
                partialTick,
                packedLight,
                packedOverlay,
                1.0f, 1.0f, 1.0f, 1.0f
        );

        poseStack.method_22909();
    }
}
