// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.block.data;

import org.bukkit.Material;

public interface BlockData {

	Material getMaterial();
}
