// The example: loads the mod, then spawns an elephant and a dog sled beside a player.
package standin;

import java.nio.file.Path;
import java.util.List;

import me.cysano.elephantmount.Config;
import me.cysano.elephantmount.entity.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.*;

public class Example {
    public static void main(String[] args) throws Exception {
        Loader.load(Path.of("run"));
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS)) {
            System.out.println("Registered: " + registry.getKeys());
        }
        System.out.println("elephantTameChance = " + Config.elephantTameChance);

        // Minecraft's own ServerLevel cannot be built without arguments; it needs a running server
        // and more.
        ServerLevel level = new ServerLevel();
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_());
        }
        // Minecraft's own LocalPlayer takes a ClientLevel and a connection, not a ServerLevel.
        LocalPlayer player = new LocalPlayer(level);
        player.m_6034_(0, 64, 0);
        Minecraft.m_91087_().f_91074_ = player;
        level.m_7967_(player);
        LivingEntity[] spawned = {ModEntities.ELEPHANT.get().m_20615_(level), ModEntities.DOG_SLED.get().m_20615_(level)};
        for (int i = 0; i < spawned.length; i++) {
            spawned[i].m_6034_(3 * i - 2, 64, 3);
            level.m_7967_(spawned[i]);
        }
        for (int tick = 0; tick < 5; tick++) level.tick();
        for (LivingEntity entity : spawned) {
            System.out.printf("Spawned %s at (%.1f, %.1f, %.1f), health %.1f%n", entity.m_6095_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.getHealth());
        }
    }
}
