// Stand-in for Minecraft's AABB: an axis-aligned box, grown and met by segments.
package net.minecraft.world.phys;

import java.util.Optional;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public AABB m_82400_(double amount) {
        return m_82377_(amount, amount, amount);
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }

    /** The point where the segment from start to end first enters this box. */
    public Optional<Vec3> clip(Vec3 start, Vec3 end) {
        double[] from = {start.f_82479_, start.f_82480_, start.f_82481_};
        double[] to = {end.f_82479_, end.f_82480_, end.f_82481_};
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double enter = 0, leave = 1;
        int face = -1;
        for (int axis = 0; axis < 3; axis++) {
            double d = to[axis] - from[axis];
            if (d == 0) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) return Optional.empty();
                continue;
            }
            double t1 = (min[axis] - from[axis]) / d, t2 = (max[axis] - from[axis]) / d;
            if (Math.min(t1, t2) > enter) {
                enter = Math.min(t1, t2);
                face = axis;
            }
            leave = Math.min(leave, Math.max(t1, t2));
        }
        if (enter > leave) return Optional.empty();
        double[] at = new double[3];
        for (int axis = 0; axis < 3; axis++) at[axis] = from[axis] + (to[axis] - from[axis]) * enter;
        // The point lies on the face it enters by, exactly.
        if (face >= 0) at[face] = to[face] > from[face] ? min[face] : max[face];
        return Optional.of(new Vec3(at[0], at[1], at[2]));
    }
}
