package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

/**
 * Lets only the owner of a Chaos Eye open its menu; everyone else's interaction is still
 * cancelled.
 */
public class ChaosEyeAccess implements Listener{
       
	@SuppressWarnings("deprecation")
	@EventHandler
	public void handleChaosEyeAcces(PlayerInteractAtEntityEvent event) {
		
		Player player = event.getPlayer();
		Entity en = event.getRightClicked();
		
		if(Eye.ChaosEyeList.contains(en.getUniqueId())) {
			event.setCancelled(true);
			
			// PlayerEyeSave maps the eye entity to the Player object that owns it; the UUID still
			// matches after the owner has joined again.
			if(Eye.PlayerEyeSave.get(en).getUniqueId().equals(player.getUniqueId())) {
				
				ChaosEyeGUI.openMainChaoticGui(player);
				
			}
			
		}
		
	}
	
}
