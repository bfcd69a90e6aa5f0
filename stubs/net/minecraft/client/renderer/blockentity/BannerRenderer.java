// Stand-in for the game's BannerRenderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BannerRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.phys.Vec3;

public class BannerRenderer {
	public BannerRenderer(BlockEntityRendererProvider.Context ctx) {
	}

	public BannerRenderState createRenderState() {
		return new BannerRenderState();
	}

	public void extractRenderState(BannerBlockEntity blockEntity, BannerRenderState state, float partialTick,
			Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
		state.attachmentType = blockEntity.getBlockState().getBlock() instanceof WallBannerBlock
				? BannerBlock.AttachmentType.WALL : BannerBlock.AttachmentType.GROUND;
		state.baseColor = blockEntity.getBaseColor();
	}

	public void submit(BannerRenderState state, PoseStack poseStack, SubmitNodeCollector nodeCollector,
			CameraRenderState cameraRenderState) {
		// Records only the offset and base colour, whereas the game's renderer draws the banner
		// model.
		nodeCollector.flags.add(new SubmitNodeCollector.Flag(poseStack.last(), state.baseColor));
	}

	// The host's drawing of one block entity
	public void render(BannerBlockEntity blockEntity, PoseStack poseStack, SubmitNodeCollector nodeCollector) {
		BannerRenderState state = createRenderState();
		extractRenderState(blockEntity, state, 0, Vec3.ZERO, new ModelFeatureRenderer.CrumblingOverlay());
		submit(state, poseStack, nodeCollector, new CameraRenderState());
	}
}
