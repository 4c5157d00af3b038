// Stand-in for Minecraft's BlockBehaviour: block properties and overridable rules.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83048_(0, 0, 0, 1, 1, 1);
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5940_(state, level, pos, context);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public boolean m_6724_(BlockState state) { return false; }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        // A full block conducts; air, fluids and fire are replaced by what is put there.
        StatePredicate conductor = (state, level, pos) -> !state.m_247087_();
        boolean replaceable;
        Fluid fluid;

        public static Properties m_284310_() { return new Properties(); }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties fluid(Fluid fluid) {
            this.fluid = fluid;
            return replaceable();
        }

        /**
         * This setter and those down to m_60955_, plus m_60971_ and m_60918_, store nothing,
         * unlike the real properties.
         */
        public Properties m_284180_(MapColor color) { return this; }

        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }

        public Properties m_60966_() { return this; }

        public Properties m_60977_() { return this; }

        public Properties m_60955_() { return this; }

        /**
         * Without this call the conductor test is replaceability; the real default tests for a
         * full-block collision shape.
         */
        public Properties m_60960_(StatePredicate conductor) {
            this.conductor = conductor;
            return this;
        }

        public Properties m_60971_(StatePredicate suffocating) { return this; }

        public Properties m_60918_(SoundType sound) { return this; }
    }
}
