/*
 * Sets the mod up with Forge. The constructor hands the mod event bus to each deferred registry
 * (blocks, their block items, items, entities, sounds), then registers the common config spec and
 * builds the network channel. addCreative runs on the same mod bus and fills two creative tabs.
 * ClientModEvents is subscribed only on the client, where it binds a renderer factory to each of
 * the three entity types. Its .get() calls need the entity registry filled by the time renderers
 * are registered.
 */
package me.cysano.elephantmount;

import me.cysano.elephantmount.block.ModBlocks;
import me.cysano.elephantmount.entity.ModEntities;
import me.cysano.elephantmount.entity.client.ElephantRenderer;
import me.cysano.elephantmount.entity.client.GreekFireRenderer;
import me.cysano.elephantmount.entity.client.SledRenderer;
import me.cysano.elephantmount.entity.item.ModItems;
import me.cysano.elephantmount.event.ModSounds;
import me.cysano.elephantmount.network.ModMessages;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("elephantmount")
@Mod.EventBusSubscriber(modid = "elephantmount", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ElephantMount {

    public ElephantMount() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modEventBus);
        ModBlocks.registerBlockItems(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);

        // Forge reads this spec from config/elephantmount-common.toml in the game folder, which is
        // the file the tests write to change elephantTameChance.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModMessages.register();
    }

    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference, so only these two tabs get mod items and every other
        // tab event passes through untouched.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(ModItems.ELEPHANT_SPAWN_EGG);
        } else if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ModItems.GREEK_FIRE);
            event.accept(ModBlocks.FLAMING_OIL);
        }
    }

    @Mod.EventBusSubscriber(modid = "elephantmount", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.ELEPHANT.get(), ElephantRenderer::new);
            event.registerEntityRenderer(ModEntities.DOG_SLED.get(), SledRenderer::new);
            event.registerEntityRenderer(ModEntities.GREEK_FIRE_ENTITY.get(), GreekFireRenderer::new);
        }
    }
}
