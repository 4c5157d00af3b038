// Stand-in for GeckoLib's CustomInstructionKeyframeData.
package software.bernie.geckolib.core.keyframe.event.data;

public record CustomInstructionKeyframeData(String getInstructions) {
}
