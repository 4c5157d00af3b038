// Stand-in for Minecraft's DamageSources: makes the damage sources this mod deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    public DamageSource m_269549_() { return new DamageSource(null, null); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(mob, mob); }
    public DamageSource m_269036_(Entity direct, Entity causing) { return new DamageSource(direct, causing); }
}
