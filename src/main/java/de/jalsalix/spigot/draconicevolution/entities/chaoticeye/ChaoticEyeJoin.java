/*
 * On join, if ChaosEye.Cache.<name> in the cache config is true, the flag is cleared and saved,
 * and a Chaotic Eye is spawned at the player's location. ChaoticEyeLeave sets this flag on quit.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ChaoticEyeJoin implements Listener{

	@EventHandler
	public void handleTryPlayerJoin(PlayerJoinEvent event) {
		FileConfiguration config = DraconicEvolution.API.getConfigManager()
				.getCache().getConfig();
		// getBoolean gives false when the key is missing, so players without the flag are skipped.
		if(config.getBoolean("ChaosEye.Cache." + event.getPlayer().getName())) {
			config.set("ChaosEye.Cache." + event.getPlayer().getName(), null);
			DraconicEvolution.API.getConfigManager()
			.getCache().saveData();
			Eye.spawnChaoticEye(event.getPlayer().getLocation(),event.getPlayer());
		}
	}
}
