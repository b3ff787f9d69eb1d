/*
 * For each joining player, polls the shield maps every tick and turns a negative current shield
 * into real damage before resetting it to zero, while clamping a negative maximum shield to zero.
 * A second timer runs every 3 ticks and cancels both tasks once the player is no longer online.
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class AntiNegativeCheck implements Listener{
	
	@EventHandler
	public void handleAntiNegativeCheck(final PlayerJoinEvent event){
		// The id is kept so that the offline watcher below can cancel this task, which runs every
		// tick starting from the next one.
		final int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {
			public void run() {
				if(event.getPlayer() == null) return;
				
				if(Shield.CurrentShield.containsKey(event.getPlayer())){
					if(Shield.getCurrentShield(event.getPlayer()) < 0){
						// The minus sign is stripped from the value's text and the rest is parsed
						// as an int, so a shield of -7 deals 7 damage, with the player as its own
						// damage source.
						event.getPlayer().damage(Integer.valueOf(Shield.getCurrentShield(event.getPlayer()).toString().replace("-", "")), event.getPlayer());
						Shield.setCurrentShield(event.getPlayer(), 0);
					}
				}
				
				if(Shield.MaxShield.containsKey(event.getPlayer())){
					if(Shield.getMaxShield(event.getPlayer()) < 0){
						Shield.setMaxShield(event.getPlayer(), 0);
					}
				}
			}
		}, 1, 1);
		
		new BukkitRunnable() {
			public void run() {
				if(!event.getPlayer().isOnline()){
					Bukkit.getScheduler().cancelTask(id);
					this.cancel();
				}
			}
		}.runTaskTimer(DraconicEvolution.getPlugin(), 3, 3);
	}
}
