/*
 * Makes class_1498 a GeckoLib animatable with one controller. The controller loops a swim
 * animation while method_5799() is true and stops otherwise. GeckoLib reads the controllers
 * through registerControllers and each entity's animation state through the cache that
 * getAnimatableInstanceCache returns.
 */
package melveria.horsecall.mixin;

import net.minecraft.class_1498;

import org.spongepowered.asm.mixin.Mixin;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Injects GeckoLib's GeoEntity interface into all vanilla horses and adds swim animation support.
 */
@Mixin(class_1498.class)
public abstract class HorseMixin implements GeoEntity, melveria.horsecall.bridge.GeoHorse {

    /**
     * Created once per instance and bound to that instance, so each entity keeps its own animation
     * state.
     */
    private final AnimatableInstanceCache horsecall_cache = new SingletonAnimatableInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 10 ticks blends into and out of the swim loop. GeckoLib calls the
        // predicate on each animation tick to choose the play state.
        controllers.add(
            new AnimationController<HorseMixin>(this, "horsecall_controller", 10, this::horsecall_predicate)
        );
    }

    private PlayState horsecall_predicate(AnimationState<HorseMixin> event) {
        class_1498 self = (class_1498)(Object)this;
        if (self.method_5799()) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.horse.swim"));
            return PlayState.CONTINUE;
        }
        // STOP halts the controller whenever method_5799() is false, so no animation is set on
        // that path.
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return horsecall_cache;
    }
}
