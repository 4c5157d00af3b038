// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    /**
     * Never counts down, unlike the real cooldowns.
     */
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }
    public int remaining(Item item) { return cooldowns.getOrDefault(item, 0); }
}
