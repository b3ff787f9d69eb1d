// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Slots 0-8 the hotbar (0 held in the main hand), 9-35 the rest, 36-39 boots, leggings,
 * chestplate and helmet, 40 the off hand.
 */
public class PlayerInventoryImpl extends InventoryImpl implements PlayerInventory {

	static final int BOOTS = 36;
	static final int LEGGINGS = 37;
	static final int CHESTPLATE = 38;
	static final int HELMET = 39;
	static final int OFF_HAND = 40;

	PlayerInventoryImpl(String name) {
		super(41, name);
	}

	@Override
	int getStorageSize() {
		return 36;
	}

	public ItemStack getHelmet() {
		return getItem(HELMET);
	}

	public ItemStack getChestplate() {
		return getItem(CHESTPLATE);
	}

	public ItemStack getLeggings() {
		return getItem(LEGGINGS);
	}

	public ItemStack getBoots() {
		return getItem(BOOTS);
	}

	public void setHelmet(ItemStack helmet) {
		setItem(HELMET, helmet);
	}

	/**
	 * An empty hand holds air, not null.
	 */
	public ItemStack getItemInMainHand() {
		// Always slot 0, unlike Bukkit, which reads the selected hotbar slot.
		ItemStack item = getItem(0);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(0, item);
	}
}
