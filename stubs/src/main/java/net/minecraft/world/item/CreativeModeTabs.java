// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs this mod fills.
package net.minecraft.world.item;

public class CreativeModeTabs {
    public static final CreativeModeTab f_256731_ = new CreativeModeTab();
    public static final CreativeModeTab f_256797_ = new CreativeModeTab();
}
