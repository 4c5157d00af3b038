/*
 * Declares three entity types, the elephant, the dog sled and the greek fire entity, on one
 * deferred register that register attaches to the given bus. Each supplier runs only when Forge
 * fills the entity registry, building the type from its constructor reference, category and size.
 */
package me.cysano.elephantmount.entity;

import me.cysano.elephantmount.entity.custom.DogSledEntity;
import me.cysano.elephantmount.entity.custom.ElephantEntity;
import me.cysano.elephantmount.entity.item.GreekFireEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "elephantmount");

    /**
     * Creature category with sizes 1.5 and 1.75; the id string passed last is the namespaced form
     * elephantmount:elephant produced by ResourceLocation.toString.
     */
    public static final RegistryObject<EntityType<ElephantEntity>> ELEPHANT = ENTITY_TYPES.register("elephant",
            () -> EntityType.Builder.m_20704_(ElephantEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.5f, 1.75f)
                    .m_20712_(new ResourceLocation("elephantmount", "elephant").toString()));

    public static final RegistryObject<EntityType<DogSledEntity>> DOG_SLED = ENTITY_TYPES.register("dog_sled",
            () -> EntityType.Builder.m_20704_(DogSledEntity::new, MobCategory.CREATURE)
                    .m_20699_(2f, 1.0f)
                    .m_20712_(new ResourceLocation("elephantmount", "dog_sled").toString()));

    /**
     * Misc category, 0.25 by 0.25, with an update interval of 10 and a tracking range of 64;
     * unlike the other two types, its id string is passed without a namespace.
     */
    public static final RegistryObject<EntityType<GreekFireEntity>> GREEK_FIRE_ENTITY = ENTITY_TYPES.register("greek_fire_entity",
            () -> EntityType.Builder.<GreekFireEntity>m_20704_(GreekFireEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .setUpdateInterval(10)
                    .setTrackingRange(64)
                    .m_20712_("greek_fire_entity"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
