// Stand-in for the game's BannerBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BannerBlock extends Block {
	private final DyeColor color;

	public BannerBlock(DyeColor color, BlockBehaviour.Properties properties) {
		super(properties);
		this.color = color;
	}

	public DyeColor getColor() {
		return color;
	}

	public enum AttachmentType {
		GROUND, WALL
	}
}
