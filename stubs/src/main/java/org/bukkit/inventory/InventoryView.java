// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {

	public abstract Inventory getTopInventory();

	public abstract HumanEntity getPlayer();

	public abstract String getTitle();
}
