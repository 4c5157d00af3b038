// Stand-in for GeckoLib's Animation: how an animation loops.
package software.bernie.geckolib.core.animation;

public class Animation {
    public enum LoopType { PLAY_ONCE, LOOP }
}
