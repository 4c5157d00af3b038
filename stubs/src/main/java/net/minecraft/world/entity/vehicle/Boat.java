// Stand-in for Minecraft's Boat: any damage breaks it.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    public Boat(Level level) { super(null, level); }

    @Override
    public boolean m_6087_() { return true; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any hit discards it; a real boat breaks only after enough built-up damage.
        m_146870_();
        return true;
    }
}
