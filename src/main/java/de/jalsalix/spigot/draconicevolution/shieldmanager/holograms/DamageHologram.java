/*
 * Shows a damage value as the name of an invisible, small, invulnerable armor stand, which hops
 * briefly and then vanishes. The constructor picks a colour-coded label and crit tier from the
 * damage, schedules the motion and the removal, and adds the instance to the shared static list
 * holos. The timed removal takes the instance out of that list again. setCritType can relabel the
 * stand later from the stored damage.
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager.holograms;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class DamageHologram {

	private Location loc;
	private Double damage;
	private Integer duration;
	private Vector vel;
	private ArmorStand stand;
	private CritType crit;
	/**
	 * Holds each hologram from the end of its constructor until its timed removal. unregister only
	 * drops the entry from this list; it does not remove the stand.
	 */
	public static List<DamageHologram> holos;
	
	static {
		holos = new ArrayList<>();
	}
	
	public DamageHologram(Location loc, final Double damage, Integer duration, final Vector vel){
		// Formats with at most two decimals and no trailing zeros, so 40.0 shows as 40 and 12.5 as
		// 12.5.
		final DecimalFormat df = new DecimalFormat("#.##");
		this.damage = damage;
		this.loc = loc;
		this.vel = vel;
		this.duration = duration;
		
		// The stand is spawned at the origin of the world named world and is moved to loc only
		// after it has been set up.
		final ArmorStand HOLO = (ArmorStand) loc.getWorld().spawnEntity(new Location(Bukkit.getWorld("world"), 0, 0, 0), EntityType.ARMOR_STAND);
        
		HOLO.setVisible(false);
        HOLO.setInvulnerable(true);
        HOLO.setCustomNameVisible(true);
        HOLO.setCustomName("§c???");
        HOLO.setAI(false);
        HOLO.setSmall(true);
        HOLO.setGravity(false);
        HOLO.teleport(loc);
		
		// Later thresholds override earlier ones, so the highest matching tier wins
        String dmg = df.format(damage);
		// For example, a damage of 250 passes the checks for 10, 30 and 100 but not 500, so it
		// ends as EPIC_CRIT.
		if(damage < 10) {
			HOLO.setCustomName("§7- " + dmg);
			crit = CritType.NONE;
		}if(damage > 10) {
			HOLO.setCustomName("§7- " + dmg);
			crit = CritType.NORMAL_CRIT;
		}if(damage > 30) {
			HOLO.setCustomName("§3§l - " + dmg);
			crit = CritType.VERY_RARE_CRIT;
		}if(damage > 100) {
			HOLO.setCustomName("§5§l - " + dmg);
			crit = CritType.EPIC_CRIT;
		}if(damage > 500) {
			HOLO.setCustomName("§o§2Infinity Crit - §o " + dmg);
			crit = CritType.LEGENDARY_CRIT;
		}if(damage > 1000) {
			HOLO.setCustomName("§c§oR§c§oa§e§oi§2§on§3§ob§9§oo§5§ow  §dCrit §8- §o§6 " + dmg);
			crit = CritType.RAINBOW_CRIT;
		}if(damage > 10000) {
			HOLO.setCustomName("§c§l§oAlpha Centauri Crit §7- §6§l" + dmg);
			crit = CritType.ALPHA_CENTAURI_CRIT;
		}
		
		// Five ticks after spawning, the stand is placed at loc again. Two ticks later gravity is
		// switched on and vel is applied. Ten ticks after that, gravity is switched off, so the
		// stand hangs where the throw left it.
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
            public void run()
            {
                HOLO.teleport(loc);
                Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
                    public void run() {
                        HOLO.setGravity(true);
                        HOLO.setVelocity(vel);
                        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
                            public void run() {
                                HOLO.setGravity(false);
                            }
                        }, 10);
                    }
                }, 2);
            }
        }, 5);
		
		// After duration ticks, the stand is removed and unregistered. If its chunk is unloaded,
		// the chunk is loaded first; when a plain load fails, load(true) is tried, which may
		// generate the chunk.
		Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
            public void run()
            {
            	if(!HOLO.getLocation().getChunk().isLoaded()){
            		if(HOLO.getLocation().getChunk().load()) {
            			HOLO.remove();
            			unregister();
            		}else{
            			if(HOLO.getLocation().getChunk().load(true)) {
            				HOLO.remove();
            				unregister();
            			}
            		}
            	}else {
            		HOLO.remove();
            		unregister();
            	}
            }
        }, duration);
		
		this.stand = HOLO;
		register();
	}
	
	public Location getLocation() {
		return this.loc;
	}
	
	public Double getDamage() {
		return this.damage;
	}
	
	public ArmorStand getStand() {
		return this.stand;
	}
	
	public CritType getCritType() {
		return this.crit;
	}
	
	public Vector getVelocity() {
		// Reads the stand's current velocity, not the vel passed to the constructor.
		return this.stand.getVelocity();
	}
	
	public void setCustomName(String name) {
		this.stand.setCustomName(name);
	}
	
	public void remove() {
		this.stand.remove();
	}
	
	public void register() {
		this.holos.add(this);
	}
	
	public void unregister() {
		if(this.holos.contains(this))
		this.holos.remove(this);
	}
	
	/**
	 * Sets the tier directly and rewrites the label from the stored damage, regardless of the
	 * thresholds the constructor used.
	 */
	public void setCritType(CritType type) {
		this.crit = type;
		
		final ArmorStand HOLO = this.stand;
		final DecimalFormat df = new DecimalFormat("#.##");
		String dmg = df.format(damage);
		
				if(type == CritType.NONE) {
					HOLO.setCustomName("§7-" + dmg);
				}if(type == CritType.NORMAL_CRIT) {
					HOLO.setCustomName("§7-" + dmg);
				}if(type == CritType.VERY_RARE_CRIT) {
					HOLO.setCustomName("§3§l -" + dmg);
				}if(type == CritType.EPIC_CRIT) {
					HOLO.setCustomName("§5§l - " + dmg);
				}if(type == CritType.LEGENDARY_CRIT) {
					HOLO.setCustomName("§o§2Infinity Crit - §o" + dmg);
				}if(type == CritType.RAINBOW_CRIT) {
					HOLO.setCustomName("§c§oR§c§oa§e§oi§2§on§3§ob§9§oo§5§ow  §dCrit §8- §o§6" + dmg);
				}if(type == CritType.ALPHA_CENTAURI_CRIT) {
					HOLO.setCustomName("§c§l§oAlpha Centauri Crit §7- §6§l" + dmg);
				}
	}
}
