/*
 * Checks the thrown Greek fire flask and the flaming oil block in a World. fly moves the player
 * away to (-5, 64, -5), adds the shared flask field and gives it a start point and motion. rolling
 * builds a RandomSource whose m_188501_ returns one fixed value, so an oil random tick takes a
 * chosen branch.
 */
package me.cysano.elephantmount;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import me.cysano.elephantmount.block.ModBlocks;
import me.cysano.elephantmount.entity.ModEntities;
import me.cysano.elephantmount.entity.item.*;
import me.cysano.elephantmount.event.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class GreekFireTest extends World {
    final GreekFireEntity flask = ModEntities.GREEK_FIRE_ENTITY.get().m_20615_(level);
    final Block oil = ModBlocks.FLAMING_OIL.get();

    static RandomSource rolling(float value) {
        return new RandomSource() {
            @Override
            public float m_188501_() {
                return value;
            }
        };
    }

    GreekFireEntity fly(double x, double y, double z, Vec3 motion) {
        player.m_6034_(-5, 64, -5);
        level.m_7967_(flask);
        flask.m_6034_(x, y, z);
        flask.m_20256_(motion);
        return flask;
    }

    @Test
    void throwing() {
        hold(ModItems.GREEK_FIRE.get(), 3);
        // One throw uses one of three items and sets a 50-tick cooldown. It adds the flask after
        // the player, at entity index 1, moving 1.5 along z.
        ModItems.GREEK_FIRE.get().m_7203_(level, player, MAIN_HAND);
        assertEquals(2, player.m_21120_(MAIN_HAND).getCount());
        assertEquals(50, player.m_36335_().remaining(ModItems.GREEK_FIRE.get()));
        GreekFireEntity thrown = (GreekFireEntity) level.entities().get(1);
        assertEquals(1.5, thrown.m_20184_().f_82481_, 1e-6);

        player.m_150110_().f_35937_ = true;
        ModItems.GREEK_FIRE.get().m_7203_(level, player, MAIN_HAND);
        assertEquals(2, player.m_21120_(MAIN_HAND).getCount());
    }

    @Test
    void bounceThenExplode() {
        set(new BlockPos(-2, 64, 0), Blocks.STONE);
        // This gap in the floor is why (0, 64, 3) is still air after the burst.
        level.m_7471_(new BlockPos(0, 63, 3), false);
        fly(0.5, 64.5, 0.5, new Vec3(0, -1, 0));
        tick(1);
        // Dropped from 64.5 at speed 1, the flask is at 64.45 after one tick, with no explosion
        // yet, and is gone ten ticks later.
        assertEquals(64.45, flask.m_20186_(), 1e-9);
        assertTrue(level.explosions.isEmpty());
        tick(10);
        assertFalse(flask.m_6084_());
        Level.Explosion explosion = level.explosions.get(0);
        // The burst is centred near 64 with power 1.25 and interaction NONE. It spreads oil to (3,
        // 64, 0), while the stone at (-2, 64, 0) stays.
        assertEquals(64, explosion.centre().f_82480_, 0.05);
        assertEquals(1.25f, explosion.power());
        assertEquals(Level.ExplosionInteraction.NONE, explosion.interaction());
        assertTrue(is(new BlockPos(3, 64, 0), oil));
        assertTrue(is(new BlockPos(-2, 64, 0), Blocks.STONE));
        assertTrue(is(new BlockPos(0, 64, 3), Blocks.AIR));
        assertTrue(level.sounds.contains(ModSounds.GREEK_FIRE.get()));
    }

    @Test
    void fizzlesInWater() {
        set(new BlockPos(0, 64, 0), Blocks.WATER);
        set(new BlockPos(0, 65, 0), Blocks.WATER);
        // Falling into two blocks of water, the flask is gone within 3 ticks, plays f_11937_ and
        // makes no explosion.
        fly(0.5, 67, 0.5, new Vec3(0, -0.5, 0));
        tick(3);
        assertFalse(flask.m_6084_());
        assertTrue(level.explosions.isEmpty());
        assertTrue(level.sounds.contains(SoundEvents.f_11937_));
    }

    @Test
    void boat() {
        Boat boat = add(new Boat(level), 0.5, 3.5);
        // Moving 1 per tick along z, the flask reaches the boat at z 3.5 within 5 ticks. The boat
        // is destroyed and the burst is centred on its z.
        fly(0.5, 64.5, 0.5, new Vec3(0, 0, 1));
        tick(5);
        assertFalse(boat.m_6084_());
        assertEquals(3.5, level.explosions.get(0).centre().f_82481_);
    }

    @Test
    void burnsALivingTarget() {
        ServerPlayer target = bystander(0.5, 3.5);
        fly(0.5, 64.5, 0.5, new Vec3(0, 0, 1));
        tick(20);
        // Moved into the flask's path, the target carries it: one tick later the flask sits at the
        // target's x, 1 above its feet.
        target.m_6034_(2.5, 64, 2.5);
        tick(1);
        assertEquals(65, flask.m_20186_());
        assertEquals(2.5, flask.m_20185_());
        // Over the next 45 ticks the flask deals three hits of 1.5, leaving 15.5, and sets the
        // target burning. It then expires without exploding.
        tick(45);
        assertEquals(20 - 3 * 1.5f, target.getHealth());
        assertTrue(target.getFireTicks() > 0);
        assertFalse(flask.m_6084_());
        assertTrue(level.explosions.isEmpty());

        GreekFireEntity second = fly(2.5, 64.5, 0.5, new Vec3(0, 0, 1));
        tick(3);
        // A flask stuck on a target that dies is gone two ticks later.
        target.m_6469_(new DamageSource(null, null), 100);
        tick(2);
        assertFalse(second.m_6084_());
    }

    @Test
    void flamingOil() {
        BlockPos pos = new BlockPos(2, 64, 0);
        set(pos, oil);
        ServerPlayer walker = bystander(2.5, 0.5), armoured = bystander(-3, -3);
        // One tick in the oil costs the walker 2.5 health and gives 100 ticks of fire and of
        // f_19613_.
        tick(1);
        assertEquals(17.5f, walker.getHealth());
        assertEquals(100, walker.getFireTicks());
        assertEquals(100, walker.getEffect(MobEffects.f_19613_).duration());

        armoured.setItem(EquipmentSlot.CHEST, new ItemStack(new Item(new Item.Properties())));
        armoured.m_20256_(new Vec3(1, 1, 1));
        // Each contact slows the armoured player's x motion, first from 1 to 0.4 and then from 0.4
        // to 0.06, and leaves y at 1.
        oil.m_7892_(oil.m_49966_(), level, pos, armoured);
        assertEquals(0.4, armoured.m_20184_().f_82479_, 1e-9);
        assertEquals(1, armoured.m_20184_().f_82480_);
        oil.m_7892_(oil.m_49966_(), level, pos, armoured);
        assertEquals(0.06, armoured.m_20184_().f_82479_, 1e-9);

        // After 120 random ticks rolling 0.99, the oil is still in place, the walker has lost 5
        // more health and the armoured player ends at 12.
        for (int i = 0; i < 120; i++) oil.m_213898_(oil.m_49966_(), level, pos, rolling(0.99f));
        assertEquals(17.5f - 5, walker.getHealth());
        assertEquals(20 - 5 - 3, armoured.getHealth());
    }

    @Test
    void oilRandomTicks() {
        BlockPos pos = new BlockPos(1, 64, 1);
        set(pos.m_7495_(), Blocks.f_50440_);
        BlockState state = oil.m_49966_();
        level.m_46597_(pos, state);
        set(pos.m_7494_(), Blocks.WATER);
        // With water above, a roll of 0.1 removes the oil and plays f_11937_, and leaves the
        // f_50440_ below.
        oil.m_213898_(state, level, pos, rolling(0.1f));
        assertTrue(is(pos, Blocks.AIR));
        assertTrue(is(pos.m_7495_(), Blocks.f_50440_));
        assertTrue(level.sounds.contains(SoundEvents.f_11937_));

        level.m_7471_(pos.m_7494_(), false);
        level.m_46597_(pos, state);
        // Without water, a roll of 0.99 keeps the oil and turns the block below into f_50546_. A
        // roll of 0.1 then turns the oil into f_50083_.
        oil.m_213898_(state, level, pos, rolling(0.99f));
        assertTrue(is(pos, oil));
        assertTrue(is(pos.m_7495_(), Blocks.f_50546_));
        oil.m_213898_(state, level, pos, rolling(0.1f));
        assertTrue(is(pos, Blocks.f_50083_));
    }

    @Test
    void rendering() {
        render(flask);
        // Drawing the flask renders the Greek fire item stack, and its texture path must exist
        // under the mod's assets.
        assertSame(ModItems.GREEK_FIRE.get(), loader.rendererContext.m_174025_().lastDrawn.m_41720_());
        assertNotNull(getClass().getResource("/assets/elephantmount/" + texture(flask)));
    }
}
