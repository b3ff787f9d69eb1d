/*
 * Whenever a player with the dr.admin permission joins, they get the configured update message if
 * Updater.newestVersion differs from the running version. That field starts as the running
 * version, so nothing is sent until a version check has found a different one.
 */
package de.jalsalix.spigot.draconicevolution.checks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.npl.pluginhandler.Updater;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Tells a joining admin when the updater found a newer version.
 */
public class AdminJoinChecks implements Listener {

    @EventHandler
    public void handleAdminJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String currentVersion = DraconicEvolution.getPlugin().getDescription().getVersion();
        // Any difference counts, so an older version reported by the site also sends the message.
        if (player.hasPermission("dr.admin") && !Updater.newestVersion.equals(currentVersion)) {
            player.sendMessage(DraconicEvolution.API.getConfigManager().getMessageConfig().getUpdateMessage(currentVersion, Updater.newestVersion));
        }
    }
}
