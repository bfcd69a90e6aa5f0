// Stand-in for the game's WallBannerBlock; here it shares the colour of BannerBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Extends BannerBlock here; the game's extends AbstractBannerBlock instead.
 */
public class WallBannerBlock extends BannerBlock {
	public static final BlockState.Property<Direction> FACING = new BlockState.Property<>("facing");

	public WallBannerBlock(DyeColor color, BlockBehaviour.Properties properties) {
		super(color, properties);
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
	}
}
