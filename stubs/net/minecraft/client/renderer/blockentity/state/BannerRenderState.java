// Stand-in for the game's BannerRenderState.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.BannerBlock;

public class BannerRenderState {
	public BannerBlock.AttachmentType attachmentType;
	public DyeColor baseColor;
}
