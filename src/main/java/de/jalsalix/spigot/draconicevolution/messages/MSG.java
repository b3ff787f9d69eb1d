/*
 * Holds chat prefix strings and sends fixed help and error text to a player. Each message is a
 * prefix joined with a body, and § followed by a character is a Minecraft color code, so §b, §7
 * and §e switch colors within one line.
 */
package de.jalsalix.spigot.draconicevolution.messages;

import org.bukkit.entity.Player;

public class MSG {

	
	public static String PREFIX= "§bDraconic Evolution §7>";
	public static String CHAOTICPREFIX= "§6Chaotic Eye §7>";
	
	/**
	 * Sends a header and then one line per admin subcommand in the order shown, each giving the
	 * usage syntax in yellow and its description in gray.
	 */
	public static void helpAdmin(Player player) {
		player.sendMessage(MSG.PREFIX + " §7Here is the List of all commands.");
		player.sendMessage(MSG.PREFIX + " §e/dr admin §7To open the Administrator Panel");
		player.sendMessage(MSG.PREFIX +" §e/dr recipes §7To see a list of all recipes");
		player.sendMessage(MSG.PREFIX +" §e/dr addMax <Amount> <Player> §7Adds a amount to your Maximum shield");
		player.sendMessage(MSG.PREFIX +" §e/dr removeMax <Amount> <Player> §7Removes the amount to your Maximum shield");
		player.sendMessage(MSG.PREFIX +" §e/dr setMax <Amount> <Player> §7Sets the Maximum Shield to the amount");
		player.sendMessage(MSG.PREFIX +" §e/dr setCurrent <Amount> <Player> §7"
				+ "Sets the Current Shield of the player to the amount");
		player.sendMessage(MSG.PREFIX +" §e/dr addCurrent <Amount> <Player> §7Adds the amount to your Current shield");
		player.sendMessage(MSG.PREFIX +" §e/dr removeCurrent <Amount> <Player> §7Removes the amount to your Current shield");
	}
	
	public static void helpPlayer(Player player) {
		player.sendMessage(MSG.PREFIX +" §7Here is the help for players");
		player.sendMessage(MSG.PREFIX +" §e/dr recipes §7To see a list of all recipes");
	}
	
	public static void wrongUsage(Player player) {
		player.sendMessage(MSG.PREFIX + " §7Wrong usage! Try §e/dr help §7to get help.");
	}
}
