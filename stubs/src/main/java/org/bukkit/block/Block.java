// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public interface Block {

	Material getType();

	void setType(Material type);

	BlockData getBlockData();

	Location getLocation();

	World getWorld();

	int getX();

	int getY();

	int getZ();
}
