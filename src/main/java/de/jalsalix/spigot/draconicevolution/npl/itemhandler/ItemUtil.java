/*
 * Static builders for items and inventories, matching ItemFactory, plus createEditableItemStack.
 * That method builds a default stack and lets an ItemData, made from a Datafile and a name, swap
 * it for a stored item. Every builder sets the name and lore on the item meta. The XMaterial item
 * builders fall back to stone when parsing yields null, but the XMaterial createButton has no such
 * fallback.
 */
package de.jalsalix.spigot.draconicevolution.npl.itemhandler;

import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.datatypes.ItemData;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {

    public static Inventory createInventory(String name, Integer rows) {

        return Bukkit.createInventory(null, 9*rows, name);
    }

    /**
     * The default stack is built first because ItemData takes it as an argument together with save
     * and dataName; which stack comes back is decided by data.isNull().
     */
    public static ItemStack createEditableItemStack(String name, XMaterial material, Integer amount, Datafile save, String dataName, String... lore) {

        Material mat = material.parseMaterial();


        if (mat == null) {

            // This fallback uses XMaterial.STONE, while createItemStack below uses Material.STONE
            // directly.
            ItemStack x = new ItemStack(XMaterial.STONE.parseMaterial(), amount);
            ItemMeta meta = x.getItemMeta();
            meta.setLore(Arrays.asList(lore));
            meta.setDisplayName(name);
            x.setItemMeta(meta);

            ItemData data = new ItemData(x, save, dataName);

            // When isNull reports true, the new default is returned; otherwise data.getItem()
            // replaces it, so the name, lore and amount passed in may not appear on the result.
            if (data.isNull()) {

                return x;

            } else {

                return data.getItem();
            }

        } else {

            ItemStack x = new ItemStack(material.parseMaterial(), amount);
            ItemMeta meta = x.getItemMeta();
            meta.setLore(Arrays.asList(lore));
            meta.setDisplayName(name);
            x.setItemMeta(meta);

            ItemData data = new ItemData(x, save, dataName);

            // This follows the same rule as the stone branch, but the default is built from the
            // parsed material.
            if (data.isNull()) {

                return x;

            } else {

                return data.getItem();
            }

        }

    }

    public static ItemStack createItemStack(String name, XMaterial material, Integer amount, String... lore) {

        Material mat = material.parseMaterial();


        // A null parse means the material is not available here, so a stone stack keeps the name
        // and lore visible.
        if (mat == null) {

            ItemStack x = new ItemStack(Material.STONE, amount);
            ItemMeta meta = x.getItemMeta();
            meta.setLore(Arrays.asList(lore));
            meta.setDisplayName(name);
            x.setItemMeta(meta);

            return x;

        } else {

            ItemStack x = new ItemStack(material.parseMaterial(), amount);
            ItemMeta meta = x.getItemMeta();
            meta.setLore(Arrays.asList(lore));
            meta.setDisplayName(name);
            x.setItemMeta(meta);

            return x;
        }

    }

    public static void createButton(Inventory inv, String name, XMaterial material, Integer amount, Integer slot, String... lore) {

        // The parsed material goes into the stack with no null check, unlike createItemStack.
        ItemStack x = new ItemStack(material.parseMaterial(), amount);
        ItemMeta meta = x.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        meta.setDisplayName(name);
        x.setItemMeta(meta);

        inv.setItem(slot, x);
    }

    /**
     * This overload needs no parsing step, so the given Material goes straight into the stack
     * placed at slot.
     */
    public static void createButton(Inventory inv, String name, Material type, int amount, int slot, String... lore) {

        ItemStack x = new ItemStack(type, amount);
        ItemMeta meta = x.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        meta.setDisplayName(name);
        x.setItemMeta(meta);

        inv.setItem(slot, x);
    }
}
