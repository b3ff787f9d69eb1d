/*
 * Shows a chestplate menu that lets a player toggle a flight flag kept in the player save under
 * DraconicArmor.<player name>.Flight. openChestSettings reads the flag and draws the given item in
 * slot 13, a status feather at 19 and a toggle at 28. handleChestSettings recognises the menu by
 * its title, writes and saves the flipped flag, then reopens the menu with the item from slot 13,
 * so the display is rebuilt from the new value.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GUI_Armor_Settings implements Listener{

	public static void openChestSettings(Player player, ItemStack stack) {
		FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
		// A missing entry reads as false, so a player with no saved value sees flight disabled.
		Boolean flight = config.getBoolean("DraconicArmor." + player.getName() + ".Flight");
		
		// Gui Creation
		Inventory inv = DraconicItem.createInventory("§6Draconic Chestplate", 5);
		
		inv.setItem(13, stack);
		// Exactly one branch runs: when flight is true the lime toggle offers to disable it,
		// otherwise the red one offers to enable it.
		if(flight) {
			DraconicItem.createItem(inv, XMaterial.FEATHER, "§aFlight", 1, 19, "", "§7Currently : §a" + flight);
			DraconicItem.createItem(inv, XMaterial.LIME_CONCRETE, "§aClick to disable", 1, 28, "", "§7Your flight will be", "§cdisabled §7then");
		}
		if(!flight) {
			DraconicItem.createItem(inv, XMaterial.FEATHER, "§cFlight", 1, 19, "", "§7Currently : §c" + flight);
			DraconicItem.createItem(inv, XMaterial.RED_CONCRETE, "§aClick to enable", 1, 28, "", "§7Your flight will be", "§aenabled §7then");
		}
		player.openInventory(inv);
	}
	
	@EventHandler
	public void handleChestSettings(InventoryClickEvent event) {
		FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
		Player player = (Player) event.getWhoClicked();
		if(event.getView().getTitle().equals("§6Draconic Chestplate")) {
			// Clicks on empty slots return here, before the event is cancelled.
			if(event.getCurrentItem() == null) {
				return;
			}
			event.setCancelled(true);
			// The toggle is matched by material, then by display name; lime means the flag is
			// true, so a click writes false and the reopened menu shows the red button.
			if(event.getCurrentItem().getType() == XMaterial.LIME_CONCRETE.parseMaterial()) {
				if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§aClick to disable")) {
					config.set("DraconicArmor." + player.getName() + ".Flight", false);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
				}
				openChestSettings(player, event.getInventory().getItem(13));
				return;
			}
			if(event.getCurrentItem().getType() == XMaterial.RED_CONCRETE.parseMaterial()) {
				if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§aClick to enable")) {
					config.set("DraconicArmor." + player.getName() + ".Flight", true);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
				}
				openChestSettings(player, event.getInventory().getItem(13));
				return;
			}
		}
	}
	
}
