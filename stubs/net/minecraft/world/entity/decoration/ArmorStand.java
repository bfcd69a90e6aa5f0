// Stand-in for the game's ArmorStand.
package net.minecraft.world.entity.decoration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
	public static final String DATA_CLIENT_FLAGS = "client_flags";

	private final EntityData entityData = new EntityData();

	/**
	 * The type argument is ignored here.
	 */
	public ArmorStand(Identifier type, Level world) {
		super(world);
	}

	public EntityData getEntityData() {
		return entityData;
	}

	public static class EntityData {
		private final Map<String, Byte> values = new HashMap<>();

		public byte get(String key) {
			return values.getOrDefault(key, (byte) 0);
		}

		public void set(String key, byte value) {
			values.put(key, value);
		}
	}
}
