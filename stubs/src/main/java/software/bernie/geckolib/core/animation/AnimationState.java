// Stand-in for GeckoLib's AnimationState: what a controller's state handler is given.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public record AnimationState<T extends GeoAnimatable>(T getAnimatable, AnimationController<T> getController) {
}
