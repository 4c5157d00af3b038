/*
 * Drives ElephantEntity through a World, where the elephant field spawns on the player's own spot
 * at (0.5, 64, 0.5). The tests check taming, riders, roaring, stomping, fighting back, food,
 * sounds and rendering. Config lives in the shared static loader, so a test that loads its own
 * config loads the default back before it ends.
 */
package me.cysano.elephantmount;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.cysano.elephantmount.entity.ModEntities;
import me.cysano.elephantmount.entity.custom.ElephantEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;


class ElephantTest extends World {
    final ElephantEntity elephant = spawn(ModEntities.ELEPHANT.get(), 0.5, 0.5);

    @Test
    void taming() throws Exception {
        // At chance 1.0, one interaction with food tames the elephant and uses one of the two held
        // items.
        load("elephantTameChance = 1.0\n");
        hold(Items.f_42410_, 2);
        assertEquals(InteractionResult.SUCCESS, elephant.m_6071_(player, MAIN_HAND));
        assertTrue(elephant.m_30614_());
        assertSame(player, elephant.getOwner());
        assertEquals(1, player.m_21120_(MAIN_HAND).getCount());

        // At chance 0.0 the attempt fails, and with f_35937_ set no item is used. The level then
        // holds entity events 7 and 6 in that order, one for each attempt.
        load("elephantTameChance = 0.0\n");
        ElephantEntity wild = spawn(ModEntities.ELEPHANT.get(), 4, 4);
        player.m_150110_().f_35937_ = true;
        wild.m_6071_(player, MAIN_HAND);
        assertFalse(wild.m_30614_());
        assertEquals(1, player.m_21120_(MAIN_HAND).getCount());
        assertEquals(List.of((byte) 7, (byte) 6), level.entityEvents);
        load(null);
    }

    @Test
    void riding() {
        Boat boat = add(new Boat(level), 3, 3);
        assertFalse(boat.m_20329_(elephant));
        assertEquals(InteractionResult.CONSUME, elephant.m_6071_(player, MAIN_HAND));
        // Before any interaction the elephant refuses a boat. Once the player is on, four boats
        // fit and the next is refused, so it carries five riders.
        for (int i = 0; i < 4; i++) assertTrue(add(new Boat(level), 3, 3).m_20329_(elephant));
        assertFalse(boat.m_20329_(elephant));

        elephant.m_5853_(null);
        // The 90 set with m_146922_ reaches the elephant's m_146908_ unchanged, while the 40 set
        // with m_146926_ comes out halved as 20. Every rider ends at y 67, which is 3 above the
        // elephant.
        player.m_146922_(90);
        player.m_146926_(40);
        tick(1);
        assertEquals(90, elephant.m_146908_());
        assertEquals(20, elephant.m_146909_());
        for (var rider : elephant.m_20197_()) assertEquals(67, rider.m_20186_());

        ElephantEntity seen = ModEntities.ELEPHANT.get().m_20615_(new Level(true));
        LocalPlayer rider = new LocalPlayer(seen.m_9236_());
        rider.m_20329_(seen);
        seen.m_19956_(rider, Entity::m_6034_);
        assertEquals(3, rider.m_20186_());
    }

    @Test
    void roar() {
        ServerPlayer near = bystander(9, 0.5), far = bystander(-12, 0.5);
        // A crouching interaction roars: the bystander 8.5 blocks away gets both effects for 100
        // ticks and the one 12.5 away gets none. A second crouching interaction mounts the player
        // instead.
        player.crouching = true;
        assertEquals(InteractionResult.SUCCESS, elephant.m_6071_(player, MAIN_HAND));
        assertTrue(level.sounds.contains(SoundEvents.f_11894_));
        assertEquals(100, near.getEffect(MobEffects.f_19597_).duration());
        assertEquals(100, near.getEffect(MobEffects.f_19604_).duration());
        assertNull(far.getEffect(MobEffects.f_19597_));

        assertEquals(InteractionResult.CONSUME, elephant.m_6071_(player, MAIN_HAND));
        assertSame(elephant, player.m_20202_());
    }

    @Test
    void stomp() {
        ServerPlayer near = bystander(2.5, 0.5), far = bystander(5.5, 0.5);
        elephant.m_5853_(null);
        elephant.m_6071_(player, MAIN_HAND);
        // After 40 ticks, a press hits only near, which is 2 blocks away. It takes 2 damage and is
        // pushed 0.7 along x and 0.3 up, while far, 5 blocks away, and the rider keep 20.
        tick(40);
        pressStomp(elephant);

        assertEquals(18, near.getHealth());
        assertEquals(0.7, near.m_20184_().f_82479_, 1e-9);
        assertEquals(0.3, near.m_20184_().f_82480_, 1e-9);
        assertEquals(20, far.getHealth());
        assertEquals(20, player.getHealth());
        assertTrue(level.particles.contains(ParticleTypes.f_123796_));

        // A second press straight away does nothing, but one made 100 ticks later deals the next
        // 2.
        pressStomp(elephant);
        assertEquals(18, near.getHealth());
        tick(100);
        pressStomp(elephant);
        assertEquals(16, near.getHealth());
    }

