// Stand-in for Minecraft's MultiBufferSource: the buffers a frame draws into.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
