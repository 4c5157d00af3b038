/*
 * Handles a use of the Greek fire item. When f_46443_ is false, a flask entity is made for the
 * player, given the held stack through m_37446_, launched and added to the level. The stack loses
 * one item unless the player's f_35937_ flag is set.
 */
package me.cysano.elephantmount.entity.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Throws a GreekFireEntity. The 50-tick cooldown is set by GreekFireEntity's constructor, so only
 * on the server side.
 */
public class GreekFireItem extends Item {
    public GreekFireItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            GreekFireEntity flask = new GreekFireEntity(level, player);
            flask.m_37446_(stack);
            // The 1.5F is the launch speed: GreekFireTest sees a flask thrown by an unturned
            // player moving 1.5 along z.
            flask.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(flask);
        }

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
