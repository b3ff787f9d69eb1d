// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
