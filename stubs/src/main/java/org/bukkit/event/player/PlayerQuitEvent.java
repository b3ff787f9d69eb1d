// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

	public PlayerQuitEvent(Player who, String quitMessage) {
		super(who);
	}
}
