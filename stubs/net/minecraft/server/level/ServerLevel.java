// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	/**
	 * Runs the replaced state's removal handling once the new state is set.
	 */
	@Override
	public void setBlock(BlockPos pos, BlockState state) {
		BlockState replaced = getBlockState(pos);
		super.setBlock(pos, state);
		replaced.affectNeighborsAfterRemoval(this, pos, false);
	}
}
