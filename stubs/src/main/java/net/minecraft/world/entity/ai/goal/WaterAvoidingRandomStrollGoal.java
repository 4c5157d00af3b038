// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    /**
     * The arguments are ignored, while Minecraft's goal walks the mob to random dry spots.
     */
    public WaterAvoidingRandomStrollGoal(Mob mob, double speed) {
    }
}
