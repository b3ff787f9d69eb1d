// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * What every entity has: id, location, velocity (added to the location each tick), name and
 * flags. create() gives the class that matches an entity type.
 */
public class EntityImpl implements Entity {

	protected final StandinServer server;
	private final EntityType type;
	private final int id;
	private final UUID uuid = UUID.randomUUID();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private String customName;
	private boolean dead;
	private boolean glowing;
	protected boolean invulnerable;

	protected EntityImpl(StandinServer server, EntityType type, Location location) {
		this.server = server;
		this.type = type;
		this.location = location;
		this.id = server.nextEntityId();
	}

	static EntityImpl create(StandinServer server, EntityType type, Location location, Object data) {
		switch (type) {
			case ARMOR_STAND:
				return new ArmorStandImpl(server, location);
			case ENDER_DRAGON:
				return new LivingEntityImpl.DragonImpl(server, location);
			case WITHER:
				return new LivingEntityImpl.WitherImpl(server, location);
			case PIG:
				return new LivingEntityImpl.PigImpl(server, location);
			case SNOWBALL:
				return new SnowballImpl(server, location);
			case ENDER_CRYSTAL:
				return new CrystalImpl(server, location);
			case LIGHTNING:
				return new LightningImpl(server, location);
			case FALLING_BLOCK:
				return new FallingBlockImpl(server, location, (Material) data);
			case PRIMED_TNT:
				return new TNTImpl(server, location);
			case DROPPED_ITEM:
				return new ItemImpl(server, location, (ItemStack) data);
			case PLAYER:
				throw new IllegalArgumentException("Players join, they are not spawned");
			default:
				// Any other type, living or not, becomes a plain living entity here; a server
				// creates the entity class of that type.
				return new LivingEntityImpl(server, type, location);
		}
	}

	void spawnIn() {
		((WorldImpl) location.getWorld()).add(this);
	}

	void despawn() {
		((WorldImpl) location.getWorld()).remove(this);
	}

	void tick() {
		// Moves by the full velocity each tick with no gravity, drag or collision, which a server
		// applies.
		location.add(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	boolean isWithin(Location center, double x, double y, double z) {
		return location.getWorld() == center.getWorld() && Math.abs(location.getX() - center.getX()) <= x
				&& Math.abs(location.getY() - center.getY()) <= y && Math.abs(location.getZ() - center.getZ()) <= z;
	}

	/**
	 * One line for the console: id, type, name and where it is.
	 */
	String describe() {
		return String.format(Locale.ROOT, "#%d %s%s %s %.1f %.1f %.1f", id, type, customName == null ? "" : " \"" + ChatColor.stripColor(customName) + "\"",
				location.getWorld().getName(), location.getX(), location.getY(), location.getZ());
	}

	public int getEntityId() {
		return id;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location destination) {
		boolean spawned = !dead && ((WorldImpl) location.getWorld()).getEntities().contains(this);
		if (spawned) despawn();
		location = destination.clone();
		if (spawned) spawnIn();
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>(location.getWorld().getNearbyEntities(location, x, y, z));
		nearby.remove(this);
		return nearby;
	}

	public void remove() {
		dead = true;
		despawn();
	}

	public boolean isDead() {
		return dead;
	}

	/**
	 * Alive and in its world: false once removed, dead or gone with a player who left.
	 */
	public boolean isValid() {
		return !dead && location.getWorld().getEntities().contains(this);
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		this.customName = name;
	}

	/**
	 * setCustomNameVisible, setGravity, setSilent and setTicksLived keep nothing here; on a server
	 * each changes the entity.
	 */
	public void setCustomNameVisible(boolean flag) {
	}

	public void setGravity(boolean gravity) {
	}

	public void setInvulnerable(boolean flag) {
		this.invulnerable = flag;
	}

	public void setSilent(boolean flag) {
	}

	public boolean isGlowing() {
		return glowing;
	}

	public void setGlowing(boolean flag) {
		this.glowing = flag;
	}

	public void setTicksLived(int value) {
	}

	public void sendMessage(String message) {
	}

	public String getName() {
		return customName != null ? customName : type.getName();
	}

	public boolean hasPermission(String name) {
		// Always false here, even for a permission whose default is true, which a server grants to
		// any entity.
		return false;
	}

	public boolean isOp() {
		return false;
	}

	static class SnowballImpl extends EntityImpl implements Snowball {
		SnowballImpl(StandinServer server, Location location) {
			super(server, EntityType.SNOWBALL, location);
		}
	}

	static class CrystalImpl extends EntityImpl implements EnderCrystal {
		CrystalImpl(StandinServer server, Location location) {
			super(server, EntityType.ENDER_CRYSTAL, location);
		}
	}

	static class LightningImpl extends EntityImpl implements LightningStrike {
		LightningImpl(StandinServer server, Location location) {
			super(server, EntityType.LIGHTNING, location);
		}
	}

	static class FallingBlockImpl extends EntityImpl implements FallingBlock {
		private final Material material;

		FallingBlockImpl(StandinServer server, Location location, Material material) {
			super(server, EntityType.FALLING_BLOCK, location);
			this.material = material;
		}

		/**
		 * Both flags are ignored; tick only moves this block, so it never lands or hurts anything
		 * here.
		 */
		public void setDropItem(boolean drop) {
		}

		public void setHurtEntities(boolean hurtEntities) {
		}

		@Override
		String describe() {
			return super.describe() + " " + material;
		}
	}

	/**
	 * Explodes on the tick after its fuse has run down.
	 */
	static class TNTImpl extends EntityImpl implements TNTPrimed {
		private int fuseTicks = 80;
		private float yield = 4;

		TNTImpl(StandinServer server, Location location) {
			super(server, EntityType.PRIMED_TNT, location);
		}

		@Override
		void tick() {
			super.tick();
			if (fuseTicks-- <= 0) {
				remove();
				getWorld().createExplosion(getLocation(), yield);
			}
		}

		public void setFuseTicks(int fuseTicks) {
			this.fuseTicks = fuseTicks;
		}

		public void setYield(float yield) {
			this.yield = yield;
		}

		/**
		 * Ignored here; on a server an incendiary TNT sets fires when it explodes.
		 */
		public void setIsIncendiary(boolean isIncendiary) {
		}
	}

	static class ItemImpl extends EntityImpl implements Item {
		private final ItemStack item;

		ItemImpl(StandinServer server, Location location, ItemStack item) {
			super(server, EntityType.DROPPED_ITEM, location);
			this.item = item;
		}

		@Override
		String describe() {
			return super.describe() + " " + Console.describe(item);
		}
	}
}
