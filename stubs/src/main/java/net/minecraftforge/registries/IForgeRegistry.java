// Stand-in for Forge's IForgeRegistry: objects by id.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);

    Set<ResourceLocation> getKeys();
}
