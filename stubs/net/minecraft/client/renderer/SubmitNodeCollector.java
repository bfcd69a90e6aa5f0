// Stand-in for the game's SubmitNodeCollector: keeps each flag drawn, where and in which colour.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.phys.Vec3;

public class SubmitNodeCollector {
	public final List<Flag> flags = new ArrayList<>();

	public record Flag(Vec3 offset, DyeColor color) {
	}
}
