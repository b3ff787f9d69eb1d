/*
 * Returns the items left in an Awakener menu to the player when that menu closes, so nothing put
 * into the menu is lost with the inventory.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class AwakenerCloseChecks implements Listener {

    @EventHandler
    public void handleAwakenerClose(InventoryCloseEvent event){

        // The menu is matched by its exact view title, colour code included, so renaming the menu
        // means changing this string too.
        if(event.getView().getTitle().equals("§6Awakener")){
            Inventory inv = event.getInventory();
            // Slots 13 and 22 are the input slots; anything that does not fit in the player's
            // inventory is dropped at their feet.
            if(inv.getItem(13) != null){
                Player player = (Player) event.getPlayer();
                player.getInventory().addItem(inv.getItem(13)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
            }
            // Each slot is checked on its own, so when both are filled both stacks are returned.
            if(inv.getItem(22) != null){
                Player player = (Player) event.getPlayer();
                player.getInventory().addItem(inv.getItem(22)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));

            }
        }
    }
}
