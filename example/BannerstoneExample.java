// The game's part, done by hand on the stand-in: starts the mod and shows each of its jobs once.
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.mojang.blaze3d.vertex.PoseStack;
import com.talletro.bannerstone.Bannerstone;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BannerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Runs the mod once and prints the creative tab's new entries. Then, for a red and a blue
 * bannerstone, it prints the placed block and its facing, the nearby armor stands, the commands
 * sent and the flag drawn. Last, it prints how many stands are left once both are broken.
 */
public class BannerstoneExample {
	public static void main(String[] args) throws Exception {
		// This must come first, because it fills the registries, the tab listener and the renderer
		// that every lookup below reads.
		Loader.start();
		// Lodestone is the anchor that the mod's items are inserted after, so subList(1, ...)
		// below prints only what was added.
		List<Item> tab = new ArrayList<>(List.of(Items.LODESTONE));
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
				.invoke(new CreativeModeTabEvents.Output(tab));
		System.out.print("Functional blocks tab: lodestone");
		for (Item item : tab.subList(1, tab.size()))
			System.out.print(", " + BuiltInRegistries.ITEM.getKey(item).path());

		MinecraftServer server = new MinecraftServer();
		ServerLevel world = new ServerLevel(server);
		// The lodestone above (4, 64, 0) blocks that spot's top, so the blue one goes on a wall
		// while the red one at x 0 stands on the floor.
		world.setBlock(new BlockPos(4, 65, 0), Blocks.LODESTONE.defaultBlockState());
		for (BlockPos pos : List.of(new BlockPos(0, 64, 0), new BlockPos(4, 64, 0))) {
			// Cleared each round so that only this placement's commands are printed.
			server.commands.clear();
			// An x of 0 gives red_bannerstone and an x of 4 gives blue_bannerstone.
			Item item = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("bannerstone",
					(pos.getX() == 0 ? "red" : "blue") + "_bannerstone"));
			((BannerItem) item).place(new BlockPlaceContext(world, pos, Direction.UP, Direction.NORTH));
			BlockState state = world.getBlockState(pos);
			System.out.println("\nPlaced " + BuiltInRegistries.BLOCK.getKey(state.getBlock()).path()
					+ (state.hasProperty(WallBannerBlock.FACING) ? " facing " + state.getValue(WallBannerBlock.FACING)
							: ""));
			for (ArmorStand stand : world.getEntitiesOfClass(ArmorStand.class, new AABB(pos).inflate(2),
					stand -> true))
				System.out.println("  waypoint stand at " + stand.position() + ", tags " + stand.entityTags());
			server.commands.forEach(command -> System.out.println("  command: " + command));
			SubmitNodeCollector collector = new SubmitNodeCollector();
			// A fresh collector each round makes flags.get(0) this block's own flag.
			BlockEntityRendererRegistry.get(Bannerstone.BANNERSTONE_BLOCK_ENTITY)
					.create(new BlockEntityRendererProvider.Context())
					.render((BannerBlockEntity) world.getBlockEntity(pos), new PoseStack(), collector);
			System.out.println("  drawn: " + collector.flags.get(0));
		}

		// Setting air on a ServerLevel runs the replaced state's removal handling, and the 9-block
		// box around x 0 below covers both spots.
		world.setBlock(new BlockPos(0, 64, 0), Blocks.AIR.defaultBlockState());
		world.setBlock(new BlockPos(4, 64, 0), Blocks.AIR.defaultBlockState());
		System.out.println("Both broken: " + world.getEntitiesOfClass(ArmorStand.class,
				new AABB(new BlockPos(0, 64, 0)).inflate(9), stand -> true).size() + " waypoint stands left");
	}
}
