/*
 * Defines a large rideable mob on the horse base, with GeckoLib animations, melee combat, a roar
 * and a stomp. m_6071_ handles taming by chance with f_42410_, a roar when m_6047_ is true and the
 * hand is empty, and mounting. A stomp goes through several steps. tryStartStompFromServer checks
 * the request and triggers the elephant_stomp animation. Its stomp_impact keyframe reaches
 * handleCustomKeyframe, which spawns particles and sends a StompImpactPacket. performStompImpact
 * then pushes and damages nearby entities and starts the cooldown. m_8107_ counts the cooldowns
 * and grace period down once per call and plays idle sounds where f_46443_ is true.
 */
package me.cysano.elephantmount.entity.custom;

import java.util.List;

import me.cysano.elephantmount.Config;
import me.cysano.elephantmount.event.ModSounds;
import me.cysano.elephantmount.network.ModMessages;
import me.cysano.elephantmount.network.StompImpactPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.keyframe.event.CustomInstructionKeyframeEvent;
import software.bernie.geckolib.core.object.PlayState;

public class ElephantEntity extends AbstractHorse implements GeoEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Set by event 4 in m_7822_ and cleared by predicate once elephant_attack starts, so each
     * event plays one attack.
     */
    private boolean isAttackCharging = false;

    /**
     * performStompImpact sets this to 100, and both stomp entry points refuse while it is above
     * zero.
     */
    private int stompCooldown = 0;
    /**
     * Set to 200 after a roar and counted down in m_8107_.
     */
    private int roarCooldown = 0;
    /**
     * Calls left until the next idle sound; it changes only where f_46443_ is true.
     */
    private int ambientSoundCooldown = 0;
    /**
     * Blocks tryStartStompFromServer while above zero. It is set to 40 at construction, after each
     * taming attempt and after each mount.
     */
    private int stompGracePeriod = 0;

    /**
     * The single point every seat uses: this entity's position raised by m_6048_(), refreshed only
     * where f_46443_ is false.
     */
    public Vector3d cachedSeatPosition;
    /**
     * Five slots, one for the first rider and one for each of the PASSENGER_SEATS.length others,
     * matching the cap in m_7310_.
     */
    public Vector3d[] cachedPassengerSeats = new Vector3d[5];

    private static final Vec3 DRIVER_SEAT = new Vec3(0.0D, 2.75D, 1.5D);

    /**
     * Its length of 4 sets how many riders m_7310_ allows after the first.
     */
    private static final Vec3[] PASSENGER_SEATS = {
            new Vec3(0.6D, 2.5D, -0.5D),
            new Vec3(-0.6D, 2.5D, -0.5D),
            new Vec3(0.0D, 2.5D, 0.5D),
            new Vec3(0.8D, 2.5D, 1.0D)
    };

    public ElephantEntity(EntityType<? extends AbstractHorse> entityType, Level level) {
        super(entityType, level);
        this.m_21530_();
        this.m_274367_(1.5F);
        // Stomping stays blocked for the first 40 calls of m_8107_.
        this.stompGracePeriod = 40;
        this.m_6210_();
    }

    /**
     * Extends the horse attribute base with 160 for f_22276_, 8 for f_22281_, 0.18 for f_22279_
     * and 20 for f_22277_.
     */
    public static AttributeSupplier setAttributes() {
        return AbstractHorse.m_30627_()
                .m_22268_(Attributes.f_22276_, 160.0D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.18F)
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Melee at speed 1.0 acts on targets set by HurtByTargetGoal in f_21346_, or by m_6469_
        // while the mob is untamed.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // True for f_42410_ or f_41900_. m_6071_ uses this so these items skip the mount branch.
        return stack.m_150930_(Items.f_42410_) || stack.m_150930_(Items.f_41900_);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Each attempt uses up one item unless f_35937_ is set. It succeeds when a draw in [0, 1)
        // is below Config.elephantTameChance; with a chance of 0.25, draws from 0 up to 0.25
        // succeed. Success sends event 7 and failure sends event 6, and either way the stomp grace
        // period restarts.
        if (itemstack.m_150930_(Items.f_42410_) && !this.m_30614_()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            if (this.f_19796_.m_188500_() < Config.elephantTameChance) {
                this.m_30637_(player);
                m_9236_().m_7605_(this, (byte)7);
            } else {
                m_9236_().m_7605_(this, (byte)6);
            }

            this.stompGracePeriod = 40;
            return InteractionResult.SUCCESS;
        }

        // With an empty hand and the roar cooldown at zero, this roars and starts a 200-tick
        // cooldown. While the cooldown runs, the interaction falls through to mounting.
        if (player.m_6047_() && itemstack.m_41619_()) {
            if (this.roarCooldown == 0) {
                performRoarAttack();
                this.roarCooldown = 200;
                return InteractionResult.SUCCESS;
            }
        }

        // Mounting happens only when f_46443_ is false and the player is not already riding this
        // entity. Food and a saddle go to the parent interaction instead. A successful mount
        // restarts the stomp grace period.
        if (!this.m_9236_().f_46443_) {
            if (player.m_20202_() != this && !this.m_6898_(itemstack) && !itemstack.m_150930_(Items.f_42450_)) {
                if (player.m_20329_(this)) {
                    this.stompGracePeriod = 40;
                    return InteractionResult.CONSUME;
                }
            }
        }

        return super.m_6071_(player, hand);
    }

    private void performRoarAttack() {
        // Plays the sound at volume 2. Every LivingEntity in the bounding box grown by 10 on each
        // axis then gets f_19597_ at amplifier 1 and f_19604_ at amplifier 0, both for 100 ticks.
        // The filter leaves out only this entity itself.
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 2.0F, 1.0F);
        List<LivingEntity> entities = m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(10.0D), e -> e != this);
        for (LivingEntity entity : entities) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
        }
    }

    @Override
    protected void m_274498_(Player player, Vec3 travelVector) {
        // Yaw copies the rider's and f_19859_ is given the same value. Pitch is half the rider's.
        this.m_146922_(player.m_146908_());
        this.f_19859_ = this.m_146908_();
        this.m_146926_(player.m_146909_() * 0.5F);
        super.m_274498_(player, travelVector);
    }

    @Override
    public void m_8107_() {
        // Seats are refreshed first. The grace period, the idle sound and then the stomp and roar
        // cooldowns follow, each advanced once per call.
        super.m_8107_();
        updatePassengerSeatPositions();

        if (this.stompGracePeriod > 0) {
            this.stompGracePeriod--;
        }

        if (m_9236_().f_46443_) {
            if (ambientSoundCooldown > 0) {
                ambientSoundCooldown--;
            } else {
                // Volume is 0.8 to 1.2 and pitch 0.9 to 1.1. One of the five idle sounds is picked
                // uniformly.
                float volume = 0.8F + this.f_19796_.m_188501_() * 0.4F;
                float pitch  = 0.9F + this.f_19796_.m_188501_() * 0.2F;

                final SoundEvent[] idleSounds = {
                        ModSounds.ELEPHANT_IDLE.get(),
                        ModSounds.ELEPHANT_IDLE_2.get(),
                        ModSounds.ELEPHANT_IDLE_3.get(),
                        ModSounds.ELEPHANT_IDLE_4.get(),
                        ModSounds.ELEPHANT_IDLE_5.get()
                };
                int idleIndex = this.f_19796_.m_188503_(idleSounds.length);
                m_9236_().m_7785_(
                        m_20185_(), m_20186_(), m_20189_(),
                        idleSounds[idleIndex],
                        SoundSource.NEUTRAL,
                        volume, pitch, false
                );

                // The next idle sound waits 200 to 399 calls, since m_188503_(200) yields 0 to
                // 199.
                ambientSoundCooldown = 200 + this.f_19796_.m_188503_(200);
            }
        }

        if (stompCooldown > 0) stompCooldown--;
        if (roarCooldown > 0) roarCooldown--;
    }

    public void tryStartStompFromServer(ServerPlayer requester) {
        // Checks run in order: side, requester is m_6688_, stompCooldown, m_20096_, then grace
        // period. Only the animation starts here; stompCooldown is set in performStompImpact.
        if (this.m_9236_().f_46443_) return;
        if (this.m_6688_() != requester) return;
        if (this.stompCooldown > 0) return;
        if (!this.m_20096_()) return;
        if (this.stompGracePeriod > 0) return;

        // These names must match the controller and triggerable animation registered in
        // registerControllers.
        this.triggerAnim("controller", "elephant_stomp");
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Event 4 reaches m_7822_, which starts the attack animation.
        m_9236_().m_7605_(this, (byte) 4);
        return super.m_7327_(target);
    }

    @Override
    public void m_7822_(byte id) {
        // Any other id goes to the parent, so events 6 and 7 from taming keep the parent's
        // handling.
        if (id == 4) {
            this.isAttackCharging = true;
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        Entity attacker = source.m_7639_();

        // A Player attacker becomes the target only while m_30614_ is false. The parent applies
        // the damage in both cases.
        if (!m_30614_()) {
            if (attacker instanceof Player player) {
                this.m_6710_(player);
            }
        }

        return super.m_6469_(source, amount);
    }

    private void updatePassengerSeatPositions() {
        // Runs only where f_46443_ is false. Every slot gets the same vector, so all riders sit at
        // one point 3 above the entity.
        if (this.m_9236_().f_46443_) return;

        this.cachedSeatPosition = new Vector3d(m_20185_(), m_20186_() + m_6048_(), m_20189_());
        for (int i = 0; i < cachedPassengerSeats.length; i++) {
            cachedPassengerSeats[i] = this.cachedSeatPosition;
        }
    }

    private void updateDriverSeatPosition() {
        cachedPassengerSeats[0] = this.cachedSeatPosition;
    }

    @Override
    public double m_6048_() {
        // The 3.0 seat height is used both for the cached seat and for the fallback in m_19956_.
        return 3.0D;
    }

    @Override
    public boolean m_7310_(Entity passenger) {
        // The first rider must be a Player. Any entity may follow, up to 5 in total, for example a
        // player plus four others.
        if (this.m_20197_().isEmpty()) {
            return passenger instanceof Player;
        } else {
            return this.m_20197_().size() < (1 + PASSENGER_SEATS.length);
        }
    }

    @Override
    protected void m_20348_(Entity passenger) {
        // Seats are refreshed right after the add, so the new rider's slot is filled before
        // positioning, and the rider takes this entity's yaw.
        super.m_20348_(passenger);
        updatePassengerSeatPositions();
        updateDriverSeatPosition();
        passenger.m_146922_(m_146908_());
    }

    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction callback) {
        // A null slot, or an index of -1 or 5 and above, falls back to the entity's centre. The
        // height is m_20186_() plus m_6048_(), which is 3 here, the seat height the server uses.
        int index = this.m_20197_().indexOf(passenger);
        Vector3d seatPos = null;

        if (index >= 0 && index < cachedPassengerSeats.length) {
            seatPos = cachedPassengerSeats[index];
        }

        if (seatPos != null) {
            callback.m_20372_(passenger, seatPos.x, seatPos.y, seatPos.z);
        } else {
            double yOffset = this.m_20186_() + this.m_6048_();
            callback.m_20372_(passenger, this.m_20185_(), yOffset, this.m_20189_());
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // A fixed 3 by 3 box, whatever the pose.
        return EntityDimensions.m_20395_(3.0F, 3.0F);
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    protected boolean m_7341_(Entity entity) {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Adds a triggerable one-shot elephant_stomp, started from tryStartStompFromServer.
        // Keyframe instructions go to handleCustomKeyframe.
        AnimationController<ElephantEntity> controller = new AnimationController<>(this, "controller", 0, this::predicate)
                .triggerableAnim("elephant_stomp", RawAnimation.begin().then("elephant_stomp", Animation.LoopType.PLAY_ONCE))
                .setCustomInstructionKeyframeHandler(this::handleCustomKeyframe);

        controllerRegistrar.add(controller);
    }

    @Override
    public boolean m_142391_() {
        return true;
    }

    @Override
    public boolean m_6783_(double distance) {
        return true;
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        AnimationController<T> controller = state.getController();

        // A pending attack wins over walk and idle. The flag is cleared at once, so only one
        // predicate call sees it.
        if (isAttackCharging) {
            controller.setAnimation(RawAnimation.begin().then("elephant_attack", Animation.LoopType.PLAY_ONCE));
            controller.setAnimationSpeed(1.0D);
            isAttackCharging = false;
            return PlayState.CONTINUE;
        }

        ElephantEntity self = (ElephantEntity) state.getAnimatable();
        Vec3 vel = self.m_20184_();
        // Speed is measured in X and Z only, and above 0.01 counts as moving. Walk playback is 30
        // times the speed, clamped to 0.5 to 2.5: 0.02 gives 0.6, 0.05 gives 1.5 and 0.1 gives
        // 2.5.
        double horizSpeed = Math.hypot(vel.f_82479_, vel.f_82481_);
        boolean moving = horizSpeed > 0.01D;

        if (moving) {
            controller.setAnimation(RawAnimation.begin().then("elephant_walk", Animation.LoopType.LOOP));
            float animSpeed = Mth.m_14036_((float) (horizSpeed * 30.0D), 0.5F, 2.5F);
            controller.setAnimationSpeed(animSpeed);
        } else {
            controller.setAnimation(RawAnimation.begin().then("elephant_idle", Animation.LoopType.LOOP));
            controller.setAnimationSpeed(1.0D);
        }

        return PlayState.CONTINUE;
    }

    private void handleCustomKeyframe(CustomInstructionKeyframeEvent<ElephantEntity> event) {
        String instruction = event.getKeyframeData().getInstructions();

        // Only the stomp_impact instruction is acted on; any other is ignored.
        if ("stomp_impact".equals(instruction)) {
            // Spawns 30 particles at random X and Z offsets within 2 blocks of the entity, at its
            // Y, each moving upward at 0.2.
            for (int i = 0; i < 30; i++) {
                double offsetX = (this.f_19796_.m_188500_() - 0.5D) * 4.0D;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5D) * 4.0D;
                m_9236_().m_7106_(
                        ParticleTypes.f_123796_,
                        m_20185_() + offsetX,
                        m_20186_(),
                        m_20189_() + offsetZ,
                        0.0D, 0.2D, 0.0D
                );
            }

            // Ask the server to apply the stomp impact
            ModMessages.INSTANCE.sendToServer(new StompImpactPacket(m_19879_()));
        }
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockState) {
        // variant is 1 to 5, one per step sound, each played at volume 1 and pitch 0.9 to 1.1.
        int variant = this.f_19796_.m_188503_(5) + 1;

        switch (variant) {
            case 1 -> m_5496_(ModSounds.ELEPHANT_STEP.get(), 1.0F, 0.9F + this.f_19796_.m_188501_() * 0.2F);
            case 2 -> m_5496_(ModSounds.ELEPHANT_STEP_2.get(), 1.0F, 0.9F + this.f_19796_.m_188501_() * 0.2F);
            case 3 -> m_5496_(ModSounds.ELEPHANT_STEP_3.get(), 1.0F, 0.9F + this.f_19796_.m_188501_() * 0.2F);
            case 4 -> m_5496_(ModSounds.ELEPHANT_STEP_4.get(), 1.0F, 0.9F + this.f_19796_.m_188501_() * 0.2F);
            case 5 -> m_5496_(ModSounds.ELEPHANT_STEP_5.get(), 1.0F, 0.9F + this.f_19796_.m_188501_() * 0.2F);
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Applies the stomp impact on the server side.
     * This performs AOE damage + knockback to nearby non-passenger entities.
     */
    public void performStompImpact() {
        if (this.m_9236_().f_46443_) return; // only run on logical server
        // Within 100 calls of m_8107_ after an impact, this returns without effect.
        if (this.stompCooldown > 0) return;

        List<Entity> passengers = this.m_20197_();

        // The area is the bounding box grown by 1 on each axis. This entity and its riders are
        // left out.
        AABB aoeBox = this.m_20191_().m_82377_(1.0D, 1.0D, 1.0D);
        List<Entity> entities = m_9236_().m_6249_(this, aoeBox, e -> e != this && !passengers.contains(e));

        for (Entity entity : entities) {
            if (entity instanceof LivingEntity living) {
                // Only living entities take the 2 damage, but every entity in the box is pushed.
                living.m_6469_(this.m_269291_().m_269333_(this), 2.0F);
            }

            // The push is the horizontal unit vector away from this entity times 0.7, plus 0.3
            // upward. With dx 3 and dz 4, distance is 5, giving (0.42, 0.3, 0.56). At distance 0
            // the offsets stay 0, which leaves only the upward push and avoids dividing by zero.
            double dx = entity.m_20185_() - m_20185_();
            double dz = entity.m_20189_() - m_20189_();
            double distance = Math.sqrt(dx * dx + dz * dz);
            if (distance != 0) {
                dx /= distance;
                dz /= distance;
            }
            entity.m_5997_(dx * 0.7D, 0.30D, dz * 0.7D);
        }

        this.stompCooldown = 100; // 5 seconds at 20 TPS
    }
}
