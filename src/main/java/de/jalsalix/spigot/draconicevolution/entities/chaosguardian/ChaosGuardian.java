/*
 * Spawns and controls a boss ender dragon at a stored location, scaled by a difficulty factor and
 * tied to the player who summoned it. spawnGuardian creates the dragon, keeps it in the dragon
 * field, and starts two scheduled tasks: a one-off despawn and a repeating area attack. The other
 * instance methods act on that field, so spawnGuardian or spawn must have run before them. The
 * static check recognizes guardians by name alone.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaosguardian;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.Eye;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XSound;
import de.jalsalix.spigot.draconicevolution.util.DraconicAnimation;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ChaosGuardian {
		
	/**
	 * Where the dragon appears; spawn(Location) replaces it before spawning again.
	 */
	private Location spawn;
	private Integer difficulty;
	private Player spawner;
	private EnderDragon dragon;
	
	/**
	 * Only stores its arguments; nothing appears in the world until spawnGuardian or spawn is
	 * called.
	 */
	public ChaosGuardian(Location loc, Integer difficulty, Player spawner) {
		spawn = loc;
		this.difficulty = difficulty;
		this.spawner = spawner;
	}
	
	public void spawnGuardian() {	
		EnderDragon chaosGuardian;
		chaosGuardian = (EnderDragon) spawn.getWorld().spawnEntity(spawn, EntityType.ENDER_DRAGON);
		this.dragon = chaosGuardian;
		chaosGuardian.setCustomName("§6Chaos Guardian");
		chaosGuardian.setCustomNameVisible(true);
		// Health scales linearly with difficulty, so a difficulty of 3 gives 777 * 3 = 2331
		// health, and the dragon starts at full health.
		chaosGuardian.setMaxHealth(777 * difficulty);
		chaosGuardian.setHealth(chaosGuardian.getMaxHealth());
		chaosGuardian.setRemoveWhenFarAway(false);
		chaosGuardian.setAI(true);
		chaosGuardian.setPhase(EnderDragon.Phase.STRAFING);
		// The delay is in server ticks: 400*60 = 24000 ticks, which at 20 ticks per second removes
		// a still-living guardian after 20 minutes and tells the summoner.
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
			public void run() {
				if(!chaosGuardian.isDead()) {
					chaosGuardian.remove();
					spawner.sendMessage("§cThe Chaos Guardian returned into the oblivion");
				}
			}
		}, 400*60);
		
		// Every 40 ticks, after a first 40-tick delay, each living entity in a box reaching 50
		// blocks each way from the dragon gets a homing snowball carrying 100 damage, a direct
		// 50-damage hit and a delayed lightning strike.
		new BukkitRunnable() {
			public void run() {
				for(Entity en : chaosGuardian.getNearbyEntities(50, 50, 50)) {
					if(en instanceof LivingEntity) {
						LivingEntity entity = (LivingEntity) en;
						TargetingBall ball = new TargetingBall(entity, chaosGuardian, chaosGuardian.getLocation().add(0, -5, 0), null, false, 100D);
						ball.spawnAndTarget();
						// Entities without a chaotic eye always take the 50 damage; eye holders
						// take it only when their saved NegateVortex setting is false, which is
						// also what an absent setting reads as.
						if(Eye.hasChaoticEye(entity) == false) {
							entity.damage(50, chaosGuardian);
						}
						//Chaotic Eye
						if(Eye.hasChaoticEye(entity) == true) {
							Player pl = (Player) entity;
							Boolean negateVortex = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig().getBoolean(
									"ChaosEye.TargetSettings." + pl.getName() + ".ChaosGuardian.NegateVortex");
							if(negateVortex == false) {
								entity.damage(50, chaosGuardian);
							} else {
								pl.sendMessage(Message.CHAOTICPREFIX + " §7Negated §5Dark Energy Vortex");
								ArmorStand stand = (ArmorStand) Eye.ChaoticEyeSave.get(pl);
								// In place of the damage, a power-2 explosion goes off at the
								// armor stand stored for this player's eye.
								stand.getLocation().getWorld().createExplosion(stand.getLocation(), 2);
							}
						}
						// Lightning lands 20 ticks later at wherever the entity stands by then,
						// not where it was hit.
						Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
							public void run() {
								entity.getWorld().strikeLightning(entity.getLocation());
							}
						}, 20);
						if(en instanceof Player) {
							Player player = (Player) en;
							player.playSound(chaosGuardian.getLocation(), XSound.ENTITY_ENDER_DRAGON_SHOOT.parseSound(), (float) 100, (float) 1);
						}
					}					
				}
				// The timer stops itself once the dragon is dead or its health reaches zero; the
				// pass that detects this still runs its attacks first.
				if(chaosGuardian.isDead()) {
					this.cancel();
				}
				if (chaosGuardian.getHealth() == 0) {
					this.cancel();
				}
			}
		}.runTaskTimer(DraconicEvolution.getPlugin(), 40, 40);
	}
	
	public void spawnRegular() {
		DraconicAnimation.playChaosGuardianAnimation(spawn);
	}
	
	public void removeGuardian() {
		this.dragon.remove();		
	}

	/**
	 * The guardian itself: the awakener animation drives it through the calls below.
	 */
	public ChaosGuardian getNPC() {
		return this;
	}

	public void setAggressive(boolean aggressive) {
		// Toggles the dragon's AI, which spawnGuardian switches on.
		this.dragon.setAI(aggressive);
	}

	public void moveTo(Location loc) {
		this.dragon.teleport(loc);
	}

	public void despawn() {
		removeGuardian();
	}

	/**
	 * Replaces the stored spawn point, then spawns a fresh dragon there; the dragon field then
	 * points only at the new one.
	 */
	public void spawn(Location loc) {
		spawn = loc;
		spawnGuardian();
	}

	public Location getLocation() {
		return this.dragon.getLocation();
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return this.dragon.getNearbyEntities(x, y, z);
	}

	public Player getKiller() {
		return this.dragon.getKiller();
	}

	/**
	 * Recognition rests only on the name given in spawnGuardian, so any ender dragon carrying that
	 * exact name counts as a guardian.
	 */
	public static Boolean isChaosGuardian(EnderDragon dragon) {
		if(dragon.getName().equals("§6Chaos Guardian")) {
			return true;
		}
		return false;	
	}
	
	
	
}
