// Stand-in for the Fabric loader: reads fabric.mod.json from the classpath and runs its entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
	private static boolean started;

	// Runs the main entrypoints, then the client ones; only the first call in a JVM does
	public static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		try (Reader reader = new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"),
				StandardCharsets.UTF_8)) {
			JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
			for (JsonElement name : entrypoints.getAsJsonArray("main"))
				((ModInitializer) create(name)).onInitialize();
			// Client entrypoints run here too; Fabric runs them only on a client.
			for (JsonElement name : entrypoints.getAsJsonArray("client"))
				((ClientModInitializer) create(name)).onInitializeClient();
		}
	}

	private static Object create(JsonElement name) throws Exception {
		return Class.forName(name.getAsString()).getConstructor().newInstance();
	}
}
