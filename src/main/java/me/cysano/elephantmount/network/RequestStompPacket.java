package me.cysano.elephantmount.network;

import java.util.function.Supplier;

import me.cysano.elephantmount.entity.custom.ElephantEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when the stomp key is pressed while riding an elephant. It carries no data.
 */
public class RequestStompPacket {
    public RequestStompPacket() {
    }

    public RequestStompPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The elephant does its own checks on the sender in tryStartStompFromServer.
            ServerPlayer sender = context.getSender();
            if (sender != null && sender.m_20202_() instanceof ElephantEntity elephant) {
                elephant.tryStartStompFromServer(sender);
            }
        });
        context.setPacketHandled(true);
    }
}
