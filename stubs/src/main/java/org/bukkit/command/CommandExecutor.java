// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
