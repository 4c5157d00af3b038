// Stand-in for GeckoLib's CustomInstructionKeyframeEvent: a timeline keyframe reached while an animation plays.
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;

public class CustomInstructionKeyframeEvent<T extends GeoAnimatable> {
    private final CustomInstructionKeyframeData keyframeData;

    public CustomInstructionKeyframeEvent(CustomInstructionKeyframeData keyframeData) {
        this.keyframeData = keyframeData;
    }

    public CustomInstructionKeyframeData getKeyframeData() {
        return keyframeData;
    }
}
