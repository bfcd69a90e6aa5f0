// Stand-in for the game's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public final class CreativeModeTabs {
	/**
	 * The game's constant is a ResourceKey, not an Identifier.
	 */
	public static final Identifier FUNCTIONAL_BLOCKS = Identifier
			.fromNamespaceAndPath("minecraft", "functional_blocks");
}
