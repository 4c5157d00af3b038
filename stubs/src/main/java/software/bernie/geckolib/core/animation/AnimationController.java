// Stand-in for GeckoLib's AnimationController: the animation it plays, its speed, its triggerable animations and its keyframe handler.
package software.bernie.geckolib.core.animation;

import java.util.*;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public interface CustomKeyframeHandler<A extends GeoAnimatable> {
        void handle(CustomInstructionKeyframeEvent<A> event);
    }

    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private CustomKeyframeHandler<T> customKeyframeHandler = event -> { };
    private RawAnimation triggeredAnimation;
    private RawAnimation currentAnimation;
    private double animationSpeed = 1.0D;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public AnimationController<T> setCustomInstructionKeyframeHandler(CustomKeyframeHandler<T> handler) {
        customKeyframeHandler = handler;
        return this;
    }

    public void tryTriggerAnimation(String name) {
        triggeredAnimation = triggerableAnimations.get(name);
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public void setAnimationSpeed(double speed) {
        animationSpeed = speed;
    }

    public double getAnimationSpeed() {
        return animationSpeed;
    }

    /** One frame: a triggered animation plays once, handing each timeline instruction to the keyframe handler; else the state handler runs. */
    public void process(Map<String, Iterable<String>> timelines) {
        if (triggeredAnimation == null) {
            stateHandler.handle(new AnimationState<>(animatable, this));
            return;
        }
        currentAnimation = triggeredAnimation;
        triggeredAnimation = null;
        for (RawAnimation.Stage stage : currentAnimation.getAnimationStages()) {
            for (String instruction : timelines.get(stage.animationName())) {
                customKeyframeHandler.handle(new CustomInstructionKeyframeEvent<>(new CustomInstructionKeyframeData(instruction)));
            }
        }
    }
}
