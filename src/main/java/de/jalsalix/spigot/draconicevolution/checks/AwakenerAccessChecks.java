package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Awakener;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Hitting the stands of a placed Awakener opens its GUI instead of hurting them.
 */
public class AwakenerAccessChecks implements Listener {

    @EventHandler
    public void handleAwakenerAccess(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player && event.getEntity() instanceof ArmorStand) {
            // A stand without a custom name gives null, which the equals calls below accept.
            String name = event.getEntity().getCustomName();
            // The names DraconicAnimation.awakenerPlace gives the name stand and the hint stand.
            if ("§6AWAKENER".equals(name) || "§aHit §7to open the §6Awakener".equals(name)) {
                // Cancelling keeps the hit from damaging or breaking the stand, so only the GUI
                // opens.
                event.setCancelled(true);
                GUI_Awakener.openAwakener((Player) event.getDamager());
            }
        }
    }
}
