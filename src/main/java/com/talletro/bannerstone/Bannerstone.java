/*
 * For every dye color, registers a floor block and a wall block built from lodestone properties
 * with light level 15 and no occlusion, plus one item under the floor id that can place either
 * block. Both blocks are also stored in two static maps keyed by color. After the loop, one
 * block-entity type is built over every block in both maps and stored in a static field that the
 * block entity and the client renderer read, so onInitialize must run before either uses it.
 * Finally, the floor items are inserted after the lodestone in the functional blocks creative tab.
 */
package com.talletro.bannerstone;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Bannerstone implements ModInitializer {
	/**
	 * MOD_ID serves both as the namespace and as the path suffix, so red gives
	 * "bannerstone:red_bannerstone" and "bannerstone:red_wall_bannerstone".
	 */
	public static final String MOD_ID = "bannerstone";

	// Map color to floor and wall Bannerstone blocks
	public static final Map<DyeColor, Block> BANNERSTONES = new HashMap<>();
	/**
	 * Both maps are filled only inside onInitialize, with one entry per color; a get before then
	 * returns null.
	 */
	public static final Map<DyeColor, Block> WALL_BANNERSTONES = new HashMap<>();

	// Custom block entity type
	public static BlockEntityType<BannerstoneBlockEntity> BANNERSTONE_BLOCK_ENTITY;

	@Override
	public void onInitialize() {
		// The blocks are registered before the item in each pass because the item wraps both of
		// them.
		for (DyeColor color : DyeColor.values()) {
			// Register the floor and wall Bannerstone blocks
			Identifier floorId = Identifier.fromNamespaceAndPath(MOD_ID, color.getSerializedName() + "_"
					+ MOD_ID);
			Identifier wallId = Identifier.fromNamespaceAndPath(MOD_ID, color.getSerializedName() + "_wall_"
					+ MOD_ID);

			// The keys use the same ids as the registry calls below, and setId puts them into the
			// properties before each block is constructed.
			ResourceKey<Block> floorKey = ResourceKey.create(Registries.BLOCK, floorId);
			ResourceKey<Block> wallKey = ResourceKey.create(Registries.BLOCK, wallId);

			// Create floor and wall blocks with ResourceKey in ID
			Block floorBlock = new BannerstoneBlock(color,
					BlockBehaviour.Properties.ofFullCopy(Blocks.LODESTONE)
							.noOcclusion()
							.lightLevel(state -> 15)
							.setId(floorKey));

			// The wall block copies the same properties as the floor block but gets its own key,
			// so the two are separate registry entries.
			Block wallBlock = new WallBannerstoneBlock(color,
					BlockBehaviour.Properties.ofFullCopy(Blocks.LODESTONE)
							.noOcclusion()
							.lightLevel(state -> 15)
							.setId(wallKey));

			// Register blocks
			Registry.register(BuiltInRegistries.BLOCK, floorId, floorBlock);
			Registry.register(BuiltInRegistries.BLOCK, wallId, wallBlock);

			// These map entries are what the block-entity builder and the creative tab read later.
			BANNERSTONES.put(color, floorBlock);
			WALL_BANNERSTONES.put(color, wallBlock);

			// Create and register custom BlockItem with ResourceKey in its properties
			ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, floorId);
			// The item reuses floorId, and no separate wall item exists; BannerstoneBlockItem
			// chooses the floor or wall block at placement time.
			Registry.register(BuiltInRegistries.ITEM, floorId,
					new BannerstoneBlockItem(floorBlock, wallBlock, new Item.Properties().setId(itemKey)));
		}

		// Create the custom block entity type using Fabric's builder
		FabricBlockEntityTypeBuilder<BannerstoneBlockEntity> builder = FabricBlockEntityTypeBuilder.create(
				BannerstoneBlockEntity::new);
		// The type must list every block that can hold it, so both maps are added, giving 32
		// blocks for 16 colors.
		for (Block b : BANNERSTONES.values())
			builder.addBlock(b);
		for (Block b : WALL_BANNERSTONES.values())
			builder.addBlock(b);
		// This is the only assignment of the field, and BannerstoneBlockEntity and
		// BannerstoneClient both dereference it.
		BANNERSTONE_BLOCK_ENTITY = Registry.register(
				BuiltInRegistries.BLOCK_ENTITY_TYPE,
				Identifier.fromNamespaceAndPath(MOD_ID, "bannerstone_entity"),
				builder.build());

		// Loads items into correct item groups
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).register(content -> {
			// The explicit list sets the tab order, white through pink, instead of HashMap order,
			// and it names all sixteen colors.
			content.insertAfter(Items.LODESTONE,
					BANNERSTONES.get(DyeColor.WHITE).asItem(),
					BANNERSTONES.get(DyeColor.LIGHT_GRAY).asItem(),
					BANNERSTONES.get(DyeColor.GRAY).asItem(),
					BANNERSTONES.get(DyeColor.BLACK).asItem(),
					BANNERSTONES.get(DyeColor.BROWN).asItem(),
					BANNERSTONES.get(DyeColor.RED).asItem(),
					BANNERSTONES.get(DyeColor.ORANGE).asItem(),
					BANNERSTONES.get(DyeColor.YELLOW).asItem(),
					BANNERSTONES.get(DyeColor.LIME).asItem(),
					BANNERSTONES.get(DyeColor.GREEN).asItem(),
					BANNERSTONES.get(DyeColor.CYAN).asItem(),
					BANNERSTONES.get(DyeColor.LIGHT_BLUE).asItem(),
					BANNERSTONES.get(DyeColor.BLUE).asItem(),
					BANNERSTONES.get(DyeColor.PURPLE).asItem(),
					BANNERSTONES.get(DyeColor.MAGENTA).asItem(),
					BANNERSTONES.get(DyeColor.PINK).asItem());
		});
	}
}
