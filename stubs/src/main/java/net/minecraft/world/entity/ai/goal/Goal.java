// Stand-in for Minecraft's Goal: a mob's behaviour. No AI runs in the stand-in.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
