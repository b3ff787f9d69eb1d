/*
 * On each join, a poller checks the player's chestplate slot every 3 ticks and keeps the shared
 * Shield state in step with whether the Draconic chestplate is worn. Putting it on adds the
 * configured chestplate shield to the maximum and sets the DraconicChestplate mark. Taking it off
 * removes the same amount, clears the mark and takes flight away outside creative. The Wearers
 * list records who already has the bonus counted, so each change is applied once rather than on
 * every poll. A second task, run every tick, cancels the poller once the player is offline.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.shieldmanager.Shield;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class DraconiumChestplateChecks implements Listener {

    /**
     * UUIDs of players whose chestplate shield is counted in their maximum; static, so one list is
     * shared by every player's poller.
     */
    public static ArrayList<UUID> Wearers = new ArrayList<>();

    @EventHandler
    public void handleDraconiumChestplateChecks(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The task id is kept so the watcher below can cancel this repeating task; the first run
        // comes 3 ticks after join, then one every 3 ticks.
        int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {

            @Override
            public void run() {
                // Skipped once the player has left, so the quit cleaner's removal stands.
                if (!p.isOnline()) return;
                FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
                // Both values are read again on every poll, keyed by player name, so an edited
                // save takes effect within 3 ticks; a missing path gives 0 and false.
                Integer ChestplateShield = cfg.getInt("DraconicArmor." + p.getName() + ".Chestplate");
                Boolean flight = cfg.getBoolean("DraconicArmor." + p.getName() + ".Flight");

                //Draconium Chestplate Flight Block
                if (Shield.DraconicChestplate.get(p) != null) {
                    // Flight is synced only while the mark is true and the player is not in
                    // creative. setAllowFlight is called only when the current permission differs
                    // from the saved Flight flag.
                    if (Shield.DraconicChestplate.get(p) == true) {
                        if (p.getGameMode() != GameMode.CREATIVE) {
                            if (flight) {
                                if (!p.getAllowFlight()) {
                                    p.setAllowFlight(flight);
                                }
                            } else {
                                if (p.getAllowFlight()) {
                                    p.setAllowFlight(flight);
                                }
                            }
                        }
                    }
                }

                // Empty slot: if the bonus was counted, undo it by removing the maximum, dropping
                // flight outside creative and clearing the mark; a current shield of 1 or more is
                // reset to 0, so 7 becomes 0.
                if (p.getInventory().getChestplate() == null) {

                    if (!Wearers.contains(p.getUniqueId())) {
                        return;
                    }
                    Wearers.remove(p.getUniqueId());
                    Shield.removeMaxShield(p, ChestplateShield);
                    if (p.getGameMode() != GameMode.CREATIVE) {
                        if (p.getAllowFlight()) {
                            p.setAllowFlight(false);
                        }
                    }
                    Shield.DraconicChestplate.remove(p);
                    if (Shield.CurrentShield.get(p) >= 1) {
                        Shield.setCurrentShield(p, 0);
                    }

                }

                // This second check ends the run for an empty slot whether or not the block above
                // ran, before equals could be called on null.
                if (p.getInventory().getChestplate() == null) {
                    return;
                }

                // equals against the DItems template also compares stack size, unlike the
                // isSimilar checks used by the other listeners.
                if ((p.getInventory().getChestplate().equals(DItems.DraconicChestplate))) {

                    // Only the first poll after equipping applies the bonus; later polls find the
                    // UUID and do nothing. A player with no current shield entry is seeded with 0
                    // before the maximum grows.
                    if (!Wearers.contains(p.getUniqueId())) {
                        Wearers.add(p.getUniqueId());
                        if (Shield.CurrentShield.get(p) == null) {
                            Shield.CurrentShield.put(p, 0);
                        }
                        Shield.addMaxShield(p, ChestplateShield);
                        Shield.DraconicChestplate.put(p, true);

                    }

                } else {
                    // Another item in the slot gets the same undo as an empty slot, except that
                    // the current shield is left as it is.
                    if (Wearers.contains(p.getUniqueId())) {
                        Wearers.remove(p.getUniqueId());
                        Shield.removeMaxShield(p, ChestplateShield);
                        Shield.DraconicChestplate.remove(p);
                        if (p.getGameMode() != GameMode.CREATIVE) {
                            if (p.getAllowFlight()) {
                                p.setAllowFlight(false);
                            }
                        }

                    }
                }

            }
        }, 3L, 3L);
        // Watcher every tick that cancels the poller and then itself once the player leaves.
        new BukkitRunnable() {
            @Override
            public void run() {
                // Checks the Player object captured at join; a later rejoin fires a new join
                // event, which starts new tasks.
                if (!p.isOnline()) {
                    Bukkit.getScheduler().cancelTask(id);
                    cancel();
                }
            }
        }.runTaskTimer(DraconicEvolution.getPlugin(), 1L, 1L);
    }

}
