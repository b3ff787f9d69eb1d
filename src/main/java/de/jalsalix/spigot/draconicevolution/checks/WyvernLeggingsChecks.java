/*
 * Applies a 10-point shield maximum bonus for the WyvernLeggings item in the leggings slot, polled
 * every 3 ticks from each player join. Each armour class keeps its own Wearers list and bonus, so
 * a player wearing all four Wyvern pieces receives 5 + 10 + 5 + 10 = 30 through four separate
 * addMaxShield calls. When the player goes offline, the watcher task cancels the check by its id
 * and then itself, so each join's pair of tasks ends with that session.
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

public class WyvernLeggingsChecks implements Listener {
    public static ArrayList<UUID> Wearers = new ArrayList<UUID>();

    @EventHandler
    public void handleCheckwyvernLeggings(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {
            @Override
            public void run() {
                // Skipped once the player has left, so the quit cleaner's removal stands.
                if (!player.isOnline()) return;
                // A null slot means nothing is worn and is handled in the outer else; a non-null
                // item other than the leggings falls to the inner else.
                if (player.getInventory().getLeggings() != null) {
                    if (player.getInventory().getLeggings().equals(DItems.WyvernLeggings)) {
                        if (!(Wearers.contains(player.getUniqueId()))) {
                            Wearers.add(player.getUniqueId());
                            if (Shield.CurrentShield.get(player) == null) Shield.CurrentShield.put(player, 0);
                            Shield.addMaxShield(player, 10);
                        }
                    } else {
                        if (Wearers.contains(player.getUniqueId())) {
                            Wearers.remove(player.getUniqueId());
                            // This is the same 10 that was added above, which keeps the maximum
                            // balanced between putting the leggings on and taking them off.
                            Shield.removeMaxShield(player, 10);
                        }
                    }
                } else {
                    if (Wearers.contains(player.getUniqueId())) {
                        Wearers.remove(player.getUniqueId());
                        Shield.removeMaxShield(player, 10);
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
