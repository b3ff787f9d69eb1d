package de.jalsalix.spigot.draconicevolution.recipemanager;

import java.util.HashMap;

import org.bukkit.event.Listener;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;

/**
 * Matches the crafting grid against the plug-in's shaped recipes.
 */
public class RecipeHandler implements Listener {

    /**
     * Sets the result when each of the nine grid positions (keys 0 to 8, row by row) holds an item
     * similar to the recipe's, and is empty where the recipe has none. A grid that does not match
     * leaves the result as it is.
     */
    public static void checkCraft(ItemStack result, CraftingInventory inv, HashMap<Integer, ItemStack> recipe) {
        ItemStack[] matrix = inv.getMatrix();
        for (int i = 0; i < 9; i++) {
            ItemStack ingredient = recipe.get(i);
            // A grid with fewer than nine slots counts as empty from its length on.
            ItemStack slot = i < matrix.length ? matrix[i] : null;
            // isSimilar ignores amounts, so one item of the right kind per slot is enough.
            if (ingredient == null ? slot != null : !ingredient.isSimilar(slot)) {
                return;
            }
        }
        inv.setResult(result);
    }
}
