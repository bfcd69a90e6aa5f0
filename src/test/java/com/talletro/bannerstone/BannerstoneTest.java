/*
 * Tests each job of the bannerstone mod from outside. The mod is started once through the loader,
 * and each test reaches its blocks, items and block entity type only by id from the static
 * registries. The helpers build scenes by hand: place uses a colour's item on a clicked top face,
 * block puts a lodestone at a position to obstruct it, and stands finds tagged armor stands within
 * 9 blocks of POS. Registries, listeners and renderers are filled once for the whole class, so
 * tests only read them, and each test that places anything builds its own Level or ServerLevel.
 */
package com.talletro.bannerstone;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One test a job, started through fabric.mod.json and reached through the registries.
 */
class BannerstoneTest {
	/**
	 * POS and WALL sit four blocks apart on x, both inside the 9-block box that stands searches,
	 * so one query sees the stands of either.
	 */
	static final BlockPos POS = new BlockPos(0, 64, 0);
	static final BlockPos WALL = new BlockPos(4, 64, 0);

	/**
	 * Once per class is enough, because Loader ignores every call after its first in the JVM, so
	 * the registries are filled a single time.
	 */
	@BeforeAll
	static void start() throws Exception {
		Loader.start();
	}

	static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("bannerstone", path);
	}

	// Places the colour's item at pos, clicking a top face, and gives the placed facing if any
	static Direction place(Level world, DyeColor color, BlockPos pos, Direction looking) {
		// The item id is the colour's serialized name plus _bannerstone, so gray gives
		// bannerstone:gray_bannerstone; the same item yields the floor or the wall variant.
		Item item = BuiltInRegistries.ITEM.getValue(id(color.getSerializedName() + "_bannerstone"));
		((BannerItem) item).place(new BlockPlaceContext(world, pos, Direction.UP, looking));
		return world.getBlockState(pos).getValue(WallBannerBlock.FACING);
	}

	/**
	 * A lodestone here obstructs that side or the space above, which steers where place puts the
	 * bannerstone.
	 */
	static void block(Level world, BlockPos pos) {
		world.setBlock(pos, Blocks.LODESTONE.defaultBlockState());
	}

	static List<ArmorStand> stands(Level world, String tag) {
		// inflate(9) grows POS's one-block box by 9 each way, so x runs from -9 to 10 and covers
		// WALL and POS's neighbours; matching by tag picks one stand out of several.
		return world.getEntitiesOfClass(ArmorStand.class, new AABB(POS).inflate(9),
				stand -> stand.entityTags().contains(tag));
	}

	// A red floor bannerstone at POS, and a blue wall one facing east at WALL
	static void placeFloorAndEastWall(Level world) {
		place(world, DyeColor.RED, POS, Direction.NORTH);
		// With the space above WALL blocked, the blue one goes on a wall; looking west, it faces
		// east, since the placement test shows the side opposite the look is tried first.
		block(world, WALL.above());
		place(world, DyeColor.BLUE, WALL, Direction.WEST);
	}

	static void assertMarker(ArmorStand stand, Vec3 position) {
		// A waypoint stand must be invisible, gravity-free and invulnerable, and its client flags
		// must equal 0x10 exactly, so no other flag bit may be set.
		assertTrue(stand.isInvisible() && stand.isNoGravity() && stand.isInvulnerable());
		assertEquals(0x10, stand.getEntityData().get(ArmorStand.DATA_CLIENT_FLAGS));
		// Vec3 equality means the stand must sit at the exact coordinates, not merely near them.
		assertEquals(position, stand.position());
	}

	@Test
	void startRunsMainThenClientEntrypoint() {
		// The renderer provider is keyed by the very type object the main entrypoint registered,
		// so finding one by id needs both entrypoints to have run and to agree on that object.
		assertNotNull(BlockEntityRendererRegistry.get(
				BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("bannerstone_entity"))));
	}

	@Test
	void registersTwoBlocksAndAnItemPerColourUnderOneType() {
		BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("bannerstone_entity"));
		for (DyeColor color : DyeColor.values()) {
			String name = color.getSerializedName();
			Block floor = BuiltInRegistries.BLOCK.getValue(id(name + "_bannerstone"));
			Block wall = BuiltInRegistries.BLOCK.getValue(id(name + "_wall_bannerstone"));
			// assertInstanceOf returns the cast block, so its colour is checked on the same line,
			// and the floor block's asItem must be the item registered under the same name.
			assertSame(color, assertInstanceOf(BannerstoneBlock.class, floor).getColor());
			assertSame(color, assertInstanceOf(WallBannerstoneBlock.class, wall).getColor());
			assertSame(BuiltInRegistries.ITEM.getValue(id(name + "_bannerstone")), floor.asItem());
			assertTrue(type.isValid(floor.defaultBlockState()));
			// The wall state gets a FACING first; the shared type must accept states of all 32
			// blocks.
			assertTrue(type.isValid(wall.defaultBlockState().setValue(WallBannerBlock.FACING, Direction.EAST)));
		}
		// 16 colours times floor and wall gives 32 blocks, and one item each gives 16; because
		// whole registries are counted, any extra registration fails here.
		assertEquals(32, BuiltInRegistries.BLOCK.keySet().size());
		assertEquals(16, BuiltInRegistries.ITEM.keySet().size());
		assertFalse(type.isValid(Blocks.LODESTONE.defaultBlockState()));
	}

	@Test
	void tabHoldsTheItemsRightAfterLodestoneInTheCodesOrder() {
		// next is an unregistered item after lodestone; it proves the mod's items go directly
		// after lodestone rather than at the end, and that next stays behind them.
		Item next = new Item(new Item.Properties());
		List<Item> tab = new ArrayList<>(List.of(Items.LODESTONE, next));
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
				.invoke(new CreativeModeTabEvents.Output(tab));
		List<Item> expected = new ArrayList<>(List.of(Items.LODESTONE));
		// The expected order follows the code's listing, not DyeColor's declaration order, which
		// starts white, orange, magenta.
		for (String color : List.of("white", "light_gray", "gray", "black", "brown", "red", "orange", "yellow",
				"lime", "green", "cyan", "light_blue", "blue", "purple", "magenta", "pink"))
			expected.add(BuiltInRegistries.ITEM.getValue(id(color + "_bannerstone")));
		expected.add(next);
		assertEquals(expected, tab);
	}

	@Test
	void placesOnTheFloorElseFacingTheFirstFreeSide() {
		// Traces the choice step by step in one world, with each lodestone staying put. Open air
		// above gives the floor block. With above blocked and looking north, the facing is south,
		// opposite the look. Once south is blocked, it is east. With west also blocked and looking
		// east, it is north. With every side blocked, it is south again.
		Level world = new Level(true);
		place(world, DyeColor.RED, POS, Direction.NORTH);
		assertInstanceOf(BannerstoneBlock.class, world.getBlockState(POS).getBlock());
		block(world, POS.above());
		assertEquals(Direction.SOUTH, place(world, DyeColor.RED, POS, Direction.NORTH));
		block(world, POS.relative(Direction.SOUTH));
		assertEquals(Direction.EAST, place(world, DyeColor.RED, POS, Direction.NORTH));
		block(world, POS.relative(Direction.WEST));
		assertEquals(Direction.NORTH, place(world, DyeColor.RED, POS, Direction.EAST));
		block(world, POS.relative(Direction.NORTH));
		block(world, POS.relative(Direction.EAST));
		assertEquals(Direction.SOUTH, place(world, DyeColor.RED, POS, Direction.NORTH));

		// Asked directly, the wall block takes a clicked side face as its facing, east here even
		// though east is blocked; for a top-face click it falls back to the side opposite the
		// look.
		Block wall = BuiltInRegistries.BLOCK.getValue(id("red_wall_bannerstone"));
		assertEquals(Direction.EAST, wall.getStateForPlacement(
				new BlockPlaceContext(world, POS, Direction.EAST, Direction.NORTH)).getValue(WallBannerBlock.FACING));
		assertEquals(Direction.SOUTH, wall.getStateForPlacement(
				new BlockPlaceContext(world, POS, Direction.UP, Direction.NORTH)).getValue(WallBannerBlock.FACING));
	}

	@Test
	void placingSummonsAMarkerWaypointAndSendsItsCommands() {
		MinecraftServer server = new MinecraftServer();
		ServerLevel world = new ServerLevel(server);
		// A gray floor one at (0, 64, 0) expects its stand at (0.5, 65, 0.5), the centre of the
		// block above. The stand is tagged with colour, kind and position, and two commands name
		// it by UUID: a transmit range of 1024 and the colour dark_gray.
		place(world, DyeColor.GRAY, POS, Direction.NORTH);
		ArmorStand stand = stands(world, "gray_waypoint_floor").get(0);
		assertMarker(stand, new Vec3(0.5, 65, 0.5));
		assertEquals(Set.of("gray_waypoint", "gray_waypoint_floor", "bannerstone_pos_0_64_0"), stand.entityTags());
		assertEquals(List.of("attribute " + stand.getUUID() + " minecraft:waypoint_transmit_range base set 1024",
				"waypoint modify " + stand.getUUID() + " color dark_gray"), server.commands);

		block(world, WALL.above());
		place(world, DyeColor.GRAY, WALL, Direction.WEST);
		stand = stands(world, "gray_waypoint_wall").get(0);
		// The wall one at (4, 64, 0) faces east, so its stand sits one block further along x at
		// 5.5 and keeps y 64; the banner_pos_1_0_0 tag matches east's step. Index 3 is its second
		// command, after the floor's two.
		assertMarker(stand, new Vec3(5.5, 64, 0.5));
		assertEquals(Set.of("gray_waypoint", "gray_waypoint_wall", "banner_pos_1_0_0", "bannerstone_pos_4_64_0"),
				stand.entityTags());
		assertEquals("waypoint modify " + stand.getUUID() + " color dark_gray", server.commands.get(3));

		Level client = new Level(true);
		placeFloorAndEastWall(client);
		// A Level built with true gets no stand at all, while one built with false gets its stand
		// even with no server to send commands to.
		assertTrue(stands(client, "bannerstone_pos_0_64_0").isEmpty());
		Level serverless = new Level(false);
		placeFloorAndEastWall(serverless);
		assertEquals(1, stands(serverless, "bannerstone_pos_4_64_0").size());
	}

	@Test
	void breakingDiscardsOnlyItsOwnStand() {
		ServerLevel world = new ServerLevel(new MinecraftServer());
		placeFloorAndEastWall(world);
		// The green one at (1, 64, 0) lies between the two that get broken, so it must survive
		// both removals.
		place(world, DyeColor.GREEN, POS.relative(Direction.EAST), Direction.NORTH);
		// On a ServerLevel, setting air runs the replaced state's removal handling, which is what
		// discards the stands.
		world.setBlock(POS, Blocks.AIR.defaultBlockState());
		world.setBlock(WALL, Blocks.AIR.defaultBlockState());
		assertTrue(stands(world, "red_waypoint").isEmpty());
		assertTrue(stands(world, "blue_waypoint").isEmpty());
		assertEquals(1, stands(world, "green_waypoint").size());
	}

	@Test
	void placedBannerstonesHoldTheSharedBlockEntityInTheirColour() {
		// Block entities exist on a Level built with true as well; one shared type serves floor
		// and wall, with the colour coming from the block.
		Level world = new Level(true);
		placeFloorAndEastWall(world);
		for (BlockPos pos : List.of(POS, WALL)) {
			BannerstoneBlockEntity blockEntity = assertInstanceOf(BannerstoneBlockEntity.class,
					world.getBlockEntity(pos));
			assertSame(Bannerstone.BANNERSTONE_BLOCK_ENTITY, blockEntity.getType());
			assertSame(pos == POS ? DyeColor.RED : DyeColor.BLUE, blockEntity.getBaseColor());
		}
	}

	@Test
	void rendererDrawsTheFloorFlagAboveAndTheWallFlagAlongItsFacing() {
		Level world = new Level(true);
		placeFloorAndEastWall(world);
		PoseStack poseStack = new PoseStack();
		SubmitNodeCollector collector = new SubmitNodeCollector();
		// Both renders share one PoseStack. The expected offsets are (0, 1, 0) for the floor flag
		// and (1, 0, 0) for the east-facing wall flag, and the stack must end back at zero. So
		// each render must undo its own translation, or the second flag would be shifted.
		for (BlockPos pos : List.of(POS, WALL))
			BlockEntityRendererRegistry.get(Bannerstone.BANNERSTONE_BLOCK_ENTITY)
					.create(new BlockEntityRendererProvider.Context())
					.render((BannerBlockEntity) world.getBlockEntity(pos), poseStack, collector);
		assertEquals(List.of(new SubmitNodeCollector.Flag(new Vec3(0, 1, 0), DyeColor.RED),
				new SubmitNodeCollector.Flag(new Vec3(1, 0, 0), DyeColor.BLUE)), collector.flags);
		assertEquals(Vec3.ZERO, poseStack.last());
	}

	@Test
	void everyBlockHasABlockstateAndEveryItemAModelAndAName() throws Exception {
		// Every registered block needs a blockstate file and every item a model file naming
		// block/lodestone, and each item path needs a block.bannerstone name key; wall blocks have
		// no item, so no name of theirs is checked.
		String names = read("lang/en_us.json");
		for (Identifier block : BuiltInRegistries.BLOCK.keySet())
			assertTrue(read("blockstates/" + block.path() + ".json").contains("\"block/lodestone\""));
		for (Identifier item : BuiltInRegistries.ITEM.keySet()) {
			assertTrue(read("items/" + item.path() + ".json").contains("\"block/lodestone\""));
			assertTrue(names.contains("\"block.bannerstone." + item.path() + "\""));
		}
	}

	static String read(String path) throws Exception {
		// A missing file makes getResourceAsStream return null, so the test fails with a
		// NullPointerException rather than an assertion.
		return new String(BannerstoneTest.class.getResourceAsStream("/assets/bannerstone/" + path).readAllBytes(),
				StandardCharsets.UTF_8);
	}
}
