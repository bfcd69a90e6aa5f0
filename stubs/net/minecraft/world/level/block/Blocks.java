// Stand-in for the game's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
	public static final Block AIR = new Block(new BlockBehaviour.Properties());
	public static final Block LODESTONE = new Block(new BlockBehaviour.Properties());
}
