// Stand-in for Fabric API's CreativeModeTabEvents.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
	private static final Map<Identifier, Event> EVENTS = new HashMap<>();

	public static Event modifyOutputEvent(Identifier tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event());
	}

	public static class Event {
		private final List<Consumer<Output>> listeners = new ArrayList<>();

		public void register(Consumer<Output> listener) {
			listeners.add(listener);
		}

		public void invoke(Output content) {
			listeners.forEach(listener -> listener.accept(content));
		}
	}

	public record Output(List<Item> items) {
		public void insertAfter(Item after, Item... items) {
			this.items.addAll(this.items.indexOf(after) + 1, List.of(items));
		}
	}
}
