/*
 * Static helpers that build named item stacks with lore and single-chest-width inventories for the
 * menus. XMaterial inputs are first turned into the server's Material.
 */
package de.jalsalix.spigot.draconicevolution.npl.itemhandler;

import com.cryptomorin.xseries.XMaterial;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory {

    public static Inventory createInventory(String name, Integer rows) {

        // The size is 9 slots per row, so 3 rows give 27; the null holder leaves the inventory
        // without an owner.
        return Bukkit.createInventory(null, 9*rows, name);
    }

    public static ItemStack createItemStack(String name, XMaterial material, Integer amount, String... lore) {

        Material mat = material.parseMaterial();


        // When XMaterial cannot be turned into a Material on this server, stone is used, so the
        // name and lore still show.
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
            // Empty lore varargs produce an empty lore list.
            meta.setLore(Arrays.asList(lore));
            meta.setDisplayName(name);
            x.setItemMeta(meta);

            return x;
        }

    }

    public static void createButton(Inventory inv, String name, XMaterial material, Integer amount, Integer slot, String... lore) {

        // Unlike createItemStack, this uses the parsed material with no stone fallback.
        ItemStack x = new ItemStack(material.parseMaterial(), amount);
        ItemMeta meta = x.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        meta.setDisplayName(name);
        x.setItemMeta(meta);

        inv.setItem(slot, x);
    }

    public static ItemStack createItemStack(String name, Material type, int amount, String... lore) {

        ItemStack x = new ItemStack(type, amount);
        ItemMeta meta = x.getItemMeta();
        meta.setLore(Arrays.asList(lore));
        meta.setDisplayName(name);
        x.setItemMeta(meta);

        return x;

    }
}
