// Stand-in for Minecraft's ExplosionDamageCalculator: how an explosion hurts.
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
