/*
 * Grants a 10-point shield maximum bonus while the WyvernChestplate item is worn, using the same
 * per-join polling as the boots check. Every 3 ticks the chestplate slot is compared with that
 * item. The first match adds the player's UUID to Wearers and calls addMaxShield with 10. Any
 * later tick where the slot differs removes the UUID and calls removeMaxShield with 10. Unlike the
 * boots check, joining does not reset the current shield here.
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

public class WyvernChestplateChecks implements Listener {
    /**
     * Static and shared by every player's task; membership means the 10 points are currently
     * granted.
     */
    public static ArrayList<UUID> Wearers = new ArrayList<UUID>();

     @EventHandler
     public void handleCheckwyvernChestPlate(PlayerJoinEvent event) {
         Player player = event.getPlayer();
         // The watcher below needs the id returned here to cancel this task; both tasks start
         // after 3 ticks and repeat every 3.
         int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(DraconicEvolution.getPlugin(), new Runnable() {
             @Override
             public void run() {
                 // Skipped once the player has left, so the quit cleaner's removal stands.
                 if (!player.isOnline()) return;
                 if (player.getInventory().getChestplate() != null) {
                     if (player.getInventory().getChestplate().equals(DItems.WyvernChestplate)) {
                         if (!(Wearers.contains(player.getUniqueId()))) {
                             Wearers.add(player.getUniqueId());
                             // A player without a current-shield entry gets 0 here, before the
                             // maximum is raised.
                             if (Shield.CurrentShield.get(player) == null) Shield.CurrentShield.put(player, 0);
                             Shield.addMaxShield(player, 10);
                         }
                     } else {
                         if (Wearers.contains(player.getUniqueId())) {
                             Wearers.remove(player.getUniqueId());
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
