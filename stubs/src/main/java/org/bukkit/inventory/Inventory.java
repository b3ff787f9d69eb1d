// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public interface Inventory extends Iterable<ItemStack> {

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	ItemStack[] getStorageContents();

	boolean contains(Material material);

	boolean contains(ItemStack item);

	boolean contains(Material material, int amount);

	void remove(Material material);

	void remove(ItemStack item);

	void clear();

	List<HumanEntity> getViewers();
}
