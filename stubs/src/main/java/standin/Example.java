// The example: loads the mod in the stand-in host, opens a level with a player on a floor, and spawns an elephant and a dog sled.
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
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    public static void main(String[] args) throws Exception {
        Loader.load(Path.of("run"));
        System.out.println("Blocks: " + ForgeRegistries.BLOCKS.getKeys());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.getKeys());
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());
        System.out.println("elephantTameChance = " + Config.elephantTameChance + " (run/config/elephantmount-common.toml)");

        ServerLevel level = new ServerLevel();
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) level.m_46597_(new BlockPos(x, 63, z), Blocks.STONE.m_49966_());
        }
        LocalPlayer player = new LocalPlayer(level);
        player.m_6034_(0, 64, 0);
        Minecraft.m_91087_().f_91074_ = player;
        level.m_7967_(player);

        List<LivingEntity> spawned = List.of(ModEntities.ELEPHANT.get().m_20615_(level), ModEntities.DOG_SLED.get().m_20615_(level));
        for (int i = 0; i < spawned.size(); i++) {
            spawned.get(i).m_6034_(3 * i - 2, 64, 3);
            level.m_7967_(spawned.get(i));
        }
        for (int tick = 0; tick < 5; tick++) level.tick();
        for (LivingEntity entity : spawned) {
            System.out.printf("Spawned %s at (%.1f, %.1f, %.1f), on ground %b, health %.1f%n", entity.m_6095_(),
                    entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_20096_(), entity.getHealth());
        }
    }
}
