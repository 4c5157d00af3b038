/*
 * Checks what loading the mod registers, using ours to keep only ids in the elephantmount
 * namespace. It also checks that the common config file is read and that its default applies when
 * the file is missing.
 */
package me.cysano.elephantmount;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.cysano.elephantmount.block.ModBlocks;
import me.cysano.elephantmount.entity.ModEntities;
import me.cysano.elephantmount.entity.client.*;
import me.cysano.elephantmount.entity.item.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;


class LoadingTest extends World {
    static List<ResourceLocation> ours(ForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.namespace().equals("elephantmount")).toList();
    }

    @Test
    void loading() throws Exception {
        load(null);

        // Entity types must appear in exactly this order. There are 3 items, the oil block alone
        // and 12 sounds, each named in sounds.json with a matching .ogg file.
        assertEquals(List.of("elephant", "dog_sled", "greek_fire_entity"), ours(ForgeRegistries.ENTITY_TYPES).stream().map(ResourceLocation::path).toList());
        assertEquals(3, ours(ForgeRegistries.ITEMS).size());
        assertEquals(List.of(ModBlocks.FLAMING_OIL.getId()), ours(ForgeRegistries.BLOCKS));
        assertEquals(12, ours(ForgeRegistries.SOUND_EVENTS).size());
        String sounds = new String(getClass().getResourceAsStream("/assets/elephantmount/sounds.json").readAllBytes());
        for (ResourceLocation id : ours(ForgeRegistries.SOUND_EVENTS)) {
            assertTrue(sounds.contains("\"" + id.path() + "\""), id.toString());
            assertNotNull(getClass().getResource("/assets/elephantmount/sounds/" + id.path() + ".ogg"), id.toString());
        }

        // Spawned elephants have 160 health and sleds 40, and the elephant has a spawn placement.
        // The first key mapping is G, each entity type gets its renderer, and the two tabs hold
        // exactly what addCreative gives them.
        assertEquals(160, spawn(ModEntities.ELEPHANT.get(), 0, 3).getHealth());
        assertEquals(40, spawn(ModEntities.DOG_SLED.get(), 0, -3).getHealth());
        assertTrue(loader.spawnPlacements.placements.containsKey(ModEntities.ELEPHANT.get()));
        assertEquals(GLFW.GLFW_KEY_G, loader.keyMappings.keyMappings.get(0).key);
        assertInstanceOf(ElephantRenderer.class, loader.renderer(ModEntities.ELEPHANT.get()));
        assertInstanceOf(SledRenderer.class, loader.renderer(ModEntities.DOG_SLED.get()));
        assertInstanceOf(GreekFireRenderer.class, loader.renderer(ModEntities.GREEK_FIRE_ENTITY.get()));
        assertEquals(List.of(ModItems.ELEPHANT_SPAWN_EGG.get()), loader.creativeTabs.get(CreativeModeTabs.f_256731_));
        assertEquals(List.of(ModItems.GREEK_FIRE.get(), ModBlocks.FLAMING_OIL.get().m_5456_()), loader.creativeTabs.get(CreativeModeTabs.f_256797_));
    }

    @Test
    void config() throws Exception {
        // A written tame chance of 0.25 is read, and with no file the chance falls back to 0.5.
        load("elephantTameChance = 0.25\n");
        assertEquals(0.25, Config.elephantTameChance);
        load(null);
        assertEquals(0.5, Config.elephantTameChance);
    }
}