    /**
     * Each press before the last is made in a state that must not stomp. These are: before
     * m_5853_(null), right after interacting with f_42410_ in hand, with the elephant raised to y
     * 70, and with the passenger as the client's player.
     */
    @Test
    void stompChecks() {
        ServerPlayer near = bystander(2.5, 0.5);
        LocalPlayer passenger = add(new LocalPlayer(level), 0.5, 0.5);
        elephant.m_6071_(player, MAIN_HAND);
        tick(40);
        pressStomp(elephant);
        elephant.m_5853_(null);
        hold(Items.f_42410_, 1);
        elephant.m_6071_(player, MAIN_HAND);
        pressStomp(elephant);
        tick(40);
        elephant.m_6034_(0.5, 70, 0.5);
        tick(1);
        pressStomp(elephant);
        elephant.m_6034_(0.5, 64, 0.5);
        tick(1);
        passenger.m_20329_(elephant);
        Minecraft.m_91087_().f_91074_ = passenger;
        pressStomp(elephant);
        assertEquals(20, near.getHealth());

        // Only with player back as the client's player does a press deal the 2 damage.
        Minecraft.m_91087_().f_91074_ = player;
        pressStomp(elephant);
        assertEquals(18, near.getHealth());
    }

    @Test
    void fightingBack() {
        // A hit from the player makes the player the target. The elephant's attack then takes 8 of
        // the player's 20 health and shows elephant_attack for one frame before idle returns.
        elephant.m_6469_(new DamageSource(player, player), 1);
        assertSame(player, elephant.getTarget());
        elephant.m_7327_(player);
        assertEquals(12, player.getHealth());
        assertEquals("elephant_attack x1.0", animate(elephant));
        assertEquals("elephant_idle x1.0", animate(elephant));

        ElephantEntity tame = spawn(ModEntities.ELEPHANT.get(), 4, 4);
        tame.m_30637_(player);
        // After m_30637_(player), the same hit sets no target.
        tame.m_6469_(new DamageSource(player, player), 1);
        assertNull(tame.getTarget());
    }

    @Test
    void food() {
        // f_42410_ and f_41900_ count as food and f_42579_ does not. Interacting while holding
        // f_41900_ or f_42450_ doesn't seat the player.
        assertTrue(elephant.m_6898_(new ItemStack(Items.f_42410_)));
        assertTrue(elephant.m_6898_(new ItemStack(Items.f_41900_)));
        assertFalse(elephant.m_6898_(new ItemStack(Items.f_42579_)));
        hold(Items.f_41900_, 1);
        elephant.m_6071_(player, MAIN_HAND);
        hold(Items.f_42450_, 1);
        elephant.m_6071_(player, MAIN_HAND);
        assertNull(player.m_20202_());
    }

    @Test
    void sounds() {
        Level client = new Level(true);
        ElephantEntity calling = ModEntities.ELEPHANT.get().m_20615_(client);
        client.m_7967_(calling);
        // On a client level, the idle call sounds once within 201 ticks and again 200 ticks later.
        for (int i = 0; i < 201; i++) client.tick();
        assertEquals(1, client.sounds.size());
        for (int i = 0; i < 200; i++) client.tick();
        assertEquals(2, client.sounds.size());
        assertTrue(client.sounds.stream().allMatch(sound -> sound.location().path().startsWith("elephant_idle")));

        // With f_20902_ set, the server elephant plays one elephant_step sound each tick.
        elephant.f_20902_ = 1;
        tick(3);
        assertEquals(3, level.sounds.size());
        assertTrue(level.sounds.stream().allMatch(sound -> sound.location().path().startsWith("elephant_step")));
    }

    @Test
    void rendering() {
        // Each pair is an x speed and the walk animation speed it must give: 0.05 gives 1.5, 0.2
        // gives 2.5 and 0.012 gives 0.5.
        double[][] speeds = {{0.05, 1.5}, {0.2, 2.5}, {0.012, 0.5}};
        for (double[] speed : speeds) {
            elephant.m_20256_(new Vec3(speed[0], 0, 0));
            assertEquals("elephant_walk x" + speed[1], animate(elephant));
        }
        assertEquals("textures/entity/elephant_wild.png", texture(elephant));
        elephant.m_5853_(null);
        assertEquals("textures/entity/elephant_tamed.png", texture(elephant));
        // Seat 0 is 44/16 = 2.75 above y 64, and seat 4 is 13/16 along x from the centre. A baby
        // is drawn at half scale.
        assertEquals(64 + 44 / 16.0, elephant.cachedPassengerSeats[0].y);
        assertEquals(0.5 + 13 / 16.0, elephant.cachedPassengerSeats[4].x);
        assertEquals(1f, render(elephant).scale().x);
        elephant.setBaby(true);
        assertEquals(0.5f, render(elephant).scale().x);
    }
}
