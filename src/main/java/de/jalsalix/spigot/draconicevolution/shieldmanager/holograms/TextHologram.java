/*
 * Shows fixed text as the name of an invisible, small, invulnerable armor stand at a location. The
 * three-argument constructor removes the stand after duration ticks. The two-argument constructor
 * leaves it in place until remove is called and keeps duration null.
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager.holograms;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class TextHologram {

	private Location loc;
	private String text;
	private Integer duration;
	private ArmorStand stand;
	
	public TextHologram(Location loc, String text, Integer duration) {
		this.loc = loc;
		this.text = text;
		this.duration = duration;
		
			// The stand is spawned at the origin of the world named world, then set up and
			// teleported to loc.
			final ArmorStand HOLO = (ArmorStand) loc.getWorld().spawnEntity(new Location(Bukkit.getWorld("world"), 0, 0, 0), EntityType.ARMOR_STAND);
	        
			HOLO.setVisible(false);
	        HOLO.setInvulnerable(true);
	        HOLO.setCustomNameVisible(true);
	        HOLO.setCustomName(text);
	        HOLO.setAI(false);
	        HOLO.setSmall(true);
	        HOLO.setGravity(false);
	        HOLO.teleport(loc);
	        
	        this.stand = HOLO;
	        
	        Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
	            public void run()
	            {
	                HOLO.remove();
	            }
	        }, duration);
	}
	
	public TextHologram(Location loc, String text){
		this.loc = loc;
		this.text = text;
			
		final ArmorStand HOLO = (ArmorStand) loc.getWorld().spawnEntity(new Location(Bukkit.getWorld("world"), 0, 0, 0), EntityType.ARMOR_STAND);
		        
			HOLO.setVisible(false);
		    HOLO.setInvulnerable(true);
		    HOLO.setCustomNameVisible(true);
		    HOLO.setCustomName(text);
		    HOLO.setAI(false);
		    HOLO.setSmall(true);
		    HOLO.setGravity(false);
		    HOLO.teleport(loc);
		        
		    this.stand = HOLO;
	}
	
	/**
	 * Returns null for holograms made with the two-argument constructor.
	 */
	public Integer getDuration() {
		return this.duration;
	}
	
	public String getText() {
		return this.text;
	}
	
	public Location getLocation(){
		return this.loc;
	}
	
	public ArmorStand getStand() {
		return this.stand;
	}
	
	/**
	 * Changes only the visible name; getText still returns the text given to the constructor.
	 */
	public void setText(String text) {
		this.stand.setCustomName(text);
	}
	
	public void remove(){
		this.stand.remove();
	}
}
