// Stand-in for the game's Level: blocks, block entities and entities in memory.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelReader {
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<LivingEntity> entities = new ArrayList<>();

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public MinecraftServer getServer() {
		return null;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Stores the state and block entity with no neighbour updates or flags, unlike the game's
	 * setBlock.
	 */
	public void setBlock(BlockPos pos, BlockState state) {
		states.put(pos, state);
		BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
		if (blockEntity == null)
			blockEntities.remove(pos);
		else
			blockEntities.put(pos, blockEntity);
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public boolean addFreshEntity(LivingEntity entity) {
		return entities.add(entity);
	}

	public void removeEntity(LivingEntity entity) {
		entities.remove(entity);
	}

	/**
	 * Tests only the position point, where the game intersects each entity's bounding box.
	 */
	public <T extends LivingEntity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> test) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> box.contains(entity.position())).filter(test).toList();
	}
}
