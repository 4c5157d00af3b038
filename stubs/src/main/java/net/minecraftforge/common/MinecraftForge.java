// Stand-in for Forge's MinecraftForge: the FORGE bus, made anew by each load.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS;
}
