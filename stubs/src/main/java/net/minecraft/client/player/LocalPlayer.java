// Stand-in for Minecraft's LocalPlayer: one object with the server's player here.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LocalPlayer extends ServerPlayer {
    public LocalPlayer(Level level) { super(level); }
}
