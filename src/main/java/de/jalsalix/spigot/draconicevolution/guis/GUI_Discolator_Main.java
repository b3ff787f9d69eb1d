/*
 * Builds and opens a 45-slot dislocator menu from the dislocator save file, with fixed buttons to
 * create a location at 42 and load fuel at 44, plus one purple glass button per saved location
 * name. Both the fuel count under FUEL.<name> and the section holding the player's locations are
 * looked up by player name.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUI_Discolator_Main {

	public static void openDiscolator(Player player) {
		FileConfiguration config = DraconicEvolution.API.getConfigManager().getDislocatorSave().getConfig();
		Inventory inv = Bukkit.createInventory(null, 45, Message.PREFIX + " §7Discolator");
		
		// Item Creation
		DraconicItem.createItem(inv, XMaterial.ANVIL, DraconicEvolution.API.getConfigManager().getMessageConfig().getDislocatorCreateLocation(),
				1, 42,
				 "",
				"§aClick §7to create a",
				"§7Location");
		
		DraconicItem.createItem(inv, XMaterial.COAL, DraconicEvolution.API.getConfigManager().getMessageConfig().getDislocatorLoadFuel(), 1, 44, "",
				"§aClick §7to load 10 fuel",
				"§7Costs : §c10 Enderpearls",
				"§7Your fuel:",
				"§c0");
		// The fuel button is first drawn showing 0 and is overwritten in the same slot when a
		// saved fuel value exists, so a player with no entry sees 0.
		if(config.getString("FUEL." + player.getName()) != null) {
			DraconicItem.createItem(inv, XMaterial.COAL, "§7Load fuel", 1, 44, "",
					"§aClick §7to load 10 fuel",
					"§7Costs : §c10 Enderpearls",
					"§7Your fuel:",
					"§c" + config.getString("FUEL." + player.getName()));
		}
		
		
		ConfigurationSection configPlayerSection = config.getConfigurationSection(player.getName()); 
		
		
		ArrayList<String> NameList = new ArrayList<String>();
		// A player with no saved section gets an empty list and only the two fixed buttons.
		if(configPlayerSection != null) {
		 
		configPlayerSection.getKeys(false).forEach(key -> {
			 // Create Location from Config
			 
			 World world = Bukkit.getWorld(configPlayerSection.getString(key + ".WORLD"));
			 // Each child key is one saved location with WORLD, NAME, X, Y, Z, YAW and PITCH
			 // values; only the name reaches the menu.
			 String locationName = configPlayerSection.getString(key + ".NAME");
			 double xPos = configPlayerSection.getDouble(key + ".X");
			 double yPos = configPlayerSection.getDouble(key + ".Y");
			 double zPos = configPlayerSection.getDouble(key + ".Z");
			 // The casts drop the fraction, so a stored yaw of 91.7 becomes 91.
			 Integer yawPos = (int) configPlayerSection.getDouble(key + ".YAW");
			 Integer pitchPos = (int) configPlayerSection.getDouble(key + ".PITCH");
			 new Location(world, xPos, yPos, zPos, yawPos, pitchPos);
			 
			 
			 NameList.add(locationName);
			 
		 });}
		
		
		int count = 0;
		
		// Location buttons fill slots 0 upward in key order. Only the first 42 entries are shown,
		// so the buttons at 42 and 44 stay.
		for(String name : NameList) {
			if(count == 42) {
				break;
			}
			// The saved location name becomes the button's display name, and count doubles as the
			// slot, so the tenth entry lands in slot 9.
			DraconicItem.createItem(inv, XMaterial.PURPLE_STAINED_GLASS, name, 1, count, "",
					"§aQ §7to delete this",
					"§7Location");
			count++;
		}
		
		player.openInventory( inv);
		
		}
}
