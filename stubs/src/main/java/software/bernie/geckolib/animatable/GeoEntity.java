// Stand-in for GeckoLib's GeoEntity: an animated entity.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        // A null controller name throws here; GeckoLib tries every controller.
        getAnimatableInstanceCache().getManager().controllers.get(controllerName).tryTriggerAnimation(animName);
    }
}
