// Stand-in for the game's BannerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BannerBlockEntity extends BlockEntity {
	private final DyeColor baseColor;

	public BannerBlockEntity(BlockPos pos, BlockState state) {
		this(pos, state, ((BannerBlock) state.getBlock()).getColor());
	}

	public BannerBlockEntity(BlockPos pos, BlockState state, DyeColor baseColor) {
		super(BlockEntityType.BANNER, pos, state);
		this.baseColor = baseColor;
	}

	public DyeColor getBaseColor() {
		return baseColor;
	}
}
