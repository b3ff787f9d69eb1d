/*
 * A right click in the air or on a block with an item similar to DItems.Configurator opens the
 * armor settings GUI for the chestplate the player is wearing.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Armor_Settings;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Right-clicking with the configurator opens the settings of the worn chestplate.
 */
public class ArmorSettingsChecks implements Listener {

    @EventHandler
    public void handleOpenArmorSettings(PlayerInteractEvent e) {
        // getItem is null when the hand used is empty, and the isSimilar call below needs a stack
        // to call on.
        if (e.getItem() == null) {
            return;
        }
        if (e.getItem().isSimilar(DItems.Configurator)) {
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                // The chestplate slot is read at click time and passed on as it is, even when
                // nothing is worn.
                GUI_Armor_Settings.openChestSettings(e.getPlayer(), e.getPlayer().getInventory().getChestplate());
            }
        }
    }
}
