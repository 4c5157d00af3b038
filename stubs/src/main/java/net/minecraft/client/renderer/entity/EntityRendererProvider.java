// Stand-in for Minecraft's EntityRendererProvider and its context.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/**
 * Each context builds its own item renderer, while Minecraft's contexts share the game's one.
 */
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final ItemRenderer itemRenderer = new ItemRenderer();

        public ItemRenderer m_174025_() { return itemRenderer; }
    }
}
