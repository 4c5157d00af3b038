/*
 * Subscribes on the MOD bus and supplies the elephant and dog sled with their attributes and spawn
 * rules. The .get() calls need ModEntities' registrations to be live when these events fire.
 */
package me.cysano.elephantmount.event;

import me.cysano.elephantmount.entity.ModEntities;
import me.cysano.elephantmount.entity.custom.DogSledEntity;
import me.cysano.elephantmount.entity.custom.ElephantEntity;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "elephantmount", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        // Each entity type needs an entry here, or it has no attribute set to spawn with.
        event.put(ModEntities.ELEPHANT.get(), ElephantEntity.setAttributes());
        event.put(ModEntities.DOG_SLED.get(), DogSledEntity.setAttributes());
    }

    @SubscribeEvent
    public static void entitySpawnRestriction(SpawnPlacementRegisterEvent event) {
        // REPLACE overrides any placement already registered for the elephant, using ON_GROUND,
        // the MOTION_BLOCKING_NO_LEAVES heightmap and Animal::m_218104_ as the check.
        event.register(ModEntities.ELEPHANT.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::m_218104_,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

}
