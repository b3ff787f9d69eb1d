// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	Set<String> getKeys(boolean deep);

	String getString(String path);

	double getDouble(String path);
}
