package com.talletro.bannerstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Jobs 1 to 3: the start through fabric.mod.json, the registries and the tab.
 */
class RegistrationTest {
	@BeforeAll
	static void start() throws Exception {
		Loader.start();
	}

	static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("bannerstone", path);
	}

	@Test
	void startRunsMainThenClientEntrypoint() {
		BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("bannerstone_entity"));
		assertNotNull(type);
		assertNotNull(BlockEntityRendererRegistry.get(type));
	}

	@Test
	void registersTwoBlocksAndAnItemPerColourUnderOneType() {
		BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("bannerstone_entity"));
		for (DyeColor color : DyeColor.values()) {
			Block floor = BuiltInRegistries.BLOCK.getValue(id(color.getSerializedName() + "_bannerstone"));
			Block wall = BuiltInRegistries.BLOCK.getValue(id(color.getSerializedName() + "_wall_bannerstone"));
			assertSame(color, assertInstanceOf(BannerstoneBlock.class, floor).getColor());
			assertSame(color, assertInstanceOf(WallBannerstoneBlock.class, wall).getColor());
			assertSame(BuiltInRegistries.ITEM.getValue(id(color.getSerializedName() + "_bannerstone")), floor.asItem());
			assertInstanceOf(BannerstoneBlockItem.class, floor.asItem());
			assertTrue(type.isValid(floor.defaultBlockState()));
			assertTrue(type.isValid(wall.defaultBlockState().setValue(WallBannerBlock.FACING, Direction.EAST)));
		}
		assertEquals(32, BuiltInRegistries.BLOCK.keySet().size());
		assertEquals(16, BuiltInRegistries.ITEM.keySet().size());
		assertFalse(type.isValid(Blocks.LODESTONE.defaultBlockState()));
	}

	@Test
	void tabHoldsTheItemsRightAfterLodestoneInTheCodesOrder() {
		Item next = new Item(new Item.Properties());
		List<Item> tab = new ArrayList<>(List.of(Items.LODESTONE, next));
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
				.invoke(new CreativeModeTabEvents.Output(tab));
		List<Item> expected = new ArrayList<>(List.of(Items.LODESTONE));
		for (String color : List.of("white", "light_gray", "gray", "black", "brown", "red", "orange", "yellow",
				"lime", "green", "cyan", "light_blue", "blue", "purple", "magenta", "pink"))
			expected.add(BuiltInRegistries.ITEM.getValue(id(color + "_bannerstone")));
		expected.add(next);
		assertEquals(expected, tab);
	}
}
