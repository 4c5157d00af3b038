// Stand-in for Minecraft's FluidState: the fluid a block holds, null for none.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid fluid) {
    public boolean m_192917_(Fluid other) { return fluid != null && fluid == other; }
    public boolean m_205070_(TagKey<Fluid> tag) { return fluid != null && tag.values().contains(fluid); }
}
