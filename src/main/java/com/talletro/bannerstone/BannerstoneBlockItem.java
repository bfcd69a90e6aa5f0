package com.talletro.bannerstone;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Chooses floor placement when two blocks above are free, otherwise a wall variant facing a free
 * side.
 */
public class BannerstoneBlockItem extends BannerItem {
	private final Block floorBlock;
	private final Block wallBlock;

	public BannerstoneBlockItem(Block floorBlock, Block wallBlock, Item.Properties properties) {
		super(floorBlock, wallBlock, properties);
		this.floorBlock = floorBlock;
		this.wallBlock = wallBlock;
	}

	@Override
	protected BlockState getPlacementState(BlockPlaceContext context) {
		Level world = context.getLevel();
		BlockPos pos = context.getClickedPos();

		// First try floor placement
		BlockPos up1 = pos.above();
		BlockPos up2 = up1.above();
		BlockState up1State = world.getBlockState(up1);
		BlockState up2State = world.getBlockState(up2);

		// If space above is clear for floor placement
		if ((up1State.isAir() || up1State.canBeReplaced()) &&
				(up2State.isAir() || up2State.canBeReplaced())) {
			BlockState floorState = this.floorBlock.getStateForPlacement(context);
			if (floorState != null && floorState.canSurvive(world, pos)) {
				return floorState;
			}
		}

		// Try wall placement in priority order: back, sides, front
		Direction playerDirection = context.getHorizontalDirection();

		// Determine the two sides based on player's cardinal direction
		Direction right;
		Direction left;

		// Right and left are fixed compass pairs, not relative to the player, so which is tried
		// first depends only on the axis.
		if (playerDirection.getAxis() == Direction.Axis.X) {
			// Facing East or West: the sides are North and South
			right = Direction.NORTH;
			left = Direction.SOUTH;
		} else {
			// Facing North or South: the sides are East and West
			right = Direction.EAST;
			left = Direction.WEST;
		}

		// Back, sides, Front (priority order)
		Direction back = playerDirection.getOpposite();
		// Back is tried first, then the two sides, and the player's own direction last.
		Direction[] directionsToTry = {
				back, right, left, playerDirection
		};

		for (Direction direction : directionsToTry) {
			BlockPos wallPos = pos.relative(direction);
			BlockState wallAdjacent = world.getBlockState(wallPos);

			// Check if this side is clear
			if (wallAdjacent.isAir() || wallAdjacent.canBeReplaced()) {
				// The banner faces toward the clear side
				BlockState wallState = this.wallBlock.defaultBlockState()
						.setValue(WallBannerBlock.FACING, direction);
				// The wall block's canSurvive always returns true, so the first free side is
				// taken.
				if (wallState.canSurvive(world, pos)) {
					return wallState;
				}
			}
		}

		// If no valid placement, default to wall placement facing back toward the player
		return this.wallBlock.defaultBlockState().setValue(WallBannerBlock.FACING, back);
	}
}
