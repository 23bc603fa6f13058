// Stand-in for GeckoLib's GeoEntityRenderer: loads the model's files, processes the controllers, then
// runs preRender and each layer, keeping every pass it made; no real drawing.
package software.bernie.geckolib.renderer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    public record Pass(class_1921 renderType, boolean isReRender, float[] scale) {
    }

    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();
    public final List<Pass> passes = new ArrayList<>();
    public BakedGeoModel lastModel;
    public float deathRoll;
    private class_1921 currentRenderType;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        layers.add(layer);
        return this;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public class_2960 method_3931(T entity) {
        return model.getTextureResource(entity);
    }

    protected float getDeathMaxRotation(T animatable) {
        return 90.0f;
    }

    public void render(T entity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        class_2960 geometry = model.getModelResource(entity);
        BakedGeoModel baked = new BakedGeoModel(geometry, load(geometry));
        JsonObject animations = load(model.getAnimationResource(entity)).getAsJsonObject("animations");
        boolean moving = Math.min(1.0, Math.hypot(entity.method_23317() - entity.lastX, entity.method_23321() - entity.lastZ) * 4.0) > 0.15;
        for (AnimationController<T> controller : entity.getAnimatableInstanceCache().<T>getManagerForId(entity.hashCode())
                .getAnimationControllers().values()) {
            controller.process(moving);
            RawAnimation animation = controller.getCurrentRawAnimation();
            if (animation == null) continue;
            for (RawAnimation.Stage stage : animation.getAnimationStages()) {
                if (!animations.has(stage.animationName())) throw new IllegalStateException("Unable to find animation: " + stage.animationName());
            }
        }
        lastModel = baked;
        deathRoll = getDeathMaxRotation(entity);
        class_1921 renderType = class_1921.method_23578(method_3931(entity));
        class_4588 buffer = bufferSource.getBuffer(renderType);
        poseStack.method_22903();
        currentRenderType = renderType;
        // Only preRender and the layers run between push and pop, unlike GeckoLib, which also
        // calls actuallyRender to draw the model and then postRender.
        preRender(poseStack, entity, baked, bufferSource, buffer, false, partialTick, packedLight, 0, 1, 1, 1, 1);
        for (GeoRenderLayer<T> layer : layers) {
            layer.render(poseStack, entity, baked, renderType, bufferSource, buffer, partialTick, packedLight, 0);
        }
        poseStack.method_22909();
    }

    private static JsonObject load(class_2960 id) {
        try (Reader reader = new InputStreamReader(class_310.method_1551().method_1478().method_14486(id)
                .orElseThrow(() -> new IllegalStateException("Missing resource: " + id)).method_14482())) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        passes.add(new Pass(currentRenderType, isReRender, poseStack.scale()));
    }

    @Override
    public void reRender(BakedGeoModel model, class_4587 poseStack, class_4597 bufferSource, T animatable, class_1921 renderType,
            class_4588 buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Skips actuallyRender and postRender, unlike GeckoLib's reRender, which runs both between
        // the push and pop.
        poseStack.method_22903();
        currentRenderType = renderType;
        preRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.method_22909();
    }
}
