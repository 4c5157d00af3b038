/*
 * Implements a thin burning layer that slows and hurts living entities passed to its entity hook
 * when f_46443_ is false, and that on each call of m_213898_ may remove itself, may change the
 * block beneath it, spawns particles and may turn into another block. Every living entity it
 * touches goes into one static map shared by all instances. Each m_213898_ call on any such block
 * lowers every entry's count by one and deals damage every twentieth count until the count runs
 * out.
 */
package me.cysano.elephantmount.block;

import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlamingOilBlock extends Block {

    // Map entity -> remaining burn ticks
    private static final WeakHashMap<LivingEntity, Integer> burningEntities = new WeakHashMap<>();

    public FlamingOilBlock() {
        // The light lambda returns 12 for every state, and both state predicates return false
        // whatever the position.
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283816_)
                .m_60953_(s -> 12)
                .m_60966_()
                .m_60977_()
                .m_60955_()
                .m_60960_((s,w,p) -> false)
                .m_60971_((s,w,p) -> false)
                .m_60918_(SoundType.f_56751_)
        );
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A full-width box one tenth of a block tall, from y 0.0 to 0.1.
        return Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, 0.1, 1.0);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Runs only when f_46443_ is false and the entity is living; any other entity is ignored.
        if (!level.f_46443_ && entity instanceof LivingEntity living) {

            // The membership test runs before the put below, so the first contact uses the 0.4
            // factor and later contacts use the harsher 0.15 while the entry still exists; both
            // pass 1 for the middle component.
            if (burningEntities.containsKey(living)) {
                double slow = 0.15D;
                living.m_20256_(living.m_20184_().m_82542_(slow, 1, slow));
            } else {
                double slow = 0.4D;
                living.m_20256_(living.m_20184_().m_82542_(slow, 1, slow));
            }
            living.m_20254_(5);
            living.m_6469_(level.m_269111_().m_269549_(), 2.5f);
            // Overwrites any existing count, which restarts the countdown: 100 when the chest-slot
            // stack check is true, otherwise 60.
            burningEntities.put(living, living.m_6844_(EquipmentSlot.CHEST).m_41619_() ? 100 : 60);
            living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0));
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // When the fluid state above matches Fluids.f_76193_, the block is removed and the method
        // returns at once, so that call spawns no particles and does not advance the shared
        // countdown.
        if (level.m_8055_(pos.m_7494_()).m_60819_().m_192917_(Fluids.f_76193_)) {
            level.m_7471_(pos, false);
            level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5f, 1.5f);
            return;
        }

        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);

        // Only a block below matching Blocks.f_50440_ is replaced; any other block is left as it
        // is.
        if (belowState.m_60713_(Blocks.f_50440_)) {
            level.m_46597_(below, Blocks.f_50546_.m_49966_());
            level.m_5594_(null, below, SoundEvents.f_11988_, SoundSource.BLOCKS, 0.3f, 0.8f);
        }

        level.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.1, pos.m_123343_() + 0.5, 2, 0.2, 0.05, 0.2, 0.0);
        level.m_8767_(ParticleTypes.f_123744_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.05, pos.m_123343_() + 0.5, 1, 0.15, 0.01, 0.15, 0.0);

        if (random.m_188501_() < 0.05f) {
            level.m_5594_(null, pos, SoundEvents.f_12032_, SoundSource.BLOCKS, 0.4f, Mth.m_216267_(random, 0.8f, 1.2f));
        }

        // This 30% roll is independent of the 5% sound roll, and the countdown sweep below still
        // runs after the block is replaced.
        if (random.m_188501_() < 0.3f) {
            level.m_46597_(pos, Blocks.f_50083_.m_49966_());
            level.m_5594_(null, pos, SoundEvents.f_11936_, SoundSource.BLOCKS, 0.5f, 1.0f);
        }

        // The map is shared by all oil blocks and levels, so each call from any of them lowers
        // every count by one. Example: a count of 100 hits at 100, 80, 60, 40 and 20, five hits of
        // 1.0, then reaches 0 and is removed on the next call; a count of 60 gives three hits.
        burningEntities.entrySet().removeIf(entry -> {
            LivingEntity entity = entry.getKey();
            int ticks = entry.getValue();
            if (entity == null || !entity.m_6084_()) return true;

            if (ticks > 0) {
                if (ticks % 20 == 0) {
                    entity.m_20254_(1);
                    entity.m_6469_(level.m_269111_().m_269549_(), 1.0f);
                }
                entry.setValue(ticks - 1);
                return false;
            } else {
                return true;
            }
        });
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }
}
