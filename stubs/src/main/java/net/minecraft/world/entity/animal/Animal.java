// Stand-in for Minecraft's Animal: its food and its spawn rule.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public abstract class Animal extends Mob {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /** Animals spawn on grass. */
    public static boolean m_218104_(EntityType<? extends Animal> type, Level level, BlockPos pos, RandomSource random) {
        // Checks for grass only, while Minecraft uses a block tag and also needs enough light.
        return level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_);
    }

    public boolean m_6898_(ItemStack stack) { return false; }
}
