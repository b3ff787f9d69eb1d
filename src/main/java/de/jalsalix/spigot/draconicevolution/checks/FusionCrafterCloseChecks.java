/*
 * Returns the items left in six slots of the Fusion Crafter inventory to the player when they
 * close it. The close event is recognised only by the view title. Each filled slot is added to the
 * player's inventory, and whatever does not fit is dropped at the player's location. Slots other
 * than 4, 20, 22, 24, 39 and 41 are not returned.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class FusionCrafterCloseChecks implements Listener{

	
	
	@EventHandler
	public void handleFusionCrafterClose(InventoryCloseEvent event) {
		
		// The title must match exactly, colour code included, so renaming the menu elsewhere would
		// stop items being returned.
		if(event.getView().getTitle().equals("§6Fusion Crafter")) {
			Inventory inv = event.getInventory();
			// The closer is cast to Player, so a non-player HumanEntity closing this view would
			// throw here.
			Player player = (Player) event.getPlayer();
			
				// An empty slot yields null and is skipped. addItem returns a map of leftover
				// stacks, which is empty when everything fit.
				if (inv.getItem(4) != null) {
					// Items that do not fit in the player's inventory are dropped at their feet.
					player.getInventory().addItem(inv.getItem(4)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
				}
				// The remaining slots repeat the same add-then-drop step.
				if (inv.getItem(20) != null) {
					player.getInventory().addItem(inv.getItem(20)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
				}
				if (inv.getItem(22) != null) {
					player.getInventory().addItem(inv.getItem(22)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
				}
				if (inv.getItem(24) != null) {
					player.getInventory().addItem(inv.getItem(24)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
				}
				if (inv.getItem(39) != null) {
					player.getInventory().addItem(inv.getItem(39)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
				}
				if (inv.getItem(41) != null) {
					player.getInventory().addItem(inv.getItem(41)).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left));
				}
			}
		
	}
}
