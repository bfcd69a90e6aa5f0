// Stand-in for the game's Direction: north is -z, east is +x, up is +y.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	public int getStepX() {
		return this == EAST ? 1 : this == WEST ? -1 : 0;
	}

	public int getStepY() {
		return this == UP ? 1 : this == DOWN ? -1 : 0;
	}

	public int getStepZ() {
		return this == SOUTH ? 1 : this == NORTH ? -1 : 0;
	}

	public Axis getAxis() {
		return getStepX() != 0 ? Axis.X : getStepY() != 0 ? Axis.Y : Axis.Z;
	}

	// The constants stand in opposite pairs
	public Direction getOpposite() {
		return values()[ordinal() ^ 1];
	}

	public enum Axis {
		X, Y, Z;

		public boolean isHorizontal() {
			return this != Y;
		}
	}
}
