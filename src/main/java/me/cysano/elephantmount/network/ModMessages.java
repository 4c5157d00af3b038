/*
 * Builds the mod's one SimpleChannel and binds its two packet types to discriminators 0 and 1,
 * each with its encoder, buffer constructor and handler.
 */
package me.cysano.elephantmount.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Null until register runs, which the mod's constructor does.
     */
    public static SimpleChannel INSTANCE;

    private static final String PROTOCOL_VERSION = "1";

    public static void register() {
        // Both sides send and require the same "1" string, so a peer reporting any other protocol
        // version fails the check.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("elephantmount", "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        INSTANCE.registerMessage(0, RequestStompPacket.class, RequestStompPacket::encode, RequestStompPacket::new, RequestStompPacket::handle);
        INSTANCE.registerMessage(1, StompImpactPacket.class, StompImpactPacket::encode, StompImpactPacket::new, StompImpactPacket::handle);
    }
}
