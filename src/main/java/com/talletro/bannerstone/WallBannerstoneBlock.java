/*
 * Wall banner variant with the same full-cube shape, always-true survival and color-seeded block
 * entity as the floor block. Its marker stand sits one block along FACING instead of above, and it
 * carries an extra wall tag and a facing-step tag. Removal reads FACING from the state it is given
 * to center the search.
 */
package com.talletro.bannerstone;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallBannerstoneBlock extends WallBannerBlock {
	/**
	 * The color seeds the block entity and is also passed to the superclass.
	 */
	private final DyeColor color;

	public WallBannerstoneBlock(DyeColor color, BlockBehaviour.Properties properties) {
		super(color, properties);
		this.color = color;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// Clicking a horizontal face uses that face as the facing. Clicking a top or bottom face
		// uses the opposite of the player's direction, so a player facing north gives SOUTH.
		Direction clicked = ctx.getClickedFace();
		Direction facing = clicked.getAxis().isHorizontal() ? clicked
				: ctx.getHorizontalDirection().getOpposite();

		return this.defaultBlockState().setValue(FACING, facing);
	}

	@Override
	public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
		// Always true, so in BannerstoneBlockItem the first clear side in its order always wins.
		return true;
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos,
			CollisionContext context) {
		// A full cube replaces the thin wall-banner outline.
		return Shapes.block();
	}

	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos,
			CollisionContext context) {
		return Shapes.block();
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BannerstoneBlockEntity(pos, state, this.color);
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState state, LivingEntity placer,
			ItemStack itemStack) {
		super.setPlacedBy(world, pos, state, placer, itemStack);

		// The stand and the commands are created only on the server side.
		if (!world.isClientSide()) {
			summonWaypoint(world, pos, state);
		}
	}

	@Override
	protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel world, BlockPos pos,
			boolean moved) {
		// This runs before the superclass call and uses the removed state's FACING to find the
		// stand's cell.
		removeWaypoint(world, pos, state);

		super.affectNeighborsAfterRemoval(state, world, pos, moved);
	}

	private void summonWaypoint(Level world, BlockPos pos, BlockState state) {
		Direction facing = state.getValue(FACING);
		// For example, FACING EAST at (10,64,-3) puts the stand at (11.5,64,-2.5).
		BlockPos standPos = pos.relative(facing);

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
		armorStand.addTag(colorName + "_waypoint");
		armorStand.addTag(colorName + "_waypoint_wall");
		// Horizontal facings always have a step Y of 0, so EAST gives "banner_pos_1_0_0".
		armorStand.addTag(String.format("banner_pos_%d_%d_%d", facing.getStepX(),
				facing.getStepY(), facing.getStepZ()));
		// This position tag is the one removeWaypoint matches.
		armorStand.addTag("bannerstone_pos_" + pos.getX() + "_" + pos.getY() + "_" + pos.getZ());

		// The entity is added before the commands, which target it by UUID.
		world.addFreshEntity(armorStand);

		MinecraftServer server = world.getServer();
		// With no server, the range and color commands are skipped.
		if (server != null) {
			String uuid = armorStand.getUUID().toString();
			// The color table is shared with the floor block, so both variants show the same
			// waypoint color.
			String hexColor = BannerstoneBlock.getHexColor(colorName);

			String attrCommand = String.format(
					"attribute %s minecraft:waypoint_transmit_range base set %d", uuid, 1024);
			server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), attrCommand);

			String colorCommand = String.format("waypoint modify %s color %s", uuid, hexColor);
			server.getCommands().performPrefixedCommand(server.createCommandSourceStack(),
					colorCommand);
		}
	}

	private void removeWaypoint(Level world, BlockPos pos, BlockState state) {
		Direction facing = state.getValue(FACING);
		// This is the same cell as in summonWaypoint, provided FACING has not changed since
		// placement.
		BlockPos standPos = pos.relative(facing);
		String tag = "bannerstone_pos_" + pos.getX() + "_" + pos.getY() + "_" + pos.getZ();

		// The search covers a 5×5×5 block region around the stand's cell; a stand outside it is
		// left in place.
		AABB searchBox = new AABB(standPos).inflate(2.0);
		List<ArmorStand> waypoints = world.getEntitiesOfClass(ArmorStand.class, searchBox,
				entity -> entity.entityTags().contains(tag));

		// Every stand carrying the position tag is discarded.
		for (ArmorStand waypoint : waypoints) {
			waypoint.discard();
		}
	}
}
