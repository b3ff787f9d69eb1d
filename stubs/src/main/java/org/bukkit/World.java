// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

public interface World {

	String getName();

	Environment getEnvironment();

	List<Entity> getEntities();

	Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);

	Block getBlockAt(int x, int y, int z);

	Item dropItem(Location location, ItemStack item);

	Entity spawnEntity(Location location, EntityType type);

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	FallingBlock spawnFallingBlock(Location location, BlockData data);

	FallingBlock spawnFallingBlock(Location location, Material material, byte data);

	LightningStrike strikeLightning(Location location);

	boolean createExplosion(Location location, float power);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location location, Effect effect, int data);

	<T> void playEffect(Location location, Effect effect, T data);

	void spawnParticle(Particle particle, Location location, int count);

	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);

	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

	enum Environment {
		NORMAL, NETHER, THE_END
	}
}
