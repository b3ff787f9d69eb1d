/*
 * Base type for chat commands, kept in one shared static list that CommandCaller scans by name.
 */
package de.jalsalix.spigot.draconicevolution.npl.commandhandler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public abstract class Command {
	
	public static List<Command> commands= new ArrayList<Command>();
	
	public Command() {
		
	}
	public abstract String getName();
	public abstract void onCommand(Player player, String command, String[] args);
	
	/**
	 * Registering the same object a second time is skipped, so its handler runs once per match.
	 */
	public static void registerCommand(Command cmd) { 
		if(!commands.contains(cmd)) {
			commands.add(cmd);
		} else return;
	}
	
}
