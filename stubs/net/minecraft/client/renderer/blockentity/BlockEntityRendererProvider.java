// Stand-in for the game's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
	/**
	 * Returns BannerRenderer here, not the game's generic BlockEntityRenderer.
	 */
	BannerRenderer create(Context context);

	class Context {
	}
}
