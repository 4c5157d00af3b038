// Stand-in for Minecraft's AbstractHorse: taming, saddle and riding.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHorse extends Animal {
    private boolean tamed;
    private boolean saddled;
    private Player owner;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder m_30627_() { return new AttributeSupplier.Builder(); }
    public boolean m_30614_() { return tamed; }

    public void m_30637_(Player player) {
        tamed = true;
        owner = player;
    }

    public Player getOwner() { return owner; }
    public boolean m_6254_() { return saddled; }
    /**
     * The source is ignored and no sound plays, while Minecraft plays one when a source is given.
     */
    public void m_5853_(SoundSource source) { saddled = true; }
    /**
     * Always passes, while Minecraft's horse handles the player's use, such as mounting.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** The first rider controls a saddled horse when it is a player. */
    @Override
    public LivingEntity m_6688_() {
        return m_6254_() && !m_20197_().isEmpty() && m_20197_().get(0) instanceof Player player ? player : null;
    }

    @Override
    public void m_8107_() {
        if (m_6688_() instanceof Player rider) {
            f_20900_ = rider.f_20900_;
            f_20902_ = rider.f_20902_;
        }
        super.m_8107_();
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        if (m_6688_() instanceof Player player) m_274498_(player, travelVector);
        super.m_7023_(travelVector);
    }

    protected void m_274498_(Player player, Vec3 travelVector) {
    }
}
