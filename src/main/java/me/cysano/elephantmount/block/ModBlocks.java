/*
 * Registers the flaming oil block under the elephantmount namespace through a deferred register
 * and, separately, a plain block item for it; each register takes effect only once it is attached
 * to the event bus passed in.
 */
package me.cysano.elephantmount.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "elephantmount");

    public static final RegistryObject<Block> FLAMING_OIL =
            BLOCKS.register("flaming_oil", FlamingOilBlock::new);

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

    public static void registerBlockItems(IEventBus eventBus) {
        DeferredRegister<Item> ITEMS =
                DeferredRegister.create(ForgeRegistries.ITEMS, "elephantmount");

        // The supplier reads FLAMING_OIL only when the item is created, so the block must already
        // be registered by then.
        ITEMS.register("flaming_oil", () -> new BlockItem(FLAMING_OIL.get(), new Item.Properties()));

        ITEMS.register(eventBus);
    }
}
