package me.cysano.elephantmount;

import java.nio.file.*;

import com.mojang.blaze3d.vertex.PoseStack;

import me.cysano.elephantmount.entity.client.ClientKeybinds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;

import standin.Loader;

/**
 * The mod loaded by the stand-in loader, and a server level with a stone floor at y 63 and the
 * client's player standing on it.
 */
class World {
    static Loader loader;

    static Loader load(String config) throws Exception {
        Path game = Files.createTempDirectory("game");
        if (config != null) {
            Files.createDirectories(game.resolve("config"));
            Files.writeString(game.resolve("config/elephantmount-common.toml"), config);
        }
        return loader = Loader.load(game);
    }

    final ServerLevel level = new ServerLevel();
    final LocalPlayer player = new LocalPlayer(level);

    World() {
        try {
            if (loader == null) load(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) set(new BlockPos(x, 63, z), Blocks.STONE);
        }
        add(player, 0.5, 0.5);
        Minecraft.m_91087_().f_91074_ = player;
    }

    void set(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
    }

    boolean is(BlockPos pos, Block block) {
        return level.m_8055_(pos).m_60713_(block);
    }

    <T extends Entity> T add(T entity, double x, double z) {
        entity.m_6034_(x, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        return add(type.m_20615_(level), x, z);
    }

    ServerPlayer bystander(double x, double z) {
        return add(new ServerPlayer(level), x, z);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    void hold(Item item, int count) {
        player.setItem(EquipmentSlot.MAINHAND, new ItemStack(item, count));
    }

    /** Draws one frame of the entity with the renderer the mod registered, and gives its pose. */
    static <T extends Entity> PoseStack render(T entity) {
        PoseStack pose = new PoseStack();
        loader.renderer((EntityType<T>) entity.m_6095_()).m_7392_(entity, 0, 0, pose, null, 0);
        return pose;
    }

    /** Draws a frame, and gives the animation of the entity's controller with its speed. */
    static String animate(GeoEntity entity) {
        render((Entity) entity);
        AnimationController<?> controller = entity.getAnimatableInstanceCache().getManager().controllers.get("controller");
        return controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName() + " x" + controller.getAnimationSpeed();
    }

    static String texture(Entity entity) {
        return loader.renderer((EntityType<Entity>) entity.m_6095_()).m_5478_(entity).path();
    }

    /** The client's player presses the stomp key, a client tick passes, and a frame is drawn. */
    static void pressStomp(Entity elephant) {
        ClientKeybinds.STOMP_KEY.press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        render(elephant);
    }
}
