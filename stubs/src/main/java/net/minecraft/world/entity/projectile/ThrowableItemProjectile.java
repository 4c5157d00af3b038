// Stand-in for Minecraft's ThrowableItemProjectile and Projectile: flies, falls and hits.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Entity {
    private Entity owner;
    private ItemStack item = ItemStack.EMPTY;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    /** Starts at the shooter's eyes, at 0.85 of its height. */
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        // The real class starts the projectile 0.1 below the shooter's eye height.
        this(type, level);
        this.owner = shooter;
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + (shooter.m_20191_().maxY() - shooter.m_20186_()) * 0.85D, shooter.m_20189_());
    }

    public Entity m_19749_() { return owner; }
    public void m_37446_(ItemStack stack) { item = stack; }
    public ItemStack m_7846_() { return item.m_41619_() ? new ItemStack(m_7881_()) : item; }

    protected abstract Item m_7881_();

    protected float m_7139_() { return 0.03F; }

    /** Sets the motion along the look of the given pitch and yaw, at the given speed. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        // The real method also adds roll to the vertical part, spreads the shot by inaccuracy and
        // adds the shooter's own motion; here roll and inaccuracy are ignored.
        m_20256_(new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)).m_82490_(speed));
    }

    /** Hits what the next move reaches: a pickable entity other than the owner first, else a block; then moves and falls. */
    @Override
    public void m_8119_() {
        Vec3 motion = m_20184_();
        if (motion.m_165925_() + motion.f_82480_ * motion.f_82480_ > 0) {
            ClipContext path = new ClipContext(m_20182_(), m_20182_().m_82520_(motion.f_82479_, motion.f_82480_, motion.f_82481_), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this);
            HitResult hit = m_9236_().m_45547_(path);
            for (Vec3 point : path.points()) {
                AABB at = new AABB(point.f_82479_, point.f_82480_, point.f_82481_, point.f_82479_, point.f_82480_, point.f_82481_);
                // Unlike the real class, an entity anywhere along the move wins even past a block
                // hit, and the owner is always skipped.
                List<Entity> reached = m_9236_().m_6249_(this, at, e -> e != owner && e.m_6087_());
                if (!reached.isEmpty()) {
                    hit = new EntityHitResult(reached.get(0), point);
                    break;
                }
            }
            if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        }
        if (!m_6084_()) return;
        motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        // The real tick scales motion by 0.99, or 0.8 in water, before gravity; no drag here.
        if (!isNoGravity()) m_20256_(motion.m_82520_(0, -m_7139_(), 0));
    }

    protected void m_6532_(HitResult hitResult) {
        if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) hitResult);
        } else if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) hitResult);
        }
    }

    protected void m_5790_(EntityHitResult hitResult) {
    }

    protected void m_8060_(BlockHitResult hitResult) {
    }
}
