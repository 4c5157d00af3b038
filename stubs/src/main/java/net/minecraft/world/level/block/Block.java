// Stand-in for Minecraft's Block: a kind of block, its default state and its item.
package net.minecraft.world.level.block;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);
    public Item item;

    public Block(Properties properties) { super(properties); }
    public BlockState m_49966_() { return defaultState; }

    @Override
    public Item m_5456_() { return item; }
}
