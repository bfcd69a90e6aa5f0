// Stand-in for the game's ServerLevel: has its server, and runs a replaced state's removal handling.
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

	@Override
	public void setBlock(BlockPos pos, BlockState state) {
		BlockState replaced = getBlockState(pos);
		super.setBlock(pos, state);
		replaced.affectNeighborsAfterRemoval(this, pos, false);
	}
}
