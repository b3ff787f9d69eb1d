/*
 * Records which player owns a fusion crafter identified by a UUID, writing "<uuid>.Player" and
 * "<uuid>.Stand" to the fusion data config and saving it. Both branches write the same entries and
 * differ only in the message sent.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Saver {
	
	
	
	public static void saveFusionCrafter(UUID id, Player player) {
		
		FileConfiguration config = DraconicEvolution.API.getConfigManager().getFusionData().getConfig();
	
		// The lookup uses the player's name as key, while the entries below are written under the
		// UUID.
		if(config.getString(player.getName()) == null) {
			config.set(id + "", "true");
			config.set(id + ".Player", player.getName());
			// Stand holds the same UUID again, as text.
			config.set(id + ".Stand", id + "");
			DraconicEvolution.API.getConfigManager().getFusionData().saveData();
		}
		else {
			player.sendMessage(Message.PREFIX + " §7Your old Fusion Crafter one is no longer yours!");
			config.set(id + "", "true");
			config.set(id + ".Player", player.getName());
			config.set(id + ".Stand", id + "");
			DraconicEvolution.API.getConfigManager().getFusionData().saveData();
		}
	}

}
