/*
 * Any living entity that a player hits while holding an item similar to DItems.AdminSword in the
 * main hand has its health set to zero.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * A hit with the admin sword kills the living entity it hits.
 */
public class AdminSwordChecks implements Listener {

    @EventHandler
    public void handleAdminSwordHit(EntityDamageByEntityEvent event) {
        // Non-player damagers and targets that are not LivingEntity, such as projectiles, are
        // ignored.
        if (event.getDamager() instanceof Player && event.getEntity() instanceof LivingEntity) {
            Player player = (Player) event.getDamager();
            // isSimilar ignores stack size, and only the main hand is checked.
            if (player.getInventory().getItemInMainHand().isSimilar(DItems.AdminSword)) {
                ((LivingEntity) event.getEntity()).setHealth(0);
            }
        }
    }
}
