/*
 * Registers a stomp key, bound to G by default and active only in game, through the client mod
 * bus. At the end of every client tick it sends one stomp request packet to the server for each
 * true result of the key check, but only while the local player rides a vehicle whose type text
 * contains elephant.
 */
package me.cysano.elephantmount.entity.client;

import com.mojang.blaze3d.platform.InputConstants;

import me.cysano.elephantmount.network.ModMessages;
import me.cysano.elephantmount.network.RequestStompPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientKeybinds {

    /**
     * Null until the key registration event fires, which is why the tick handler checks it first.
     */
    public static KeyMapping STOMP_KEY;

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent e) {
        STOMP_KEY = new KeyMapping("key.elephantmount.stomp", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, "key.categories.elephantmount");
        e.register(STOMP_KEY);
    }
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientTicks {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent evt) {
            if (evt.phase != TickEvent.Phase.END) return;
            if (ClientKeybinds.STOMP_KEY == null) return;
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            if (player == null) return;

            // Matches on the lowercased toString of the vehicle's entity type, so any type whose
            // text contains elephant counts; it is computed once, before the loop.
            boolean ridingElephant = player.m_20202_() != null && player.m_20202_().m_6095_().toString().toLowerCase().contains("elephant");
            // Repeats until m_90859_ returns false, sending one packet per true result when
            // riding; results drained while not riding send nothing.
            while (ClientKeybinds.STOMP_KEY.m_90859_()) {
                if (ridingElephant) ModMessages.INSTANCE.sendToServer(new RequestStompPacket());
            }
        }
    }
}
