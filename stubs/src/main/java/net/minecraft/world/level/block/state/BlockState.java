// Stand-in for Minecraft's BlockState: a block as it stands in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block) {
    public boolean m_60713_(Block other) { return block == other; }
    /**
     * Each call builds a new FluidState, where the real state hands back a cached one.
     */
    public FluidState m_60819_() { return new FluidState(block.properties.fluid); }
    public boolean m_247087_() { return block.properties.replaceable; }

    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return block.properties.conductor.m_61035_(this, level, pos);
    }
}
