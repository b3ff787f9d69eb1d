/*
 * Catches each player command before normal dispatch and runs every registered command whose name
 * matches the first word, cancelling the event so the server does not handle it.
 */
package de.jalsalix.spigot.draconicevolution.npl.commandhandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandCaller implements Listener {

	
	@EventHandler
	public void callCommand(PlayerCommandPreprocessEvent event) {

		Bukkit.getConsoleSender().sendMessage(event.getMessage());
		String[] nonArgumented = event.getMessage().split(" ");
		String commandName= nonArgumented[0];
		commandName = commandName.replace("/", "");
		
		Player player= event.getPlayer();
		
		for(Command command: Command.commands) {
			if(commandName.equals(command.getName())) {
				event.setCancelled(true);
				// Index 0 is still the command word, so '/dr help' gives args ['/dr', 'help'].
				String[] args = event.getMessage().split(" ");
				command.onCommand(player, commandName, args);
			}
		}
	}
}
