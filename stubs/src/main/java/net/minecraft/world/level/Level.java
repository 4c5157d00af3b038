// Stand-in for Minecraft's Level: blocks, entities, and what it was asked to play, show or explode.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level implements BlockGetter {
    public enum ExplosionInteraction { NONE }

    public record Explosion(Vec3 centre, float power, ExplosionInteraction interaction) {
    }

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Byte> entityEvents = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    /** One game tick: every entity that rides nothing ticks and places its riders, then the dead and discarded leave. */
    public void tick() {
        for (Entity entity : List.copyOf(entities.values())) {
            if (!entity.m_6084_() || entity.m_20202_() != null) continue;
            entity.m_8119_();
            for (Entity passenger : entity.m_20197_()) entity.m_19956_(passenger, Entity::m_6034_);
        }
        entities.values().removeIf(entity -> !entity.m_6084_());
    }

    public List<Entity> entities() { return List.copyOf(entities.values()); }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        // Only stores the state: no neighbour updates or block callbacks as in the real level.
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return blocks.remove(pos) != null; }

    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public Entity m_6815_(int id) { return entities.get(id); }

    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(event);
        // Runs the entity's handler at once, where a real server level only sends the event to
        // clients.
        entity.m_7822_(event);
    }

    public DamageSources m_269111_() { return damageSources; }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Records the sound even for the given player, whom the real server leaves out of the
        // listeners.
        sounds.add(sound);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // A real server level drops particles; here they are recorded on either side.
        particles.add(particle);
    }

    public void m_254877_(Entity source, DamageSource damage, ExplosionDamageCalculator calculator, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        // Nothing is hurt or broken, unlike a real explosion; only centre, power and interaction
        // are kept.
        explosions.add(new Explosion(new Vec3(x, y, z), power, interaction));
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, entity -> entity != except && filter.test(entity));
    }

    /**
     * The first block met from the context's start to its end, tried every 0.05; fluids count unless the
     * context leaves them out. The hit lies at the last point tried before the block.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 last = context.from();
        for (Vec3 point : context.points()) {
            BlockPos pos = BlockPos.m_274446_(point);
            BlockState state = m_8055_(pos);
            // Any non-air block counts as a full cube; the real clip tests the block's outline
            // shape.
            if (!state.m_60713_(Blocks.AIR) && (context.fluid() == ClipContext.Fluid.ANY || state.m_60819_().fluid() == null)) {
                return new BlockHitResult(last, pos);
            }
            last = point;
        }
        return new BlockHitResult(context.to(), null);
    }
}
