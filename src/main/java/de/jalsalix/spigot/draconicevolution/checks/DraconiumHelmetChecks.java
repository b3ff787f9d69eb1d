/*
 * On join, starts a 3-tick poller on the helmet slot that keeps Shield's maximum and
 * DraconicHelmet mark in step with whether the Draconic helmet is worn, and a per-tick watcher
 * that cancels the poller once the player is offline. The static Wearers list marks who already
 * has the helmet's configured shield added, so each put-on or take-off changes the maximum once.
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

public class DraconiumHelmetChecks implements Listener {

    /**
     * Static and shared by every player's helmet poller; a UUID is present exactly while its
     * helmet bonus is counted.
     */
    public static ArrayList<UUID> Wearers = new ArrayList<>();

    @EventHandler
    public void handleDraconiumHelmetChecks(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The id returned here is what the watcher cancels on logout.
        int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {

            @Override
            public void run() {
                // Skipped once the player has left, so the quit cleaner's removal stands.
                if (!p.isOnline()) return;
                FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
                // Looked up under DraconicArmor, then the player name, then Helmet, on every poll;
                // a missing value gives 0.
                Integer HelmetShield = cfg.getInt("DraconicArmor." + p.getName() + ".Helmet");

                // Helmet removed: if the bonus was counted, take it back, clear the mark and reset
                // a current shield of 1 or more to 0, for example 12 to 0.
                if (p.getInventory().getHelmet() == null) {

                    if (!Wearers.contains(p.getUniqueId())) {
                        return;
                    }
                    Wearers.remove(p.getUniqueId());
                    Shield.removeMaxShield(p, HelmetShield);
                    Shield.DraconicHelmet.remove(p);
                    if (Shield.CurrentShield.get(p) >= 1) {
                        Shield.setCurrentShield(p, 0);
                    }

                }

                // Stops here for any empty slot, whether or not the bonus was just removed.
                if (p.getInventory().getHelmet() == null) {
                    return;
                }

                if ((p.getInventory().getHelmet().equals(DItems.DraconicHelmet))) {

                    // The bonus is applied on the first poll that finds the helmet; the UUID then
                    // blocks repeats. A missing current shield entry is first set to 0.
                    if (!Wearers.contains(p.getUniqueId())) {
                        Wearers.add(p.getUniqueId());
                        if (Shield.CurrentShield.get(p) == null) {
                            Shield.CurrentShield.put(p, 0);
                        }
                        Shield.addMaxShield(p, HelmetShield);
                        Shield.DraconicHelmet.put(p, true);
                    }

                } else {
                    // A different helmet takes the bonus back but, unlike an empty slot, leaves
                    // the current shield unchanged.
                    if (Wearers.contains(p.getUniqueId())) {
                        Wearers.remove(p.getUniqueId());
                        Shield.removeMaxShield(p, HelmetShield);
                        Shield.DraconicHelmet.remove(p);

                    }
                }

            }
        }, 3L, 3L);
        // Cancels the 3-tick poller after the player leaves, and then this watcher itself.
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
