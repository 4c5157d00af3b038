// Stand-in for Minecraft's Mth: the maths helpers this mod calls.
package net.minecraft.util;

public class Mth {
    public static float m_14036_(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }
    public static float m_14089_(float radians) { return (float) Math.cos(radians); }

    public static float m_216267_(RandomSource random, float min, float max) {
        return min + random.m_188501_() * (max - min);
    }
}
