// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wither;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Health and damage. damage() fires the damage event; unless it is cancelled or the entity is
 * invulnerable, the health drops, and at none the entity dies with its death event.
 */
public class LivingEntityImpl extends EntityImpl implements LivingEntity {

	private double maxHealth;
	private double health;
	private Player killer;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	LivingEntityImpl(StandinServer server, EntityType type, Location location) {
		super(server, type, location);
		maxHealth = type == EntityType.ENDER_DRAGON ? 200 : type == EntityType.WITHER ? 300 : type == EntityType.PIG ? 10 : 20;
		health = maxHealth;
	}

	public void damage(double amount) {
		hurt(new EntityDamageEvent(this, DamageCause.CUSTOM, amount));
	}

	public void damage(double amount, Entity source) {
		hurt(source == null ? new EntityDamageEvent(this, DamageCause.CUSTOM, amount) : new EntityDamageByEntityEvent(source, this, DamageCause.ENTITY_ATTACK, amount));
	}

	void hurt(EntityDamageEvent event) {
		if (isDead()) return;
		server.getPluginManager().callEvent(event);
		if (event.isCancelled() || invulnerable && event.getCause() != DamageCause.VOID) return; // the void hurts the invulnerable too
		if (event instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) event).getDamager() instanceof Player) {
			killer = (Player) ((EntityDamageByEntityEvent) event).getDamager();
		}
		setHealth(Math.max(0, health - event.getFinalDamage()));
	}

	void die() {
		List<ItemStack> drops = new ArrayList<>();
		server.getPluginManager().callEvent(new EntityDeathEvent(this, drops));
		for (ItemStack drop : drops) {
			getWorld().dropItem(getLocation(), drop);
		}
		remove();
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + health + ")");
		this.health = health;
		if (health == 0 && !isDead()) die();
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		this.maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	public Player getKiller() {
		return killer;
	}

	public void setAI(boolean ai) {
	}

	public void setCollidable(boolean collidable) {
	}

	public void setRemoveWhenFarAway(boolean remove) {
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	Collection<PotionEffect> getEffects() {
		return effects.values();
	}

	@Override
	String describe() {
		return super.describe() + " health " + health + "/" + maxHealth;
	}

	static class PigImpl extends LivingEntityImpl implements Pig {
		PigImpl(StandinServer server, Location location) {
			super(server, EntityType.PIG, location);
		}
	}

	static class WitherImpl extends LivingEntityImpl implements Wither {
		WitherImpl(StandinServer server, Location location) {
			super(server, EntityType.WITHER, location);
		}
	}

	static class DragonImpl extends LivingEntityImpl implements EnderDragon {
		DragonImpl(StandinServer server, Location location) {
			super(server, EntityType.ENDER_DRAGON, location);
		}

		public void setPhase(Phase phase) {
		}
	}
}
