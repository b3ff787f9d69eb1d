/*
 * Builds the 5-row Chaos Eye Inventory and fills it from the player save before opening it. If
 * ChaosEye.Invs.<name> is present, each stack from InvsExact is placed at the slot its map in Invs
 * records. Otherwise empty lists are written and saved, so later opens take the first path.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChaosEyeInventory implements Listener{
	
	public static void openChaosEyeInv(Player player) {
		Inventory inv = DraconicItem.createInventory("\u00a76Chaos Eye Inventory", 5);
		 
		FileConfiguration config = DraconicEvolution.API.getConfigManager()
				.getPlayerSave().getConfig();
		// Only presence is checked here; a player's first open takes the else branch.
		if(config.getString("ChaosEye.Invs." + player.getName()) != null) {
			List<ItemStack> items = (ArrayList<ItemStack>) config.getList("ChaosEye.InvsExact." + player.getName());
			
			List<HashMap<ItemStack,Integer>> slots = (ArrayList<HashMap<ItemStack,Integer>>) config.getList("ChaosEye.Invs." + player.getName());
			// Each single-entry map is checked against every saved stack, with matching done
			// through ItemStack equality. Two equal stacks in slots 2 and 5 give maps {A=2} and
			// {A=5}, and each map places A at its own slot. The work grows as maps times stacks.
			for(HashMap<ItemStack,Integer> slotMap : slots) {
				for(ItemStack stack : items) {
					if(slotMap.containsKey(stack)) {
						inv.setItem(slotMap.get(stack), stack);
					}}
			}
			player.openInventory(inv);
		}else {
			ArrayList<ItemStack> lis = new ArrayList<ItemStack>();
			ArrayList<HashMap<ItemStack,Integer>> list = new ArrayList<HashMap<ItemStack,Integer>>();
			config.set("ChaosEye.Invs." + player.getName(),list);
			
			config.set("ChaosEye.Exact." + player.getName(),lis);
			DraconicEvolution.API.getConfigManager()
			.getPlayerSave().saveData();
			player.openInventory(inv);
		}
	}
}
