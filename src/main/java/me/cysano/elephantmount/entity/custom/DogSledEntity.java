/*
 * Defines a rideable sled mob built on the horse base, with GeckoLib animations and room for two
 * riders. The isIdleLocked flag ties the pieces together. m_6071_ flips it when m_6047_ is true.
 * While it is set, the movement methods and m_8119_ zero the motion, and predicate plays sled_idle
 * instead of sled_walk. Seat positions are written into cachedPassengerSeats each tick by
 * updatePassengerSeatPositions, only where f_46443_ is false. m_19956_ reads that cache where
 * f_46443_ is true and the slot is set; in every other case it computes the seat through
 * getFallbackSeat.
 */
package me.cysano.elephantmount.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * GeoEntity lets GeckoLib drive the model through registerControllers and
 * getAnimatableInstanceCache.
 */
public class DogSledEntity extends AbstractHorse implements GeoEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Set and cleared only by the toggle in m_6071_; it starts false, so a new sled is in the
     * Moving state.
     */
    private boolean isIdleLocked = false;
    /**
     * Slot i holds getFallbackSeat(i); the length of 2 matches the rider cap in m_7310_.
     */
    public Vector3d[] cachedPassengerSeats = new Vector3d[2];

    public DogSledEntity(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Extends the horse attribute base with 40 for f_22276_, 0.20 for f_22279_ and 0 for f_22288_.
     * m_7023_ reads f_22279_ back as its speed.
     */
    public static AttributeSupplier setAttributes() {
        return AbstractHorse.m_30627_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.20D)
                .m_22268_(Attributes.f_22288_, 0.0D)
                .m_22265_();
    }

    @Override
    protected void m_8099_() {
        // The sled's only goal, at priority 0.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
    }

    @Override
    public boolean m_30614_() {
        return true;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Branches run in order: the item f_42579_ while m_30614_ is false, then the stop toggle,
        // then mounting, then the parent interaction.
        ItemStack stack = player.m_21120_(hand);

        if (stack.m_150930_(Items.f_42579_) && !m_30614_()) {
            // One item is used up only when f_35937_ in the player's abilities is false.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            this.m_30637_(player);
            m_9236_().m_7605_(this, (byte) 7);
            player.m_5661_(Component.m_237113_("You tamed the sled!"), true);
            return InteractionResult.SUCCESS;
        }

        if (player.m_6047_()) {
            // The toggle returns before the mount branch, so while m_6047_ is true this method
            // never mounts the player.
            this.isIdleLocked = !this.isIdleLocked;
            player.m_5661_(Component.m_237113_("Sled is now " + (isIdleLocked ? "Stopped" : "Moving")), true);
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }

        // Mounting is tried only where f_46443_ is false, when the player is not already on this
        // sled and does not hold f_42450_. A failed m_20329_ falls through to the parent.
        if (m_30614_() && !m_9236_().f_46443_ && player.m_20202_() != this && !stack.m_150930_(Items.f_42450_)) {
            if (player.m_20329_(this)) return InteractionResult.CONSUME;
        }

        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Input is passed on only with a Player as m_6688_ and the lock off. Strafe is halved and
        // forward is kept, so strafe 1 and forward 1 become (0.5, y, 1). In every other case a
        // zero vector goes to the parent.
        if (this.m_20160_() && this.m_6688_() instanceof Player player && !isIdleLocked) {
            float forward = player.f_20902_;
            float strafe = player.f_20900_;

            this.m_7910_((float) this.m_21133_(Attributes.f_22279_));

            super.m_7023_(new Vec3(strafe * 0.5D, travelVector.f_82480_, forward));
        } else {
            super.m_7023_(Vec3.f_82478_);
        }
    }

    @Override
    protected void m_274498_(Player player, Vec3 travelVector) {
        // While locked, motion is zeroed and the parent step is skipped entirely.
        if (isIdleLocked) {
            this.m_20256_(Vec3.f_82478_);
            return;
        }

        // Yaw copies the rider's and pitch is half the rider's. Speed is fixed at 0.2 here rather
        // than read from f_22279_.
        this.m_146922_(player.m_146908_());
        this.m_146926_(player.m_146909_() * 0.5f);
        this.m_7910_(0.2f);
        super.m_274498_(player, travelVector);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Velocity is zeroed after the parent tick, so any motion that tick produced is dropped
        // while the sled is locked.
        updatePassengerSeatPositions();
        if(isIdleLocked){this.m_20256_(Vec3.f_82478_);}
    }

    @Override
    public boolean m_7310_(Entity passenger) {
        // Accepts another rider only while fewer than two ride.
        return this.m_20197_().size() < 2;
    }

    @Override
    protected void m_20348_(Entity passenger) {
        // Seats are recomputed right after the rider is added, and the new rider takes the sled's
        // yaw.
        super.m_20348_(passenger);
        updatePassengerSeatPositions();
        passenger.m_146922_(this.m_146908_());
    }

    @Override
    public void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // indexOf returns -1 for an entity not in the list. getFallbackSeat treats that index,
        // like any index above 1, as the front seat.
        int index = this.m_20197_().indexOf(passenger);
        Vector3d seat;

        if (m_9236_().f_46443_) {
            if (index >= 0 && index < cachedPassengerSeats.length && cachedPassengerSeats[index] != null) {
                seat = cachedPassengerSeats[index];
            } else {
                seat = getFallbackSeat(index);
            }
        } else {
            seat = getFallbackSeat(index);
        }
        moveFunction.m_20372_(passenger, seat.x, seat.y, seat.z);
    }

    private Vector3d getFallbackSeat(int index) {
        // Both seats sit 1.2 above the sled, and seat 1 is 0.8 lower in world Z. A sled at (10,
        // 64, 20) gives (10, 65.2, 20) and (10, 65.2, 19.2). The Z offset does not turn with the
        // sled's yaw.
        double baseX = this.m_20185_();
        double baseY = this.m_20186_() + 1.2D;
        double baseZ = this.m_20189_();

        return switch (index) {
            case 0 -> new Vector3d(baseX, baseY, baseZ);
            case 1 -> new Vector3d(baseX, baseY, baseZ - 0.8D);
            default -> new Vector3d(baseX, baseY, baseZ);
        };
    }

    private void updatePassengerSeatPositions() {
        if (!this.m_9236_().f_46443_) {
            for (int i = 0; i < this.cachedPassengerSeats.length; i++) {
                this.cachedPassengerSeats[i] = getFallbackSeat(i);
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // A fixed 2 wide by 1 high box, whatever the pose.
        return EntityDimensions.m_20395_(2.0F, 1.0F);
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {}

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        AnimationController<DogSledEntity> controller = new AnimationController<>(this, "controller", 0, this::predicate);
        controllerRegistrar.add(controller);
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        AnimationController<T> controller = state.getController();
        // The sled counts as moving when m_165925_ of its motion exceeds 1.0E-6. The lock forces
        // sled_idle even if some motion remains.
        boolean isMoving = this.m_20184_().m_165925_() > 1.0E-6;

        if (!isIdleLocked && isMoving) {
            controller.setAnimation(RawAnimation.begin().thenLoop("sled_walk"));
        } else {
            controller.setAnimation(RawAnimation.begin().thenLoop("sled_idle"));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
