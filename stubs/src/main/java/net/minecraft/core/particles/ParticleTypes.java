// Stand-in for Minecraft's ParticleTypes: those this mod shows, named by field.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions("f_123744_");
    public static final ParticleOptions f_123756_ = new ParticleOptions("f_123756_");
    public static final ParticleOptions f_123762_ = new ParticleOptions("f_123762_");
    public static final ParticleOptions f_123796_ = new ParticleOptions("f_123796_");
    public static final ParticleOptions f_123800_ = new ParticleOptions("f_123800_");
}
