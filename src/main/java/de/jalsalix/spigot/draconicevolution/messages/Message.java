/*
 * Sends fixed chat help and error lines to a player, each starting with the prefix from the
 * message config.
 */
package de.jalsalix.spigot.draconicevolution.messages;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.entity.Player;

public class Message {
	
	/**
	 * These static fields are read once, when the class is first loaded. The message config must
	 * already be available at that point, and later config changes are not seen here.
	 */
	public static String PREFIX = DraconicEvolution.API.getConfigManager().getMessageConfig().getPrefix();
	public static String CHAOTICPREFIX = DraconicEvolution.API.getConfigManager().getMessageConfig().getEyePrefix();
	
	/**
	 * Lists the admin subcommands of /dr with their arguments; the text is hard-coded rather than
	 * read from config.
	 */
	public static void helpAdmin(Player player) {
		player.sendMessage(PREFIX + " §7Here is the List of all commands.");	
		player.sendMessage(PREFIX + " §e/dr admin §7To open the Administrator Panel");
		player.sendMessage(PREFIX + " §e/dr define <Regionname> §7Defines the Region with the selected positions");
		player.sendMessage(PREFIX + " §e/dr recipes §7To see a list of all recipes");
		player.sendMessage(PREFIX + " §e/dr addMax <Amount> <Player> §7Adds a amount to your Maximum shield");
		player.sendMessage(PREFIX + " §e/dr removeMax <Amount> <Player> §7Removes the amount to your Maximum shield");
		player.sendMessage(PREFIX + " §e/dr setMax <Amount> <Player> §7Sets the Maximum Shield to the amount");
		player.sendMessage(PREFIX + " §e/dr setCurrent <Amount> <Player> §7Sets the Current Shield of the player to the amount");
		player.sendMessage(PREFIX + " §e/dr addCurrent <Amount> <Player> §7Adds the amount to your Current shield");
		player.sendMessage(PREFIX + " §e/dr removeCurrent <Amount> <Player> §7Removes the amount to your Current shield");
	}
	
	public static void helpPlayer(Player player) {
		player.sendMessage(PREFIX + " §7Here is the help for players");
		player.sendMessage(PREFIX + " §e/recipes §7To see a list of all recipes");
	}
	
	/**
	 * Points the player to /dr help, which presumably leads to one of the help methods above.
	 */
	public static void wrongUsage(Player player) {
		player.sendMessage(PREFIX + " §7Wrong usage! Try §e/dr help §7to get help.");
	}
	
	
}
