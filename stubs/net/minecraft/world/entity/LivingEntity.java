// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
	private final Level world;
	private final UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	private Vec3 position = Vec3.ZERO;
	private boolean invisible;
	private boolean noGravity;
	private boolean invulnerable;

	public LivingEntity(Level world) {
		this.world = world;
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public Vec3 position() {
		return position;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	/**
	 * No tag cap here, whereas the game's entity refuses tags beyond 1024.
	 */
	public boolean addTag(String tag) {
		return tags.add(tag);
	}

	public Set<String> entityTags() {
		return tags;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void discard() {
		world.removeEntity(this);
	}
}
