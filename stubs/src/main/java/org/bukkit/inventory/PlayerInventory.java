// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getHelmet();

	ItemStack getChestplate();

	ItemStack getLeggings();

	ItemStack getBoots();

	void setHelmet(ItemStack helmet);

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);
}
