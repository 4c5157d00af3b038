// Stand-in for Minecraft's RenderType: how a model is drawn.
package net.minecraft.client.renderer;

public class RenderType {
}
