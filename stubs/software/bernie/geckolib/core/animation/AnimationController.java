// Stand-in for GeckoLib's AnimationController: processing calls the handler and keeps what it set.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;
    private double animationSpeed = 1.0;

    /**
     * Ignores transitionTicks, unlike GeckoLib, which blends into a new animation over that many
     * ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.handler = handler;
    }

    public PlayState process(boolean moving) {
        return handler.handle(new AnimationState<>(animatable, moving, this));
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return animation;
    }

    public void setAnimationSpeed(double speed) {
        this.animationSpeed = speed;
    }

    public double getAnimationSpeed() {
        return animationSpeed;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
