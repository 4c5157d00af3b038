// Stand-in for Minecraft's Items: the vanilla items this mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42410_ = new Item(new Item.Properties());
    public static final Item f_41900_ = new Item(new Item.Properties());
    public static final Item f_42450_ = new Item(new Item.Properties());
    public static final Item f_42579_ = new Item(new Item.Properties());
}
