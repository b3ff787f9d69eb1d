/*
 * A right click in the air or on a block with an item similar to DItems.Discolator opens the
 * dislocator main GUI for that player. Left clicks and physical actions do nothing.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Discolator_Main;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Right-clicking with the dislocator opens its GUI.
 */
public class DiscolatorCheck implements Listener {

    @EventHandler
    public void handleOpenDiscolator(PlayerInteractEvent e) {
        // An empty hand gives a null item, which ends the handler before isSimilar.
        if (e.getItem() == null) {
            return;
        }
        if (e.getItem().isSimilar(DItems.Discolator)) {
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                GUI_Discolator_Main.openDiscolator(e.getPlayer());
            }
        }
    }
}
