/*
 * Banner block entity whose validity check, type and type holder all come from the mod's
 * registered type instead of the vanilla banner type, so it is accepted on the bannerstone blocks.
 * All three read the static field, which is null until Bannerstone.onInitialize has run.
 */
package com.talletro.bannerstone;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

// Banner block entity includes rendering logic so no extra work required here
public class BannerstoneBlockEntity extends BannerBlockEntity {

	/**
	 * This two-argument form is the factory given to the type builder, and it leaves the base
	 * color to the superclass.
	 */
	public BannerstoneBlockEntity(BlockPos pos, BlockState state) {
		super(pos, state);
	}

	public BannerstoneBlockEntity(BlockPos pos, BlockState state, DyeColor baseColor) {
		super(pos, state, baseColor);
	}

	@Override
	public boolean isValidBlockState(BlockState state) {
		// The registered type lists all 32 floor and wall blocks, so each of them passes this
		// check.
		return Bannerstone.BANNERSTONE_BLOCK_ENTITY.isValid(state);
	}

	@Override
	public BlockEntityType<?> getType() {
		return Bannerstone.BANNERSTONE_BLOCK_ENTITY;
	}

	@Override
	public Holder<BlockEntityType<?>> typeHolder() {
		return Bannerstone.BANNERSTONE_BLOCK_ENTITY.builtInRegistryHolder();
	}

}
