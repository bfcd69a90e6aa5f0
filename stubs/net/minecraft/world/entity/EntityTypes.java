// Stand-in for the game's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

public final class EntityTypes {
	public static final Identifier ARMOR_STAND = Identifier.fromNamespaceAndPath("minecraft", "armor_stand");
}
