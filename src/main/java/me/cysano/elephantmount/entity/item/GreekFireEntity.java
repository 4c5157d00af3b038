/*
 * Projectile that, once thrown, takes one of several outcomes depending on what it hits. Against a
 * Boat it deals Float.MAX_VALUE damage and calls causeExplosion. Against a LivingEntity it latches
 * on, and m_8119_ burns the target until burnTicksRemaining runs out. Against blocks it bounces
 * once and explodes on the next hit, and where m_20069_ reports the f_13131_ fluid tag it ends
 * with sound and particles instead. attachedTargetId is the shared state flag: m_5790_ sets it,
 * m_6532_ ignores block hits while it is set, and m_8119_ either pins and burns or clip-tests
 * blocks depending on it.
 */
package me.cysano.elephantmount.entity.item;

import me.cysano.elephantmount.block.ModBlocks;
import me.cysano.elephantmount.entity.ModEntities;
import me.cysano.elephantmount.event.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class GreekFireEntity extends ThrowableItemProjectile {
    /**
     * Burn timer used only while attached; each living hit resets it to 60, and m_8119_ counts it
     * down one per tick.
     */
    private int burnTicksRemaining = 60;
    /**
     * False until the first block hit; the next block hit after it is set triggers causeExplosion.
     */
    private boolean bounced = false;
    /**
     * -1 means free flight; any other value is the id of the entity stuck to, resolved again each
     * tick through m_6815_.
     */
    private int attachedTargetId = -1;
    /**
     * Added to the target's m_20186_ whenever the projectile is pinned to it, both on hit and
     * every tick after.
     */
    private double attachYOffset = 1;

    public GreekFireEntity(EntityType<? extends GreekFireEntity> entityType, Level level) {
        super(entityType, level);
    }

    public GreekFireEntity(Level level, LivingEntity shooter) {
        super(ModEntities.GREEK_FIRE_ENTITY.get(), shooter, level);
        // Only Player shooters get the m_41524_ call with the item and a value of 50; other
        // LivingEntity shooters skip it.
        if (shooter instanceof Player player) {
            player.m_36335_().m_41524_(ModItems.GREEK_FIRE.get(), 50);
        }
        this.m_20256_(this.m_20184_().m_82490_(1.25));
    }

    @Override
    protected @NotNull Item m_7881_() {
        return ModItems.GREEK_FIRE.get();
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        Entity hitEntity = entityHitResult.m_82443_();
        // Returns when f_46443_ is set, so the boat and attach logic below runs only when it is
        // false; causeExplosion depends on this to cast the level to ServerLevel.
        if (this.m_9236_().f_46443_) return;

        // The return after m_146870_ stops a boat hit from falling through to the living-target
        // branch.
        if (hitEntity instanceof Boat boat) {
            boat.m_6469_(this.m_9236_().m_269111_().m_269036_(this, this.m_19749_()), Float.MAX_VALUE);
            causeExplosion(hitEntity.m_20182_());
            this.m_146870_();
            return;
        }

        // Living targets get the projectile stuck to them and keep burning
        if (hitEntity instanceof LivingEntity target) {
            // Recording the id switches m_6532_ and m_8119_ into attached mode; resetting to 60
            // means a second hit restarts the full burn rather than extending it.
            attachedTargetId = target.m_19879_();
            burnTicksRemaining = 60;
            this.m_20242_(true);
            this.m_20256_(Vec3.f_82478_);
            // Same placement m_8119_ repeats each tick, so the first frame already matches the
            // pinned position.
            this.m_6034_(target.m_20185_(), target.m_20186_() + attachYOffset, target.m_20189_());
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11942_, SoundSource.PLAYERS, 1.0F, 1.2F);
        }
    }

    @Override
    protected void m_6532_(@NotNull HitResult hitResult) {
        super.m_6532_(hitResult);
        // The m_6084_ check stops the rest from running once the projectile has ended earlier, for
        // example in the boat branch of m_5790_.
        if (this.m_9236_().f_46443_ || !this.m_6084_()) return;

        // Checked before attachment and bounce, so a hit in the f_13131_ fluid ends the projectile
        // even on its first block contact.
        if (this.m_20069_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11937_, SoundSource.BLOCKS, 0.7F, 1.4F);
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, 0.3, 0.2, 0.3, 0.01);
            this.m_146870_();
            return;
        }

        // A flask stuck to a target burns it from m_8119_ instead of bouncing or exploding.
        if (attachedTargetId != -1) return;

        // First block hit bounces once, the next one explodes
        if (!bounced) {
            this.m_20256_(this.m_20184_().m_82490_(0.3).m_82520_(0, 0.25, 0));
            this.m_20242_(false);
            bounced = true;
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12391_, SoundSource.PLAYERS, 1.0F, 1.5F);
        } else {
            // The explosion is centred on the hit location from hitResult, not on the projectile's
            // own position.
            causeExplosion(hitResult.m_82450_());
            this.m_146870_();
        }
    }

    private void causeExplosion(Vec3 center) {
        // Fixed strength for every explosion; fireRadius is the horizontal distance of the
        // flaming-oil ring from the centre.
        float explosionPower = 1.25F;
        float fireRadius = 2.5F;

        // Passes false and ExplosionInteraction.NONE, with the projectile and its m_19749_ feeding
        // the damage source.
        this.m_9236_().m_254877_(this, this.m_9236_().m_269111_().m_269036_(this, this.m_19749_()), null, center.f_82479_, center.f_82480_, center.f_82481_, explosionPower, false, Level.ExplosionInteraction.NONE);

        BlockPos explosionPos = BlockPos.m_274561_(center.f_82479_, center.f_82480_, center.f_82481_);
        BlockState fireBlock = ModBlocks.FLAMING_OIL.get().m_49966_();
        // The cast relies on every caller having already returned when f_46443_ is set.
        ServerLevel server = (ServerLevel) this.m_9236_();

        // Lay a ring of flaming oil around the impact point
        for (float angleDeg = 0; angleDeg < 360; angleDeg += 8) {
            float rad = (float) Math.toRadians(angleDeg);
            double x = center.f_82479_ + Mth.m_14089_(rad) * fireRadius;
            double z = center.f_82481_ + Mth.m_14031_(rad) * fireRadius;
            // Every point uses the explosion block's y, so the ring is flat at impact height and
            // ground higher or lower is not filled.
            int y = explosionPos.m_123342_();
            BlockPos firePos = BlockPos.m_274561_(x, y, z);

            BlockState currentState = this.m_9236_().m_8055_(firePos);
            // Oil is placed only where the current state passes m_247087_ and the block below,
            // found through m_7495_, passes m_60804_.
            if (currentState.m_247087_() && this.m_9236_().m_8055_(firePos.m_7495_()).m_60804_(this.m_9236_(), firePos.m_7495_())) {
                this.m_9236_().m_46597_(firePos, fireBlock);
                server.m_8767_(ParticleTypes.f_123756_, firePos.m_123341_() + 0.5, firePos.m_123342_() + 0.1, firePos.m_123343_() + 0.5, 5, 0.25, 0.05, 0.25, 0.01);
                server.m_8767_(ParticleTypes.f_123762_, firePos.m_123341_() + 0.5, firePos.m_123342_() + 0.1, firePos.m_123343_() + 0.5, 3, 0.3, 0.05, 0.3, 0.01);
                // The sound plays for roughly 40% of placed blocks, when the f_46441_ draw is
                // under 0.4f, with pitch between 0.8F and 1.5F.
                if (this.m_9236_().f_46441_.m_188501_() < 0.4f) {
                    this.m_9236_().m_5594_(null, firePos, SoundEvents.f_12032_, SoundSource.BLOCKS, 0.4F, Mth.m_216267_(this.m_9236_().f_46441_, 0.8F, 1.5F));
                }
            }

            // Tested against currentState, read before any placement in this iteration, and
            // independent of the placement check above.
            if (currentState.m_60713_(Blocks.f_50440_) || currentState.m_60713_(Blocks.f_50050_)) {
                this.m_9236_().m_46597_(firePos, Blocks.f_50083_.m_49966_());
            }
        }

        this.m_9236_().m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, ModSounds.GREEK_FIRE.get(), SoundSource.BLOCKS, 1.5F, 0.8F);

    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // When f_46443_ is set, only the three-per-tick trail particles run, and the return skips
        // all burn and collision logic.
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 3; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0.01, 0);
                this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0.01, 0);
                this.m_9236_().m_7106_(ParticleTypes.f_123800_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, -0.03, 0);
            }
            return;
        }



        if (attachedTargetId != -1) {
            // Looked up fresh each tick; if the id resolves to nothing, to a non-LivingEntity, or
            // to one failing m_6084_, the projectile ends.
            Entity e = this.m_9236_().m_6815_(attachedTargetId);
            if (!(e instanceof LivingEntity target) || !e.m_6084_()) {
                this.m_146870_();
                return;
            }
            // Post-decrement: starting at 60 the check passes 60 times (values 60 down to 1) and
            // ends on the tick it reads 0.
            if (burnTicksRemaining-- <= 0) {
                this.m_146870_();
                return;
            }

            target.m_20254_(1); // keep the target burning while attached

            // The decremented value hits 40, 20 and 0, so an attached flask deals three 1.5F hits
            // before ending.
            if (burnTicksRemaining % 20 == 0) {
                target.m_6469_(this.m_9236_().m_269111_().m_269549_(), 1.5F);
            }
            this.m_6034_(target.m_20185_(), target.m_20186_() + attachYOffset, target.m_20189_());
            this.m_20256_(Vec3.f_82478_);
        }

        // Detect blocks touching the projectile that the normal collision misses
        if (this.m_6084_() && attachedTargetId == -1) {
            // Clips a short diagonal from -0.1 to +0.1 around the position with Fluid.ANY, so
            // fluid blocks can also report a BLOCK result.
            HitResult result = this.m_9236_().m_45547_(
                    new ClipContext(this.m_20182_().m_82520_(-0.1, -0.1, -0.1),
                            this.m_20182_().m_82520_(0.1, 0.1, 0.1),
                            ClipContext.Block.OUTLINE,
                            ClipContext.Fluid.ANY,
                            this
                    )
            );
            if (result.m_6662_() == HitResult.Type.BLOCK) {
                // Routed through m_6532_ so these contacts follow the same fluid, bounce and
                // explode rules as normal hits.
                this.m_6532_(result);
            }
        }
    }

    @Override
    public boolean m_20069_() {
        // Looks only at the fluid in the single block containing m_20182_, not the whole bounding
        // box.
        BlockState state = this.m_9236_().m_8055_(BlockPos.m_274446_(this.m_20182_()));
        FluidState fluid = state.m_60819_();
        return fluid.m_205070_(FluidTags.f_13131_);
    }

    @Override
    protected float m_7139_() {
        return 0.07F;
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        // Forge's NetworkHooks builds the spawn packet for this entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
