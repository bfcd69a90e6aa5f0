/*
 * Floor banner variant that acts as a full solid cube and survives anywhere. When placed on the
 * server, it spawns a marker armor stand one block above itself that is invisible, has no gravity
 * and is invulnerable, and is tagged with its color and the block position. Server commands then
 * set the stand's waypoint transmit range to 1024 and its waypoint color through getHexColor. On
 * removal, the stand is found again by that position tag and discarded, so the tag text built in
 * summonWaypoint and removeWaypoint must stay identical.
 */
package com.talletro.bannerstone;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BannerstoneBlock extends BannerBlock {
	/**
	 * The color is kept so newBlockEntity can seed each new block entity; the superclass receives
	 * it as well.
	 */
	private final DyeColor color;

	public BannerstoneBlock(DyeColor color, BlockBehaviour.Properties properties) {
		super(color, properties);
		this.color = color;
	}

	@Override
	public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
		// Always true, so the banner never breaks for lack of support, and BannerstoneBlockItem's
		// survival check on the floor state always passes.
		return true;
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos,
			CollisionContext context) {
		// A full cube replaces the thin banner outline for both selection and collision.
		return Shapes.block();
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos,
			CollisionContext context) {
		return Shapes.block();
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// The new entity starts with this block's color as its base color.
		return new BannerstoneBlockEntity(pos, state, this.color);
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState state, LivingEntity placer,
			ItemStack itemStack) {
		super.setPlacedBy(world, pos, state, placer, itemStack);

		// The stand and the commands are created only on the server side; a client-side call does
		// nothing beyond the superclass.
		if (!world.isClientSide()) {
			summonWaypoint(world, pos);
		}
	}

	@Override
	protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos,
			boolean moved) {
		// The lookup goes by the position tag, so it does not depend on the block still being
		// present.
		removeWaypoint(world, pos);

		super.affectNeighborsAfterRemoval(state, world, pos, moved);
	}

	private void summonWaypoint(Level world, BlockPos pos) {
		// For example, pos (10,64,-3) puts the stand at (10.5,65,-2.5), centered in the cell
		// above.
		BlockPos standPos = pos.above(); // bottom block of banner

		ArmorStand armorStand = new ArmorStand(EntityTypes.ARMOR_STAND, world);
		armorStand.setPos(standPos.getX() + 0.5, standPos.getY(), standPos.getZ() + 0.5);

		armorStand.setInvisible(true);
		armorStand.setNoGravity(true);
		armorStand.setInvulnerable(true);

		// Set the marker flag (0x10) in the client flags byte
		byte flags = armorStand.getEntityData().get(ArmorStand.DATA_CLIENT_FLAGS);
		armorStand.getEntityData().set(ArmorStand.DATA_CLIENT_FLAGS,
				(byte) (flags | 0x10));

		String colorName = this.getColor().getSerializedName();
		// For red at (10,64,-3), the tags are "red_waypoint", "red_waypoint_floor" and
		// "bannerstone_pos_10_64_-3".
		armorStand.addTag(colorName + "_waypoint");
		armorStand.addTag(colorName + "_waypoint_floor");
		armorStand.addTag("bannerstone_pos_" + pos.getX() + "_" + pos.getY() + "_" + pos.getZ());

		// The entity is added before the commands run, and the commands target it by its UUID.
		world.addFreshEntity(armorStand);

		MinecraftServer server = world.getServer();
		// With no server, both commands are skipped, and the stand keeps the default transmit
		// range and waypoint color.
		if (server != null) {
			String uuid = armorStand.getUUID().toString();
			String hexColor = getHexColor(colorName);

			String attrCommand = String.format(
					"attribute %s minecraft:waypoint_transmit_range base set %d", uuid, 1024);
			server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), attrCommand);

			String colorCommand = String.format("waypoint modify %s color %s", uuid, hexColor);
			server.getCommands().performPrefixedCommand(server.createCommandSourceStack(),
					colorCommand);
		}
	}

	private void removeWaypoint(Level world, BlockPos pos) {
		BlockPos standPos = pos.above(); // bottom block of banner
		String tag = "bannerstone_pos_" + pos.getX() + "_" + pos.getY() + "_" + pos.getZ();

		// The box is the stand's cell grown by 2 on every side, a 5×5×5 block region; a tagged
		// stand outside it is not found.
		AABB searchBox = new AABB(standPos).inflate(2.0);
		List<ArmorStand> waypoints = world.getEntitiesOfClass(ArmorStand.class, searchBox,
				entity -> entity.entityTags().contains(tag));

		// Every matching stand is discarded, including any duplicates that share the same position
		// tag.
		for (ArmorStand waypoint : waypoints) {
			waypoint.discard();
		}
	}

	/**
	 * Turns a serialized dye name into the color argument for the waypoint modify command. Most
	 * names give a "hex" value, gray and light_gray give the named colors "dark_gray" and "gray",
	 * and any other name falls back to "hex FFFFFF".
	 */
	public static String getHexColor(String colorName) {
		return switch (colorName) {
			case "white" -> "hex F9FFFE";
			case "orange" -> "hex F9801D";
			case "magenta" -> "hex C74EBD";
			case "light_blue" -> "hex 3AB3DA";
			case "yellow" -> "hex FED83D";
			case "lime" -> "hex 80C71F";
			case "pink" -> "hex F38BAA";
			case "gray" -> "dark_gray";
			case "light_gray" -> "gray";
			case "cyan" -> "hex 169C9C";
			case "purple" -> "hex 8932B8";
			case "blue" -> "hex 3C44AA";
			case "brown" -> "hex 835432";
			case "green" -> "hex 5E7C16";
			case "red" -> "hex B02E26";
			case "black" -> "hex 1D1D21";
			default -> "hex FFFFFF";
		};
	}
}
