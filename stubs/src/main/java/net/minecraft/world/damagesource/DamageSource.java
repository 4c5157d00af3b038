// Stand-in for Minecraft's DamageSource: what did the damage, and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity direct, Entity causing) {
    public Entity m_7639_() { return causing; }
}
