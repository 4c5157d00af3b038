// Stand-in for GeckoLib's AnimationController: plays, triggers and hands on keyframes.
package software.bernie.geckolib.core.animation;

import java.util.*;
import java.util.function.*;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final Function<AnimationState<T>, PlayState> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private Consumer<CustomInstructionKeyframeEvent<T>> customKeyframeHandler = event -> { };
    private RawAnimation triggeredAnimation;
    private RawAnimation currentAnimation;
    private double animationSpeed = 1.0D;

    /**
     * transitionTickTime is ignored.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, Function<AnimationState<T>, PlayState> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() { return name; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public AnimationController<T> setCustomInstructionKeyframeHandler(Consumer<CustomInstructionKeyframeEvent<T>> handler) {
        customKeyframeHandler = handler;
        return this;
    }

    /**
     * An unknown name clears a pending trigger here; GeckoLib leaves it.
     */
    public void tryTriggerAnimation(String name) { triggeredAnimation = triggerableAnimations.get(name); }
    public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
    public void setAnimationSpeed(double speed) { animationSpeed = speed; }
    public double getAnimationSpeed() { return animationSpeed; }

    /** One frame: a triggered animation plays once, handing each timeline instruction to the keyframe handler; else the state handler runs. */
    public void process(Function<String, Collection<String>> timelines) {
        if (triggeredAnimation == null) {
            // The returned PlayState is dropped, so STOP stops nothing here, unlike GeckoLib.
            stateHandler.apply(new AnimationState<>(animatable, this));
            return;
        }
        currentAnimation = triggeredAnimation;
        triggeredAnimation = null;
        // All instructions fire in this one call, not at their keyframe times.
        for (RawAnimation.Stage stage : currentAnimation.getAnimationStages()) {
            for (String instruction : timelines.apply(stage.animationName())) {
                customKeyframeHandler.accept(new CustomInstructionKeyframeEvent<>(new CustomInstructionKeyframeData(instruction)));
            }
        }
    }
}
