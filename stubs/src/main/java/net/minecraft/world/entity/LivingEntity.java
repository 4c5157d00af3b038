// Stand-in for Minecraft's LivingEntity: health, effects, items and travel.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float f_20900_;
    public float f_20902_;
    private float health;
    private float speed;
    private boolean baby;
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = (float) m_21133_(Attributes.f_22276_);
        this.speed = (float) m_21133_(Attributes.f_22279_);
    }

    /** Steps its AI, which sets the motion, before the move. */
    @Override
    public void m_8119_() {
        m_8107_();
        super.m_8119_();
    }

    @Override
    public boolean m_6087_() { return true; }
    public void m_8107_() { m_7023_(new Vec3(f_20900_, 0, f_20902_)); }

    /** Moves by the input vector scaled by speed. */
    public void m_7023_(Vec3 travelVector) { m_20256_(travelVector.m_82490_(speed)); }
    public void m_7910_(float speed) { this.speed = speed; }

    public double m_21133_(Attribute attribute) {
        EntityType<?> type = m_6095_();
        return type == null || type.attributes == null ? attribute.defaultValue : type.attributes.getValue(attribute);
    }

    public float getHealth() { return health; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /**
     * Overwrites any instance of the same effect, while Minecraft merges them, keeping the
     * stronger or longer one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItem(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public boolean m_6162_() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }
}
