/*
 * Banner renderer whose render state carries the wall facing from extractRenderState to submit.
 * Submit shifts the pose before the vanilla draw and restores it afterwards, so the offset never
 * reaches later draws.
 */
package com.talletro.bannerstone;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BannerRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BannerRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.phys.Vec3;

// A banner block entity renderer that shifts the flag: up one block for floor banners,
// and one block along the facing direction for wall banners
public class BannerstoneBlockEntityRenderer extends BannerRenderer {

	public static class BannerstoneRenderState extends BannerRenderState {
		/**
		 * Facing is set only for wall banners; it stays null on fresh states, and submit ignores
		 * it for ground banners.
		 */
		public Direction facing;
	}

	public BannerstoneBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx);
	}

	@Override
	public BannerRenderState createRenderState() {
		// This must return the subclass; otherwise facing is never stored and wall flags are drawn
		// without a shift.
		return new BannerstoneRenderState();
	}

	@Override
	public void extractRenderState(BannerBlockEntity blockEntity,
			BannerRenderState reusedState, float partialTick, Vec3 cameraPosition,
			ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		// The superclass call runs first because it fills attachmentType, which the check below
		// reads.
		super.extractRenderState(blockEntity, reusedState, partialTick, cameraPosition,
				breakProgress);
		if (reusedState instanceof BannerstoneRenderState bannerstoneRenderState) {
			if (reusedState.attachmentType == BannerBlock.AttachmentType.WALL) {
				// Without a FACING property, the stored facing is left unchanged.
				if (blockEntity.getBlockState().hasProperty(WallBannerBlock.FACING)) {
					bannerstoneRenderState.facing = blockEntity.getBlockState().getValue(
							WallBannerBlock.FACING);
				}
			}
		}
	}

	@Override
	public void submit(BannerRenderState renderState, PoseStack matrixStack,
			SubmitNodeCollector nodeCollector,
			CameraRenderState cameraRenderState) {
		matrixStack.pushPose();

		if (renderState.attachmentType == BannerBlock.AttachmentType.GROUND) {
			// This moves the floor flag up one block, into the same cell as the floor block's
			// marker stand.
			matrixStack.translate(0.0f, 1.0f, 0.0f);
		} else {
			if (renderState instanceof BannerstoneRenderState bannerstoneRenderState) {
				if (bannerstoneRenderState.facing != null) {
					// The step values move the flag one block toward its facing; for example,
					// NORTH gives (0,0,-1), the cell where WallBannerstoneBlock puts its stand.
					matrixStack.translate(bannerstoneRenderState.facing.getStepX(),
							0.0f, bannerstoneRenderState.facing.getStepZ());
				}
			}
		}

		super.submit(renderState, matrixStack, nodeCollector, cameraRenderState);

		// This pop matches the push above, so the translation is undone.
		matrixStack.popPose();
	}
}
