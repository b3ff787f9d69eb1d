/*
 * Stores a named teleport point for a player in the dislocator save config under
 * "<player>.<name>", with the world name, a display name prefixed "§c", coordinates, yaw and
 * pitch, then writes the file. A point whose name entry already exists is kept, and the player is
 * told instead.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DraconicDislocator {
	
	
	
	
	public static void createLocation(Player player, String NAME) {
		
		FileConfiguration config = DraconicEvolution.API.getConfigManager().getDislocatorSave().getConfig();
	
		// Existence is judged by the .NAME entry only; for player Alex and NAME home it reads
		// "Alex.home.NAME", which a saved point holds as "§chome".
		if(config.getString(player.getName() + "." + NAME + ".NAME") == null) {
			config.set(player.getName() + "." + NAME, true);
			config.set(player.getName() + "." + NAME + ".WORLD", player.getWorld().getName() + "");
			config.set(player.getName() + "." + NAME + ".NAME", "§c"+NAME + "");
			// Coordinates are stored as doubles, yaw and pitch below as floats.
			config.set(player.getName() + "." + NAME + ".X", player.getLocation().getX());
			config.set(player.getName() + "." + NAME + ".Y", player.getLocation().getY());
			config.set(player.getName() + "." + NAME + ".Z", player.getLocation().getZ());
			config.set(player.getName() + "." + NAME + ".YAW", player.getLocation().getYaw());
			config.set(player.getName() + "." + NAME + ".PITCH", player.getLocation().getPitch());
			DraconicEvolution.API.getConfigManager().getDislocatorSave().saveData();
		}
		else 
			player.sendMessage(Message.PREFIX + " §7The Location "+NAME+" already exists");
	}	
}
