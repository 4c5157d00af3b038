// Stand-in for GeckoLib's RawAnimation: the animations to play, by name, in order.
package software.bernie.geckolib.core.animation;

import java.util.*;

public class RawAnimation {
    public record Stage(String animationName, Animation.LoopType loopType) {
    }

    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        stages.add(new Stage(animationName, loopType));
        return this;
    }

    public RawAnimation thenLoop(String animationName) { return then(animationName, Animation.LoopType.LOOP); }
    public List<Stage> getAnimationStages() { return stages; }
}
