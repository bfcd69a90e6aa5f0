// Stand-in for the game's PoseStack: a stack of offsets.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.world.phys.Vec3;

public class PoseStack {
	private final Deque<Vec3> poses = new ArrayDeque<>(List.of(Vec3.ZERO));

	public void pushPose() {
		poses.push(poses.peek());
	}

	public void popPose() {
		poses.pop();
	}

	public void translate(float x, float y, float z) {
		Vec3 last = poses.pop();
		poses.push(new Vec3(last.x() + x, last.y() + y, last.z() + z));
	}

	/**
	 * Gives the summed offset, whereas the game returns a matrix Pose.
	 */
	public Vec3 last() {
		return poses.peek();
	}
}
