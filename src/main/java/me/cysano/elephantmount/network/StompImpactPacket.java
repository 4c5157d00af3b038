/*
 * Carries one int, the elephant's entity id, which encode writes and the buffer constructor reads
 * back in the same order. When the packet has a sender, handle defers to the main thread, looks
 * that id up in the sender's level and calls performStompImpact only if the entity found is an
 * ElephantEntity.
 */
package me.cysano.elephantmount.network;

import java.util.function.Supplier;

import me.cysano.elephantmount.entity.custom.ElephantEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client at the stomp_impact keyframe, naming the elephant that stomped.
 */
public class StompImpactPacket {
    private final int entityId;

    public StompImpactPacket(int entityId) {
        this.entityId = entityId;
    }

    public StompImpactPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            if (sender != null && sender.m_9236_().m_6815_(entityId) instanceof ElephantEntity elephant) {
                elephant.performStompImpact();
            }
        });
        context.setPacketHandled(true);
    }
}
