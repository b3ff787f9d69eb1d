// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;

public interface Player extends HumanEntity {

	String getDisplayName();

	boolean isOnline();

	boolean isSneaking();

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	void kickPlayer(String message);

	void sendTitle(String title, String subtitle);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void spawnParticle(Particle particle, double x, double y, double z, int count);

	Spigot spigot();

	/**
	 * Chat components: the action bar among them.
	 */
	class Spigot {

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			throw new UnsupportedOperationException("Not supported yet.");
		}
	}
}
