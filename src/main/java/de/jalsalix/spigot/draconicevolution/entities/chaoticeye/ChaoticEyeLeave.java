/*
 * On quit, a player found in Eye.ChaoticEyeSave has that entity removed through
 * Eye.removeChaosEye. ChaosEye.Cache.<name> is then set true in the cache, so ChaoticEyeJoin
 * respawns the eye on the next join.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class ChaoticEyeLeave implements Listener{
	@EventHandler 
	public void handleChaosEyeTryLeave(PlayerQuitEvent event) {
		// The map is keyed by the Player object itself, not by name or UUID.
		if(Eye.ChaoticEyeSave.containsKey(event.getPlayer())) {
			Entity en = Eye.ChaoticEyeSave.get(event.getPlayer());
			Eye.removeChaosEye(en,event.getPlayer());
			FileConfiguration config = DraconicEvolution.API.getConfigManager()
					.getCache().getConfig();
			config.set("ChaosEye.Cache." + event.getPlayer().getName(), true);
			DraconicEvolution.API.getConfigManager()
			.getCache().saveData();
		}
	}
}
