// Stand-in for the game's MinecraftServer: keeps the commands it is given, in order, and runs none.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
	public final List<String> commands = new ArrayList<>();

	public Commands getCommands() {
		return (source, command) -> commands.add(command);
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack();
	}

	public interface Commands {
		void performPrefixedCommand(CommandSourceStack source, String command);
	}

	public static class CommandSourceStack {
	}
}
