// Stand-in for Minecraft's Blocks: those this mod names, and the host's air, stone and water.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    /**
     * Air here has the default full-cube shape; the real air block's shape is empty.
     */
    public static final Block AIR = new Block(Properties.m_284310_().replaceable());
    public static final Block STONE = new Block(Properties.m_284310_());
    public static final Block WATER = new Block(Properties.m_284310_().fluid(Fluids.f_76193_));
    public static final Block f_50083_ = new Block(Properties.m_284310_().replaceable());
    public static final Block f_50440_ = new Block(Properties.m_284310_());
    public static final Block f_50546_ = new Block(Properties.m_284310_());
    public static final Block f_50050_ = new Block(Properties.m_284310_());
}
