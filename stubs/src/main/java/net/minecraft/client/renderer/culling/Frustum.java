// Stand-in for Minecraft's Frustum: what the camera sees.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
