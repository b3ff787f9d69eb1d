// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.entity;

import org.bukkit.NamespacedKey;

public enum EntityType {
	PLAYER(Player.class), ARMOR_STAND(ArmorStand.class), ENDER_DRAGON(EnderDragon.class), WITHER(Wither.class), PIG(Pig.class),
	SNOWBALL(Snowball.class), FALLING_BLOCK(FallingBlock.class), PRIMED_TNT(TNTPrimed.class), DROPPED_ITEM(Item.class),
	ENDER_CRYSTAL(EnderCrystal.class), LIGHTNING(LightningStrike.class), ENDERMAN(LivingEntity.class), ZOMBIE(LivingEntity.class),
	COW(LivingEntity.class), SHEEP(LivingEntity.class), CREEPER(LivingEntity.class), SKELETON(LivingEntity.class);

	private final Class<? extends Entity> clazz;

	EntityType(Class<? extends Entity> clazz) {
		this.clazz = clazz;
	}

	public Class<? extends Entity> getEntityClass() {
		return clazz;
	}

	/**
	 * Lower-cases the constant name, so PRIMED_TNT gives primed_tnt, whereas the server API
	 * returns tnt.
	 */
	public String getName() {
		return name().toLowerCase();
	}

	public NamespacedKey getKey() {
		return new NamespacedKey("minecraft", getName());
	}
}
