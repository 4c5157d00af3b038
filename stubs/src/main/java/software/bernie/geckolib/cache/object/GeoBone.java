// Stand-in for GeckoLib's GeoBone: a named bone, its pivot, and where the last render put it.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3d;

public class GeoBone {
    private final String name;
    private final Vector3d pivot;
    private final Vector3d worldPosition = new Vector3d();

    public GeoBone(String name, Vector3d pivot) {
        this.name = name;
        this.pivot = pivot;
    }

    public String getName() {
        return name;
    }

    public Vector3d getPivot() {
        return pivot;
    }

    public Vector3d getWorldPosition() {
        return worldPosition;
    }
}
