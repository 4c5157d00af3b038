/*
 * Drives DogSledEntity in a World: its riders and seats, the crouch toggle between stopped and
 * moving, steering, and rendering.
 */
package me.cysano.elephantmount;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import me.cysano.elephantmount.entity.ModEntities;
import me.cysano.elephantmount.entity.custom.DogSledEntity;

import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SledTest extends World {
    final DogSledEntity sled = spawn(ModEntities.DOG_SLED.get(), 0.5, 0.5);

    @Test
    void riding() {
        assertTrue(sled.m_30614_());
        sled.m_146922_(30);
        sled.m_6071_(player, MAIN_HAND);
        Boat second = add(new Boat(level), 3, 3);
        // The sled takes two riders, so a second boat fits and a third does not.
        assertTrue(second.m_20329_(sled));
        assertFalse(add(new Boat(level), 3, 3).m_20329_(sled));
        // After one tick, the player's m_146908_ matches the sled's 30. The player sits 1.2 above
        // the sled at its centre z, and the boat sits 0.8 behind along z.
        tick(1);
        assertEquals(30, player.m_146908_());
        assertEquals(65.2, player.m_20186_(), 1e-9);
        assertEquals(0.5, player.m_20189_());
        assertEquals(-0.3, second.m_20189_(), 1e-9);
    }

    @Test
    void stopAndGo() {
        player.crouching = true;
        // Each crouching interaction flips the stopped state and reports it. Holding f_42450_
        // without crouching doesn't seat the player.
        sled.m_6071_(player, MAIN_HAND);
        assertEquals("Sled is now Stopped", player.getLastMessage().toString());
        sled.m_6071_(player, MAIN_HAND);
        assertEquals("Sled is now Moving", player.getLastMessage().toString());
        player.crouching = false;
        hold(Items.f_42450_, 1);
        sled.m_6071_(player, MAIN_HAND);
        assertNull(player.m_20202_());
    }

    @Test
    void driving() {
        sled.m_5853_(null);
        sled.m_6071_(player, MAIN_HAND);
        // With f_20900_ and f_20902_ at 1, the sled moves 0.1 along x and 0.2 along z. Its
        // m_146908_ and m_146909_ become 90 and 20, from the player's 90 and 40.
        player.f_20900_ = 1;
        player.f_20902_ = 1;
        player.m_146922_(90);
        player.m_146926_(40);
        tick(1);
        assertEquals(0.1, sled.m_20184_().f_82479_, 1e-6);
        assertEquals(0.2, sled.m_20184_().f_82481_, 1e-6);
        assertEquals(90, sled.m_146908_());
        assertEquals(20, sled.m_146909_());
        assertEquals("sled_walk x1.0", animate(sled));

        player.crouching = true;
        sled.m_6071_(player, MAIN_HAND);
        // Once stopped, the sled has no horizontal motion a tick after a push, and it plays idle
        // even when motion is set again.
        sled.m_5997_(1, 0, 1);
        tick(1);
        assertEquals(0, sled.m_20184_().m_165925_());
        sled.m_20256_(new Vec3(1, 0, 1));
        assertEquals("sled_idle x1.0", animate(sled));
    }

    @Test
    void rendering() {
        assertEquals("sled_idle x1.0", animate(sled));
        assertEquals("textures/entity/dog_sled.png", texture(sled));
        // Seat 0 is 19/16 above y 64, and seat 1 is 13/16 behind the centre along z.
        assertEquals(64 + 19 / 16.0, sled.cachedPassengerSeats[0].y);
        assertEquals(0.5 - 13 / 16.0, sled.cachedPassengerSeats[1].z);
        sled.setBaby(true);
        assertEquals(0.5f, render(sled).scale().x);
    }
}
