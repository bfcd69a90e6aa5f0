/*
 * On client start, binds the renderer to the mod's block-entity type, which the common initializer
 * must already have registered.
 */
package com.talletro.bannerstone;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

public class BannerstoneClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BlockEntityRendererRegistry.register(Bannerstone.BANNERSTONE_BLOCK_ENTITY,
				BannerstoneBlockEntityRenderer::new);
	}
}
