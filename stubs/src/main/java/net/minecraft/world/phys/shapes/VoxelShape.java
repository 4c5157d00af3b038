// Stand-in for Minecraft's VoxelShape: the box a block's shape fills, or none.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB box) {
}
