// Stand-in for Minecraft's Player: abilities, sneaking, cooldowns, last message.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public boolean crouching;
    private Component lastMessage;

    /**
     * Passes no entity type, while Minecraft gives every player the player type.
     */
    protected Player(Level level) { super(null, level); }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_6047_() { return crouching; }
    public void m_5661_(Component message, boolean actionBar) { lastMessage = message; }
    public Component getLastMessage() { return lastMessage; }
}
