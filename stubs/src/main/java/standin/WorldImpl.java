// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.inventory.ItemStack;

/**
 * Blocks are kept in a map (air where nothing was set); entities move by their velocity each tick.
 * Sounds, particles, effects, lightning and explosions are printed and change nothing.
 */
public class WorldImpl implements World {

	private final StandinServer server;
	private final String name;
	private final Environment environment;
	private final Map<String, Material> blocks = new HashMap<>();
	private final List<EntityImpl> entities = new CopyOnWriteArrayList<>();

	WorldImpl(StandinServer server, String name, Environment environment) {
		this.server = server;
		this.name = name;
		this.environment = environment;
	}

	void tick() {
		for (EntityImpl entity : entities) {
			entity.tick();
		}
	}

	void add(EntityImpl entity) {
		entities.add(entity);
	}

	void remove(EntityImpl entity) {
		entities.remove(entity);
	}

	Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
	}

	void setType(int x, int y, int z, Material type) {
		if (type == Material.AIR) {
			blocks.remove(x + "," + y + "," + z);
		} else {
			blocks.put(x + "," + y + "," + z, type);
		}
	}

	void show(String what, Location location) {
		server.log(String.format(Locale.ROOT, "* %s at %s %.1f %.1f %.1f", what, name, location.getX(), location.getY(), location.getZ()));
	}

	public String getName() {
		return name;
	}

	public Environment getEnvironment() {
		return environment;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (EntityImpl entity : entities) {
			if (entity.isWithin(location, x, y, z)) nearby.add(entity);
		}
		return nearby;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new BlockImpl(this, x, y, z);
	}

	public Item dropItem(Location location, ItemStack item) {
		return (Item) spawnEntity(location, EntityType.DROPPED_ITEM, item.clone());
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawnEntity(location, type, null);
	}

	private EntityImpl spawnEntity(Location location, EntityType type, Object data) {
		EntityImpl entity = EntityImpl.create(server, type, new Location(this, location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()), data);
		entity.spawnIn();
		return entity;
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		for (EntityType type : EntityType.values()) {
			if (type.getEntityClass() == clazz) return clazz.cast(spawnEntity(location, type));
		}
		throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
	}

	public FallingBlock spawnFallingBlock(Location location, BlockData data) {
		return spawnFallingBlock(location, data.getMaterial(), (byte) 0);
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		// The data byte is ignored, so only the material reaches the falling block.
		return (FallingBlock) spawnEntity(location, EntityType.FALLING_BLOCK, material);
	}

	public LightningStrike strikeLightning(Location location) {
		show("lightning", location);
		// The strike is printed and an entity object returned, but it is never added to the world,
		// so getEntities and getNearbyEntities do not list it as they would in Bukkit.
		return (LightningStrike) EntityImpl.create(server, EntityType.LIGHTNING, location.clone(), null);
	}

	public boolean createExplosion(Location location, float power) {
		show("explosion of power " + power, location);
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound " + sound, location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		show("effect " + effect, location);
	}

	public <T> void playEffect(Location location, Effect effect, T data) {
		show("effect " + effect, location);
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		show("particle " + particle + " x" + count, location);
	}

	/**
	 * The offsets are ignored, so only the particle, place and count are printed; the overload
	 * below also drops its extra value.
	 */
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
		spawnParticle(particle, location, count);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		spawnParticle(particle, location, count);
	}
}
