// Stand-in for Minecraft's ClipContext: a segment to trace through the blocks.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
    public enum Block { OUTLINE }
    public enum Fluid { NONE, ANY }

    public List<Vec3> points() {
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        // Samples every 0.05, where the real trace visits each block crossed, so a clipped corner
        // can be missed here.
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.05);
        List<Vec3> points = new ArrayList<>();
        for (int i = 0; i <= steps; i++) points.add(from.m_82520_(dx * i / Math.max(steps, 1), dy * i / Math.max(steps, 1), dz * i / Math.max(steps, 1)));
        return points;
    }
}
