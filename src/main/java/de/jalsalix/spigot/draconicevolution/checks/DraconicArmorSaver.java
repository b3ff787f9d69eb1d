/*
 * On join, writes default Draconic armor settings for the player into the player save config if
 * none exist yet, then saves the file. Later reads then find values under DraconicArmor.<name>.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class DraconicArmorSaver implements Listener {

    @EventHandler
    public void handleCreateDracArmorData(PlayerJoinEvent event) {

        FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
        Player player = event.getPlayer();
        // The data is keyed by player name rather than UUID, so a player who changes name gets a
        // fresh set of defaults.
        if (config.getString("DraconicArmor." + player.getName()) == null) {
            // The Boots value of 25 is what DraconiumBootsChecks later reads and adds to the
            // maximum shield.
            config.set("DraconicArmor." + player.getName() + ".Helmet", 30);
            config.set("DraconicArmor." + player.getName() + ".Chestplate", 50);
            config.set("DraconicArmor." + player.getName() + ".Leggings", 50);
            config.set("DraconicArmor." + player.getName() + ".Boots", 25);
            config.set("DraconicArmor." + player.getName() + ".Flight", true);
            config.set("DraconicArmor." + player.getName() + ".Speed", 1.0);
            config.set("DraconicArmor." + player.getName() + ".NightVision", false);
            config.set("DraconicArmor." + player.getName() + ".FlightSpeed", 1.0);

            DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
            }
        }
    }
