package de.jalsalix.spigot.draconicevolution.checks;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Clears a leaving player from every armor list, so their next join starts with no bonus marked as
 * applied.
 */
public class WyvernListCleaner implements Listener{

	
	/**
	 * Removes the quitting player from every armor check list they are in.
	 */
	@EventHandler
	public void handlePlayerQuitWyvernListCleaner(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		
		// Lists must be cleared here, since a stale entry would make the next join skip adding the
		// bonus.
		if(WyvernBootsChecks.List.contains(player.getUniqueId())) {
			WyvernBootsChecks.List.remove(player.getUniqueId());
		}
		if(WyvernLeggingsChecks.List.contains(player.getUniqueId())) {
			WyvernLeggingsChecks.List.remove(player.getUniqueId());
		}
		if(WyvernChestplateChecks.List.contains(player.getUniqueId())) {
			WyvernChestplateChecks.List.remove(player.getUniqueId());
		}
		if(WyvernHelmetChecks.List.contains(player.getUniqueId())) {
			WyvernHelmetChecks.List.remove(player.getUniqueId());
		}
		if(DraconiumHelmetChecks.List.contains(player.getUniqueId())) {
			DraconiumHelmetChecks.List.remove(player.getUniqueId());
		}
		if(DraconiumChestplateChecks.List.contains(player.getUniqueId())) {
			DraconiumChestplateChecks.List.remove(player.getUniqueId());
		}
		if(DraconiumLeggingsChecks.List.contains(player.getUniqueId())) {
			DraconiumLeggingsChecks.List.remove(player.getUniqueId());
		}
		if(DraconiumBootsChecks.List.contains(player.getUniqueId())) {
			DraconiumBootsChecks.List.remove(player.getUniqueId());
		}
	}
}
