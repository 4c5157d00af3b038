/*
 * Collects the mod's items in a DeferredRegister under the "elephantmount" namespace. Each entry
 * is a supplier that only runs once register(eventBus) has attached ITEMS to the bus.
 * GreekFireEntity reads GREEK_FIRE from here both as its item and for the value passed to
 * m_41524_.
 */
package me.cysano.elephantmount.entity.item;

import me.cysano.elephantmount.entity.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "elephantmount");

    public static final RegistryObject<Item> ELEPHANT_SPAWN_EGG = ITEMS.register("elephant_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ELEPHANT, 0xD57E36, 0x1D0D00, new Item.Properties()));

    public static final RegistryObject<Item> GREEK_FIRE = ITEMS.register("greek_fire",
            () -> new GreekFireItem());

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
