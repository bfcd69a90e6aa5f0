// Stand-in for the Fabric loader: reads fabric.mod.json from the classpath and runs its entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
	private static boolean started;

	/**
	 * Runs every mod's main entrypoints, then its client ones; only the first call in a JVM does.
	 */
	public static synchronized void start() throws Exception {
		if (started)
			return;
		started = true;
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
			}
		}
		for (Object entrypoint : create(mods, "main"))
			((ModInitializer) entrypoint).onInitialize();
		for (Object entrypoint : create(mods, "client"))
			((ClientModInitializer) entrypoint).onInitializeClient();
	}

	private static List<Object> create(List<JsonObject> mods, String kind) throws Exception {
		List<Object> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods)
			if (mod != null && mod.has(kind))
				for (JsonElement name : mod.getAsJsonArray(kind))
					entrypoints.add(Class.forName(name.getAsString()).getConstructor().newInstance());
		return entrypoints;
	}
}
