/*
 * Registers the mod's sound events in a DeferredRegister under the "elephantmount" namespace. Each
 * entry's registry name matches the path of the ResourceLocation built in its supplier, so the key
 * and the event's location line up. Variants are separate events numbered _2 to _5 next to the
 * base name. The entries are suppliers, so the RegistryObject fields resolve only after SOUNDS has
 * been registered. GreekFireEntity.causeExplosion plays GREEK_FIRE.
 */
package me.cysano.elephantmount.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "elephantmount");

    /**
     * Idle sounds come as five separate registrations; adding a sixth means a new field with
     * matching name and path.
     */
    public static final RegistryObject<SoundEvent> ELEPHANT_IDLE = SOUNDS.register("elephant_idle",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_idle")));
    public static final RegistryObject<SoundEvent> ELEPHANT_IDLE_2 = SOUNDS.register("elephant_idle_2",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_idle_2")));
    public static final RegistryObject<SoundEvent> ELEPHANT_IDLE_3 = SOUNDS.register("elephant_idle_3",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_idle_3")));
    public static final RegistryObject<SoundEvent> ELEPHANT_IDLE_4 = SOUNDS.register("elephant_idle_4",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_idle_4")));
    public static final RegistryObject<SoundEvent> ELEPHANT_IDLE_5 = SOUNDS.register("elephant_idle_5",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_idle_5")));

    /**
     * Single stomp sound with no numbered variants.
     */
    public static final RegistryObject<SoundEvent> ELEPHANT_STOMP = SOUNDS.register("elephant_stomp",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_stomp")));

    /**
     * Step sounds follow the same five-entry numbering pattern as the idle sounds.
     */
    public static final RegistryObject<SoundEvent> ELEPHANT_STEP = SOUNDS.register("elephant_step",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_step")));
    public static final RegistryObject<SoundEvent> ELEPHANT_STEP_2 = SOUNDS.register("elephant_step_2",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_step_2")));
    public static final RegistryObject<SoundEvent> ELEPHANT_STEP_3 = SOUNDS.register("elephant_step_3",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_step_3")));
    public static final RegistryObject<SoundEvent> ELEPHANT_STEP_4 = SOUNDS.register("elephant_step_4",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_step_4")));
    public static final RegistryObject<SoundEvent> ELEPHANT_STEP_5 = SOUNDS.register("elephant_step_5",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "elephant_step_5")));

    /**
     * Played once at the centre of each Greek fire explosion, at volume 1.5F and pitch 0.8F.
     */
    public static final RegistryObject<SoundEvent> GREEK_FIRE = SOUNDS.register("greek_fire",
            () -> SoundEvent.m_262824_(new ResourceLocation("elephantmount", "greek_fire")));
}
