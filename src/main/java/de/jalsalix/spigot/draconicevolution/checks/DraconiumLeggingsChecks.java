/*
 * For each joining player, polls the leggings slot every 3 ticks to add or remove the configured
 * leggings shield on Shield's maximum and to set or clear the DraconicLeggings mark, using the
 * static Wearers list so each change happens once. A per-tick watcher cancels the poller and then
 * itself once the player goes offline.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.shieldmanager.Shield;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class DraconiumLeggingsChecks implements Listener {

    /**
     * Shared across every player's leggings poller; holds the UUIDs whose leggings bonus is
     * currently in their maximum.
     */
    public static ArrayList<UUID> Wearers = new ArrayList<>();

    @EventHandler
    public void handleDraconiumLeggingsChecks(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Repeating sync task, first run after 3 ticks and then every 3 ticks; its id is kept for
        // the watcher below.
        int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {

            @Override
            public void run() {
                // Skipped once the player has left, so the quit cleaner's removal stands.
                if (!p.isOnline()) return;
                FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
                // Reread on every poll from the player save under the player's name; a missing
                // path yields 0.
                Integer LeggingsShield = cfg.getInt("DraconicArmor." + p.getName() + ".Leggings");

                // Slot emptied while the bonus is counted: remove the maximum, clear the mark and,
                // if the current shield is 1 or more, set it to 0.
                if (p.getInventory().getLeggings() == null) {

                    if (!Wearers.contains(p.getUniqueId())) {
                        return;
                    }
                    Wearers.remove(p.getUniqueId());
                    Shield.removeMaxShield(p, LeggingsShield);
                    Shield.DraconicLeggings.remove(p);
                    if (Shield.CurrentShield.get(p) >= 1) {
                        Shield.setCurrentShield(p, 0);
                    }

                }

                // Any empty slot ends the run here, so the equals check below never sees null.
                if (p.getInventory().getLeggings() == null) {
                    return;
                }

                // equals, not isSimilar, so the worn stack must also match the template in amount.
                if ((p.getInventory().getLeggings().equals(DItems.DraconicLeggings))) {

                    // Adds the bonus only on the poll that first sees the leggings; a player with
                    // no current shield entry is seeded with 0 first.
                    if (!Wearers.contains(p.getUniqueId())) {
                        Wearers.add(p.getUniqueId());
                        if (Shield.CurrentShield.get(p) == null) {
                            Shield.CurrentShield.put(p, 0);
                        }
                        Shield.addMaxShield(p, LeggingsShield);
                        Shield.DraconicLeggings.put(p, true);
                    }

                } else {
                    // Any other leggings undo the bonus and the mark, but the current shield is
                    // kept.
                    if (Wearers.contains(p.getUniqueId())) {
                        Wearers.remove(p.getUniqueId());
                        Shield.removeMaxShield(p, LeggingsShield);
                        Shield.DraconicLeggings.remove(p);

                    }
                }

            }
        }, 3L, 3L);
        // Stops the poller after logout, and then this watcher itself.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!p.isOnline()) {
                    Bukkit.getScheduler().cancelTask(id);
                    cancel();
                }
            }
        }.runTaskTimer(DraconicEvolution.getPlugin(), 1L, 1L);
    }

}
