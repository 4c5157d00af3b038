// Stand-in for Minecraft's LocalPlayer: in the integrated stand-in, the client's player and the server's are one object.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LocalPlayer extends ServerPlayer {
    public LocalPlayer(Level level) {
        super(level);
    }
}
