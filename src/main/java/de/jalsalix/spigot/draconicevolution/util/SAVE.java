/*
 * Records in the fusion data config that the player owns the fusion crafter with the given UUID,
 * storing their name and the id under it, then saves.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.MSG;

import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SAVE {

	public static void saveFusionCrafter(UUID id, Player player) {

		FileConfiguration config = DraconicEvolution.API.getConfigManager().getFusionData().getConfig();
		// Both branches write the same entries; a string already stored under the player's name
		// only adds a warning message first.
		if (config.getString(player.getName()) == null) {
			config.set("" + id, "true");
			config.set(id + ".Player", player.getName());
			config.set(id + ".Stand", "" + id);
			DraconicEvolution.API.getConfigManager().getFusionData().saveData();
		} else {
			player.sendMessage(MSG.PREFIX + " §7Your old Fusion Crafter one is no longer yours!");
			config.set("" + id, "true");
			config.set(id + ".Player", player.getName());
			config.set(id + ".Stand", "" + id);
			DraconicEvolution.API.getConfigManager().getFusionData().saveData();
		}

	}

}
