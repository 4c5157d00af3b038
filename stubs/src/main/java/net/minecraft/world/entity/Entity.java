// Stand-in for Minecraft's Entity: position, motion, rotations and riders.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;

/**
 * Keeps state in plain fields and moves without collisions, unlike Minecraft's entities.
 */
public abstract class Entity {
    private static int lastId;

    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }

    private final int id = ++lastId;
    private final EntityType<?> type;
    private final Level level;
    public final RandomSource f_19796_ = new RandomSource();
    public float f_19859_;
    private EntityDimensions dimensions;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean removed;
    private boolean noGravity;
    private int fireTicks;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Entities the host makes without a registered type (players, boats) take a player's size.
        this.dimensions = type == null ? EntityDimensions.m_20395_(0.6F, 1.8F) : type.dimensions;
    }

    /** Moves by the delta movement, stands on what is solid below, steps, and is touched by the block it is in. */
    public void m_8119_() {
        double x = m_20185_(), z = m_20189_();
        // The step passes straight through blocks and adds no gravity or drag, while Minecraft's
        // move collides and slows.
        m_6034_(x + deltaMovement.f_82479_, m_20186_() + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        BlockPos below = BlockPos.m_274561_(m_20185_(), m_20186_() - 0.01D, m_20189_());
        BlockState belowState = level.m_8055_(below);
        onGround = belowState.m_60804_(level, below);
        if (onGround && (x != m_20185_() || z != m_20189_())) m_7355_(below, belowState);
        BlockState inside = level.m_8055_(m_20183_());
        inside.block().m_7892_(inside, level, m_20183_(), this);
    }

    public int m_19879_() { return id; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public AABB m_20191_() {
        double half = dimensions.width() / 2.0D;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + dimensions.height(), m_20189_() + half);
    }

    public EntityDimensions m_6972_(Pose pose) { return dimensions; }
    public void m_6210_() { dimensions = m_6972_(Pose.STANDING); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public boolean m_20096_() { return onGround; }

    /**
     * The step height is dropped, while Minecraft stores it for climbing blocks.
     */
    public void m_274367_(float maxUpStep) {
    }

    public boolean isNoGravity() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60819_().m_192917_(Fluids.f_76193_); }
    public int getFireTicks() { return fireTicks; }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { removed = true; }

    public void m_7822_(byte event) {
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always uses the neutral category, while Minecraft asks the entity for its own category,
        // such as players for a player.
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public Entity m_20202_() { return vehicle; }
    public List<Entity> m_20197_() { return Collections.unmodifiableList(passengers); }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public LivingEntity m_6688_() { return null; }

    /** Boards the vehicle when this entity may ride it and the vehicle takes it. */
    public boolean m_20329_(Entity vehicle) {
        // Unlike Minecraft, this does not refuse a vehicle that itself rides this entity.
        if (vehicle == this.vehicle || !m_7341_(vehicle) || !vehicle.m_7310_(this)) return false;
        if (this.vehicle != null) this.vehicle.passengers.remove(this);
        this.vehicle = vehicle;
        vehicle.m_20348_(this);
        return true;
    }

    protected boolean m_7341_(Entity vehicle) { return true; }
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
    protected void m_20348_(Entity passenger) { passengers.add(passenger); }

    public void m_19956_(Entity passenger, MoveFunction callback) {
        // Leaves out the rider's own offset, which Minecraft adds to the height.
        callback.m_20372_(passenger, m_20185_(), m_20186_() + m_6048_(), m_20189_());
    }

    public double m_6048_() { return dimensions.height() * 0.75D; }
    public boolean m_6087_() { return false; }
    public boolean m_142391_() { return false; }
    public boolean m_6783_(double distance) { return true; }

    /** Nothing goes over a network in the stand-in, so there is no packet to build. */
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
}
