/*
 * Renders CustomAnimatedHorseEntity through GeckoLib, using AnimatedHorseModel for resources and
 * adding a HorseMarkingLayer overlay. On each render preRender resets the shadow radius, then for
 * babies halves both the pose scale and the shadow before handing off to GeckoLib. Both texture
 * lookups, the Minecraft renderer method and the GeoAnimatable overload, end in the model's
 * getTextureResource, so baby skin selection applies wherever the texture is asked for.
 */
package melveria.horsecall.client.renderer;

import com.mojang.logging.LogUtils;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.slf4j.Logger;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

import melveria.horsecall.client.model.AnimatedHorseModel;
import melveria.horsecall.entity.CustomAnimatedHorseEntity;

public class AnimatedHorseRenderer extends GeoEntityRenderer<CustomAnimatedHorseEntity> {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static boolean LOGGED_SCALE_ONCE = false;

    public AnimatedHorseRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new AnimatedHorseModel());
        // Add marking overlay layer
        this.addRenderLayer(new HorseMarkingLayer(this));
        this.field_4673 = 1.0f; // baseline shadow; adjusted per entity in preRender
    }

    @Override
    public void preRender(class_4587 poseStack,
                          CustomAnimatedHorseEntity animatable,
                          BakedGeoModel bakedModel,
                          class_4597 bufferSource,
                          class_4588 buffer,
                          boolean isReRender,
                          float partialTick,
                          int packedLight,
                          int packedOverlay,
                          float red,
                          float green,
                          float blue,
                          float alpha) {
        // Reset shadow to baseline here, since we can directly inspect the animatable.
        float baseShadow = 1.0f;
        // One renderer instance draws every horse, so the shadow must be reset each call;
        // otherwise an adult drawn after a baby would keep the 0.5 radius.
        this.field_4673 = baseShadow;

        // The scale is pushed onto the pose stack before delegating to GeckoLib's preRender; with
        // the 1.0 baseline the baby shadow becomes 1.0 * 0.5 = 0.5.
        if (animatable.method_6109()) {
            float babyScale = 0.5f;

            // Render babies at half size
            poseStack.method_22905(babyScale, babyScale, babyScale);

            // Shrink shadow to match the baby scale
            this.field_4673 = baseShadow * babyScale;

            super.preRender(poseStack, animatable, bakedModel, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
            return;
        }

        super.preRender(poseStack, animatable, bakedModel, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Disable GeckoLib's death roll rotation.
     */
    @Override
    protected float getDeathMaxRotation(CustomAnimatedHorseEntity animatable) {
        return 0.0f;
    }

    @Override
    public class_2960 method_3931(CustomAnimatedHorseEntity entity) {
        // Enforce per-entity baby texture swap with size compatibility check
        return this.getGeoModel().getTextureResource(entity);
    }

    /**
     * The cast is unchecked: passing any GeoAnimatable that is not a CustomAnimatedHorseEntity
     * throws ClassCastException.
     */
    public class_2960 getTextureLocation(GeoAnimatable animatable) {
        return this.method_3931((CustomAnimatedHorseEntity) animatable);
    }
}
