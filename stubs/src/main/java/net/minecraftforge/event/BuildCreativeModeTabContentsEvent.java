// Stand-in for Forge's BuildCreativeModeTabContentsEvent: one tab's items.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;
    public final List<Item> items = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) { this.tab = tab; }
    /**
     * Gives the tab object, where the real event gives its registry key.
     */
    public CreativeModeTab getTabKey() { return tab; }
    public void accept(Supplier<? extends ItemLike> item) { items.add(item.get().m_5456_()); }
}
