/*
 * Gives each joining player a repeating task that keeps their shield in step with Draconic boots.
 * Every three ticks it compares the worn boots to DItems.DraconicBoots and moves the player into
 * or out of Wearers. It also raises or lowers the maximum shield by the configured Boots value and
 * sets or clears the Shield.DraconicBoots flag. A second task stops both tasks once the player
 * goes offline. Wearers is static, so all these per-player tasks share it.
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

public class DraconiumBootsChecks implements Listener {


    /**
     * Holds the UUIDs of players whose boots bonus is applied, so each add and each removal
     * happens once per change of boots.
     */
    public static ArrayList<UUID> Wearers = new ArrayList<>();

    @EventHandler
    public void handleDraconiumBootsChecks(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {
            @Override
            public void run() {
                // Skipped once the player has left, so the quit cleaner's removal stands.
                if (!player.isOnline()) return;
                FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
                // The value is read on every run, so a changed config applies at the next check,
                // and a missing key gives 0.
                Integer BootsShield = config.getInt("DraconicArmor." + player.getName() + ".Boots");
                //BOOTS -------------------------------------------
                if (player.getInventory().getBoots() == null) {
                    if (Wearers.contains(player.getUniqueId())) {
                        Wearers.remove(player.getUniqueId());
                        Shield.removeMaxShield(player, BootsShield);
                        Shield.DraconicBoots.remove(player);

                        // Removing the boots empties the current shield to 0 rather than just
                        // capping it at the new maximum.
                        if (Shield.CurrentShield.get(player) >= 1) {
                            Shield.setCurrentShield(player, 0);
                        }

                    } else {
                        return;
                    }
                }
                // This is reached after the removal above; without boots there is nothing left to
                // compare.
                if (player.getInventory().getBoots() == null) {
                    return;
                }
                if (player.getInventory().getBoots().equals(DItems.DraconicBoots)) {
                    if (!Wearers.contains(player.getUniqueId())) {
                        Wearers.add(player.getUniqueId());
                        // A player with no current-shield entry yet is given 0 first, so Shield
                        // has a value to work from.
                        if (Shield.CurrentShield.get(player) == null) {
                            Shield.CurrentShield.put(player, 0);
                        }
                        Shield.addMaxShield(player, BootsShield);
                        Shield.DraconicBoots.put(player, true);
                    }
                } else {
                    if (Wearers.contains(player.getUniqueId())) {
                        Wearers.remove(player.getUniqueId());
                        Shield.removeMaxShield(player, BootsShield);
                        Shield.DraconicBoots.remove(player);
                    }
                }
            }
        }, 3, 3);
        // Watcher runs every tick and cancels the check task and itself once the player is
        // offline.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!player.isOnline()) {
                    Bukkit.getScheduler().cancelTask(id);
                    cancel();
                }
            }
        }.runTaskTimer(DraconicEvolution.getPlugin(), 1, 1);
    }

}
