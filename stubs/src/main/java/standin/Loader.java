// The stand-in host's loader: loads the mod as Forge does and keeps what its events collected.
package standin;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class Loader {
    public final SpawnPlacementRegisterEvent spawnPlacements = new SpawnPlacementRegisterEvent();
    public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final Map<CreativeModeTab, List<Item>> creativeTabs = new HashMap<>();
    public final EntityRendererProvider.Context rendererContext = new EntityRendererProvider.Context();

    /** Loads the mod found beside META-INF/mods.toml, with its config under gameDir/config. */
    public static Loader load(Path gameDir) throws Exception {
        Loader loader = new Loader();
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().modEventBus = modBus;
        MinecraftForge.EVENT_BUS = new EventBus();

        ClassLoader classLoader = Loader.class.getClassLoader();
        Path root = Path.of(classLoader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String modId = modClass.getAnnotation(Mod.class).value();
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Registers every annotated class whatever its value and modid; Forge skips those for
            // another dist or mod.
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        // Only these four registries get a RegisterEvent; Forge posts one for every registry.
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS)) {
            modBus.post(new RegisterEvent(registry));
        }
        for (var config : ModLoadingContext.get().configs.entrySet()) {
            config.getValue().load(gameDir.resolve("config/" + modId + "-" + config.getKey().name().toLowerCase() + ".toml"));
        }
        // Posted once after all configs load, with no config attached; Forge posts a Loading event
        // per config.
        modBus.post(new ModConfigEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(loader.spawnPlacements);
        modBus.post(loader.keyMappings);
        modBus.post(loader.renderers);
        // Only these two tabs are built; Forge posts the event for every tab.
        for (CreativeModeTab tab : List.of(CreativeModeTabs.f_256731_, CreativeModeTabs.f_256797_)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            loader.creativeTabs.put(tab, event.items);
        }
        return loader;
    }

    /** Makes the renderer registered for a type, as the client does before it first draws one. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) {
        return (EntityRenderer<T>) renderers.providers.get(type).create(rendererContext);
    }
}
