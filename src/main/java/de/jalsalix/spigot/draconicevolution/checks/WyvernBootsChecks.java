/*
 * Keeps a player's shield maximum in step with whether they wear the WyvernBoots item. On join,
 * the current shield is set to 0, and a check runs every 3 ticks. The first time the boots show
 * up, the check passes 5 to Shield.addMaxShield, and when they leave the slot it passes the same 5
 * to removeMaxShield. A second 3-tick task cancels the check by its scheduler id once the player
 * is offline, then cancels itself.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.shieldmanager.Shield;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class WyvernBootsChecks implements Listener {

	/**
	 * Each UUID appears at most once, because every add is guarded by contains; membership means
	 * the 5 points are currently granted.
	 */
	public static ArrayList<UUID> Wearers = new ArrayList<UUID>();

	@EventHandler
	public void handleCheckwyvernBoots(PlayerJoinEvent event) {
		Shield.setCurrentShield(event.getPlayer(), 0);
		Player player = event.getPlayer();
		int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {
			@Override
			public void run() {
				// Skipped once the player has left, so the quit cleaner's removal stands.
				if (!player.isOnline()) return;
				if (player.getInventory().getBoots() != null) {
					if (player.getInventory().getBoots().equals(DItems.WyvernBoots)) {
						if (!(Wearers.contains(player.getUniqueId()))) {
							Wearers.add(player.getUniqueId());
							if (Shield.CurrentShield.get(player) == null) Shield.CurrentShield.put(player, 0);
							Shield.addMaxShield(player, 5);
						}
					} else {
						if (Wearers.contains(player.getUniqueId())) {
							Wearers.remove(player.getUniqueId());
							Shield.removeMaxShield(player, 5);
						}
					}
				} else {
					if (Wearers.contains(player.getUniqueId())) {
						Wearers.remove(player.getUniqueId());
						Shield.removeMaxShield(player, 5);
						// Only an empty slot also drops a positive current shield to 0; swapping
						// in another item lowers only the maximum.
						if (Shield.CurrentShield.get(player) >= 1) Shield.setCurrentShield(player, 0);
					}
				}
			}
		}, 3L, 3L);

		// stops the check task once the player has left
		new BukkitRunnable() {
			public void run() {
				if (!player.isOnline()) {
					Bukkit.getScheduler().cancelTask(id);
					cancel();
				}
			}
		}.runTaskTimer(DraconicEvolution.getPlugin(), 3L, 3L);

	}
}
