/*
 * Removes a player who quits from the static Wearers collections of all eight Wyvern and Draconium
 * armor check classes. It runs on PlayerQuitEvent, so those shared collections do not keep entries
 * for players who are gone.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class WyvernListCleaner implements Listener{

	
	/**
	 * Removes the quitting player from every armor check list they are in.
	 */
	@EventHandler
	public void handlePlayerQuitWyvernListCleaner(PlayerQuitEvent event) {
		// Entries are keyed by UUID, which stays the same when the player rejoins.
		Player player = event.getPlayer();
		
		// Each pair checks membership first and only then removes the UUID by value. The same
		// pattern runs for every armor piece, and the eight checks do not depend on each other's
		// order.
		if(WyvernBootsChecks.Wearers.contains(player.getUniqueId())) {
			WyvernBootsChecks.Wearers.remove(player.getUniqueId());
		}
		if(WyvernLeggingsChecks.Wearers.contains(player.getUniqueId())) {
			WyvernLeggingsChecks.Wearers.remove(player.getUniqueId());
		}
		if(WyvernChestplateChecks.Wearers.contains(player.getUniqueId())) {
			WyvernChestplateChecks.Wearers.remove(player.getUniqueId());
		}
		if(WyvernHelmetChecks.Wearers.contains(player.getUniqueId())) {
			WyvernHelmetChecks.Wearers.remove(player.getUniqueId());
		}
		if(DraconiumHelmetChecks.Wearers.contains(player.getUniqueId())) {
			DraconiumHelmetChecks.Wearers.remove(player.getUniqueId());
		}
		if(DraconiumChestplateChecks.Wearers.contains(player.getUniqueId())) {
			DraconiumChestplateChecks.Wearers.remove(player.getUniqueId());
		}
		if(DraconiumLeggingsChecks.Wearers.contains(player.getUniqueId())) {
			DraconiumLeggingsChecks.Wearers.remove(player.getUniqueId());
		}
		// A new armor check class with its own Wearers collection would need a matching pair here
		// to be cleaned on quit.
		if(DraconiumBootsChecks.Wearers.contains(player.getUniqueId())) {
			DraconiumBootsChecks.Wearers.remove(player.getUniqueId());
		}
	}
}
