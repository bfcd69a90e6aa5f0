// Stand-in for the game's BlockEntityType: valid for the blocks it was built with.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	/**
	 * Lists no blocks here, so isValid is false, unlike the game's.
	 */
	public static final BlockEntityType<BannerBlockEntity> BANNER = new BlockEntityType<>(Set.of());

	private final Set<Block> blocks;

	public BlockEntityType(Set<Block> blocks) {
		this.blocks = blocks;
	}

	public boolean isValid(BlockState state) {
		return blocks.contains(state.getBlock());
	}

	public Holder<BlockEntityType<?>> builtInRegistryHolder() {
		return new Holder<>(this);
	}
}
