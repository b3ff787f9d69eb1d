/*
 * Watches the helmet slot of each joined player for the WyvernHelmet item and changes the shield
 * maximum by 5 as it is put on or taken off. The join handler schedules two 3-tick tasks: the
 * check, whose id it keeps, and a watcher that cancels that id and then itself when the player is
 * offline. Wearers ties the two directions together, so a helmet worn across many ticks is counted
 * once, and only a counted helmet is ever subtracted.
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

public class WyvernHelmetChecks implements Listener {
    public static ArrayList<UUID> Wearers = new ArrayList<UUID>();

    @EventHandler
    public void handleCheckwyvernHelmet(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {
            @Override
            public void run() {
                // Skipped once the player has left, so the quit cleaner's removal stands.
                if (!player.isOnline()) return;
                if (player.getInventory().getHelmet() != null) {
                    if (player.getInventory().getHelmet().equals(DItems.WyvernHelmet)) {
                        if (!(Wearers.contains(player.getUniqueId()))) {
                            Wearers.add(player.getUniqueId());
                            // A player without a CurrentShield entry gets 0 here, so the shield
                            // map has a value before addMaxShield runs.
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
                    // Taking the helmet off into an empty slot removes the bonus and zeroes any
                    // current shield of 1 or more; for example, 4 becomes 0.
                    if (Wearers.contains(player.getUniqueId())) {
                        Wearers.remove(player.getUniqueId());
                        Shield.removeMaxShield(player, 5);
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
