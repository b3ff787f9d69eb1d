/*
 * When a listed chaos eye armor stand dies, this cancels its scheduled tasks, clears its entries
 * from the Eye registries and spawns a new eye at the same location for the same owner.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class ChaosEyeDeath implements Listener{
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void handleChaosEyeDeath(EntityDeathEvent event) {
		if(event.getEntity() instanceof ArmorStand) {
			ArmorStand stand = (ArmorStand) event.getEntity();
			
			if(Eye.ChaosEyeList.contains(stand.getUniqueId())) {
				
				Location loc = stand.getLocation();
				
				Eye.ChaosEyeList.remove(stand.getUniqueId());
				for(int task : Eye.EyeTasks.remove(stand)) {
					Bukkit.getScheduler().cancelTask(task);
				}
				
				Eye.ChaoticEyeSave.remove(Eye.PlayerEyeSave.get(stand));
				
				// The owner is still looked up in PlayerEyeSave here, so that entry must be
				// removed only afterwards.
				Eye.spawnChaoticEye(loc, Eye.PlayerEyeSave.get(stand));
				
				Eye.PlayerEyeSave.remove(stand);
				
			}
			
    	}
	}

}
