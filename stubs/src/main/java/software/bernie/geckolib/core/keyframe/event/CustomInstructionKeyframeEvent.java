// Stand-in for GeckoLib's CustomInstructionKeyframeEvent: a timeline keyframe reached.
package software.bernie.geckolib.core.keyframe.event;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.keyframe.event.data.CustomInstructionKeyframeData;

public record CustomInstructionKeyframeEvent<T extends GeoAnimatable>(CustomInstructionKeyframeData getKeyframeData) {
}
