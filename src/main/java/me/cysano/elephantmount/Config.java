/*
 * Defines a Forge config spec with one ranged value, the apple tame chance (0.0 to 1.0, default
 * 0.5), and copies it into a static field each time a config event arrives on the mod bus.
 */
package me.cysano.elephantmount;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "elephantmount", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.DoubleValue ELEPHANT_TAME_CHANCE = BUILDER
            .comment("Chance (0.0-1.0) that an apple will tame a wild elephant.")
            .defineInRange("elephantTameChance", 0.5, 0.0, 1.0);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Stays 0.0, the Java default for a static double, until onLoad first runs.
     */
    public static double elephantTameChance;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        elephantTameChance = ELEPHANT_TAME_CHANCE.get();
    }
}
