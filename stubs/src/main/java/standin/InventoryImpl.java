// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Slots of stacks. setItem and addItem keep copies; getItem and getContents give the kept stacks,
 * so changes to them show. A stack of amount 0 counts as empty. A slot outside the inventory
 * throws ArrayIndexOutOfBoundsException, as on the host.
 */
public class InventoryImpl implements Inventory {

	private final ItemStack[] items;
	private final String title;

	InventoryImpl(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		ItemStack item = items[index];
		return item == null || item.getAmount() <= 0 || item.getType() == Material.AIR ? null : item;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null ? null : item.clone();
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			// A null stack fails here with NullPointerException, where the host rejects it with
			// IllegalArgumentException.
			int amount = add[i].getAmount();
			for (int slot = 0; slot < getStorageSize() && amount > 0; slot++) {
				ItemStack item = getItem(slot);
				if (item != null && item.isSimilar(add[i]) && item.getAmount() < item.getMaxStackSize()) {
					int moved = Math.min(amount, item.getMaxStackSize() - item.getAmount());
					item.setAmount(item.getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < getStorageSize() && amount > 0; slot++) {
				if (getItem(slot) == null) {
					int moved = Math.min(amount, add[i].getMaxStackSize());
					ItemStack item = add[i].clone();
					item.setAmount(moved);
					items[slot] = item;
					amount -= moved;
				}
			}
			if (amount > 0) {
				ItemStack rest = add[i].clone();
				rest.setAmount(amount);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < remove.length; i++) {
			int amount = remove[i].getAmount();
			for (int slot = 0; slot < items.length && amount > 0; slot++) {
				ItemStack item = getItem(slot);
				if (item != null && item.isSimilar(remove[i])) {
					int taken = Math.min(amount, item.getAmount());
					item.setAmount(item.getAmount() - taken);
					if (item.getAmount() == 0) items[slot] = null;
					amount -= taken;
				}
			}
			if (amount > 0) {
				ItemStack rest = remove[i].clone();
				rest.setAmount(amount);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	int getStorageSize() {
		return items.length;
	}

	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[items.length];
		for (int i = 0; i < items.length; i++) {
			contents[i] = getItem(i);
		}
		return contents;
	}

	public void setContents(ItemStack[] contents) {
		if (contents.length > items.length) throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
		for (int i = 0; i < items.length; i++) {
			setItem(i, i < contents.length ? contents[i] : null);
		}
	}

	public ItemStack[] getStorageContents() {
		return Arrays.copyOf(getContents(), getStorageSize());
	}

	/**
	 * A null material gives false here, where the host throws IllegalArgumentException.
	 */
	public boolean contains(Material material) {
		for (ItemStack item : getContents()) {
			if (item != null && item.getType() == material) return true;
		}
		return false;
	}

	public boolean contains(Material material, int amount) {
		for (ItemStack item : getContents()) {
			if (item != null && item.getType() == material) amount -= item.getAmount();
		}
		return amount <= 0;
	}

	public boolean contains(ItemStack stack) {
		for (ItemStack item : getContents()) {
			if (item != null && item.equals(stack)) return true;
		}
		return false;
	}

	public void remove(Material material) {
		for (int i = 0; i < items.length; i++) {
			if (getItem(i) != null && getItem(i).getType() == material) items[i] = null;
		}
	}

	public void remove(ItemStack stack) {
		for (int i = 0; i < items.length; i++) {
			if (getItem(i) != null && getItem(i).equals(stack)) items[i] = null;
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public List<HumanEntity> getViewers() {
		List<HumanEntity> viewers = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getOpenInventory().getTopInventory() == this) viewers.add(player);
		}
		return viewers;
	}

	public Iterator<ItemStack> iterator() {
		return Arrays.asList(getContents()).iterator();
	}
}
