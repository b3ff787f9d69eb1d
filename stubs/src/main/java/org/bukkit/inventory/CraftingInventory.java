// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.inventory;

public interface CraftingInventory extends Inventory {

	ItemStack[] getMatrix();

	void setResult(ItemStack newResult);
}
