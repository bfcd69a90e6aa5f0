// Stand-in for the game's BannerItem, which also places its block as the game's block items do.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BannerItem extends Item {
	private final Block block;

	public BannerItem(Block block, Block wallBlock, Item.Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
		BY_BLOCK.put(wallBlock, this);
	}

	/**
	 * Asks only the floor block, whereas the game's item also tries the wall block.
	 */
	protected BlockState getPlacementState(BlockPlaceContext context) {
		return block.getStateForPlacement(context);
	}

	public void place(BlockPlaceContext context) {
		BlockState state = getPlacementState(context);
		context.getLevel().setBlock(context.getClickedPos(), state);
		state.getBlock().setPlacedBy(context.getLevel(), context.getClickedPos(), state, null, new ItemStack(this));
	}
}
