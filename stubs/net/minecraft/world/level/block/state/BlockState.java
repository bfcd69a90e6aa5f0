// Stand-in for the game's BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Object> values;

	public BlockState(Block block, Map<Property<?>, Object> values) {
		this.block = block;
		this.values = values;
	}

	public Block getBlock() {
		return block;
	}

	/**
	 * Only Blocks.AIR counts; the game also counts cave and void air.
	 */
	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public boolean canBeReplaced() {
		return isAir();
	}

	public boolean canSurvive(LevelReader world, BlockPos pos) {
		return block.canSurvive(this, world, pos);
	}

	public void affectNeighborsAfterRemoval(ServerLevel world, BlockPos pos, boolean moved) {
		block.affectNeighborsAfterRemoval(this, world, pos, moved);
	}

	public <T> BlockState setValue(Property<T> property, T value) {
		Map<Property<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	/**
	 * Missing property gives null here; the game throws.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) {
		return (T) values.get(property);
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	public record Property<T>(String name) {
	}
}
