// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.event;

import org.bukkit.Bukkit;
import standin.PluginManagerImpl;

public class HandlerList {

	/**
	 * Takes every handler of the listener out of the running server's plug-in manager.
	 */
	public static void unregisterAll(Listener listener) {
		((PluginManagerImpl) Bukkit.getPluginManager()).unregister(listener);
	}
}
