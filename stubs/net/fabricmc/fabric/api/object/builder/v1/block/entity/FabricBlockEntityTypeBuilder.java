// Stand-in for Fabric API's FabricBlockEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class FabricBlockEntityTypeBuilder<T extends BlockEntity> {
	private final Set<Block> blocks = new HashSet<>();

	/**
	 * Ignores the factory, which Fabric's builder uses to create block entities.
	 */
	public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(
			BiFunction<BlockPos, BlockState, ? extends T> factory) {
		return new FabricBlockEntityTypeBuilder<>();
	}

	public void addBlock(Block block) {
		blocks.add(block);
	}

	public BlockEntityType<T> build() {
		return new BlockEntityType<>(Set.copyOf(blocks));
	}
}
