// Stand-in for the game's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockState state;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.state = state;
		if (!isValidBlockState(state))
			throw new IllegalStateException("Invalid block state at " + pos);
	}

	public BlockState getBlockState() {
		return state;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public boolean isValidBlockState(BlockState state) {
		return getType().isValid(state);
	}

	public Holder<BlockEntityType<?>> typeHolder() {
		return getType().builtInRegistryHolder();
	}
}
