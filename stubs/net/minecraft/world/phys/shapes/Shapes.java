// Stand-in for the game's Shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
	private static final VoxelShape BLOCK = new VoxelShape();

	/**
	 * This shape holds no geometry, unlike the game's full cube.
	 */
	public static VoxelShape block() {
		return BLOCK;
	}
}
