// Stand-in for GeckoLib's AnimatableInstanceCache: registers the controllers once.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public abstract class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager manager;

    protected AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    /**
     * Takes no id, unlike GeckoLib's getManagerForId.
     */
    public AnimatableManager getManager() {
        if (manager == null) {
            manager = new AnimatableManager();
            animatable.registerControllers(new AnimatableManager.ControllerRegistrar(manager));
        }
        return manager;
    }
}
