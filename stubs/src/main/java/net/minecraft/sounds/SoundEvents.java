// Stand-in for Minecraft's SoundEvents: those this mod plays, named by field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Each path here is the field name, not the sound name Minecraft registers.
 */
public class SoundEvents {
    public static final SoundEvent f_11894_ = of("f_11894_");
    public static final SoundEvent f_11936_ = of("f_11936_");
    public static final SoundEvent f_11937_ = of("f_11937_");
    public static final SoundEvent f_11942_ = of("f_11942_");
    public static final SoundEvent f_11988_ = of("f_11988_");
    public static final SoundEvent f_12032_ = of("f_12032_");
    public static final SoundEvent f_12391_ = of("f_12391_");

    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", name)); }
}
