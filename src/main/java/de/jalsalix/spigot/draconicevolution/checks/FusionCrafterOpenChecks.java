/*
 * Opens the Fusion Crafter GUI for any player who right-clicks an armor stand whose UUID is a key
 * in the fusion data, whether or not that player is the owner.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.guis.Gui_Fusion_Crafter;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class FusionCrafterOpenChecks implements Listener {

    @EventHandler
    public void handleFusionCrafterOpen(PlayerInteractAtEntityEvent e) {
        FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getFusionData().getConfig();
        if (e.getRightClicked().getType() == EntityType.ARMOR_STAND) {
            // Membership is the only test; the stand's name is not checked.
            if (cfg.contains(e.getRightClicked().getUniqueId() + "")) {
                Gui_Fusion_Crafter.openFusionCrafter(e.getPlayer());
            }
        }
    }

}
