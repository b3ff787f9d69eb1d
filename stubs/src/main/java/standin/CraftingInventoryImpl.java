// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.util.Arrays;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;

/**
 * A workbench: slot 0 the result, 1-9 the matrix.
 */
public class CraftingInventoryImpl extends InventoryImpl implements CraftingInventory {

	CraftingInventoryImpl() {
		super(10, "Crafting");
	}

	public ItemStack[] getMatrix() {
		return Arrays.copyOfRange(getContents(), 1, 10);
	}

	public void setResult(ItemStack newResult) {
		setItem(0, newResult);
	}
}
