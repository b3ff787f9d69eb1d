// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.plugin;

import java.io.File;
import org.bukkit.Server;

public interface Plugin {

	String getName();

	PluginDescriptionFile getDescription();

	File getDataFolder();

	Server getServer();

	boolean isEnabled();

	void onEnable();

	void onDisable();
}
