// Stand-in for the game's BlockPlaceContext: where the block goes, the face clicked and the player's facing.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level getLevel, BlockPos getClickedPos, Direction getClickedFace,
		Direction getHorizontalDirection) {
}
