// Stand-in for GeckoLib's GeoBone: name, pivot and last world position.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3d;

public record GeoBone(String getName, Vector3d getPivot, Vector3d getWorldPosition) {
}
