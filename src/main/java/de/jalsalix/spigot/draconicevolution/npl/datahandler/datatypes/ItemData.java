/*
 * Stores an ItemStack under Items.<name>.Item in a Datafile's YAML and rebuilds it from there. A
 * constructor derives or takes the entry name, and saveData writes material, amount, display name,
 * lore, enchantments, the unbreakable flag and, for leather armour, the colour, then saves the
 * file. isNull and getItem read the same keys back. The stored Metatype decides which meta type
 * getItem casts to, and § in text is stored as & and turned back on load.
 */
package de.jalsalix.spigot.draconicevolution.npl.datahandler.datatypes;

import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemData {

    private ItemStack item;
    private String dataName;
    private Datafile file;
    private FileConfiguration config;

    public ItemData(ItemStack item, Datafile file) {
        // The name is the display name upper-cased, stripped of colour codes, with spaces turned
        // to underscores: "Magic Sword" becomes MAGIC_SWORD. Items whose names differ only in case
        // or colour therefore share one entry.
        dataName = ChatColor.stripColor(item.getItemMeta().getDisplayName().toUpperCase()).replace(" ", "_");
        this.item = item;
        this.file = file;
        this.config = file.getConfig();
        saveData();
    }

    public ItemData(ItemStack item, Datafile file, String dataName) {
        this.dataName = dataName;
        this.item = item;
        this.file = file;
        this.config = file.getConfig();
        saveData();
    }

    /**
     * Writes only when nothing exists yet at Items.<name>. An existing entry is kept unchanged, so
     * constructing an ItemData for a name already stored does not update it.
     */
    public void saveData() {
        List<String> lore = new ArrayList<>();
        if (config.getString("Items."+dataName) == null) {
            config.set("Items."+dataName+".Item.Metatype", MetaType.ITEM_META.name());
            config.set("Items."+dataName+".Item.Material", item.getType().name());
            config.set("Items."+dataName+".Item.Amount", item.getAmount());
            // For example, "§aSword" is saved as "&aSword"; getItem reverses this.
            config.set("Items."+dataName+".Item.DisplayName", item.getItemMeta().getDisplayName().replace("§", "&"));
            if (item.getItemMeta().hasLore()) {
                for (String line : item.getItemMeta().getLore()) {
                    lore.add(line.replace("§", "&"));
                }
            }
            config.set("Items."+dataName+".Item.Lore", lore);
            // Each enchantment becomes its own key, named by Enchantment.getName and holding the
            // level; getItem restores it with getByName.
            for (Enchantment enchantment : item.getItemMeta().getEnchants().keySet()) {
                config.set("Items."+dataName+".Item.Enchants."+enchantment.getName(), item.getItemMeta().getEnchantLevel(enchantment));
            }

            if (item.getItemMeta() instanceof LeatherArmorMeta) {
                LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
                config.set("Items."+dataName+".Item.Color", meta.getColor());
                config.set("Items."+dataName+".Item.Metatype", MetaType.LEATHER_ARMOR_META.name());
            }

            config.set("Items."+dataName+".Item.Unbreakable", item.getItemMeta().isUnbreakable());
            // config was taken from this Datafile at construction, so saving the Datafile writes
            // these changes to disk.
            file.saveData();
        } else {
            return;
        }
    }

    /**
     * True when no entry exists at Items.<name>, which is the same test saveData uses before
     * writing.
     */
    public Boolean isNull() {
        if (config.getString("Items."+dataName) == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a fresh stack from the stored keys only; the result does not depend on the ItemStack
     * given to the constructor.
     */
    public ItemStack getItem() {
        Material material = Material.valueOf(config.getString("Items."+dataName+".Item.Material"));
        int amount = config.getInt("Items."+dataName+".Item.Amount");
        List<String> lore = new ArrayList<>();
        // Only an entry marked LEATHER_ARMOR_META takes the branch that casts to LeatherArmorMeta
        // and applies the stored colour; every other value takes the plain ItemMeta branch.
        if (config.getString("Items."+dataName+".Item.Metatype").equals(MetaType.LEATHER_ARMOR_META.name())) {
            ItemStack stack = new ItemStack(material, amount);
            LeatherArmorMeta meta = (LeatherArmorMeta) stack.getItemMeta();
            meta.setDisplayName(config.getString("Items."+dataName+".Item.DisplayName").replace("&", "§"));

            for (String line : config.getStringList("Items."+dataName+".Item.Lore")) {
                lore.add(line.replace("&", "§"));
            }

            meta.setUnbreakable(config.getBoolean("Items."+dataName+".Item.Unbreakable"));
            meta.setLore(lore);

            meta.setColor(config.getColor("Items."+dataName+".Item.Color"));

            ConfigurationSection enchants = config.getConfigurationSection("Items."+dataName+".Item.Enchants");

            if (enchants != null) {
                // The last argument, true, lets stored levels above the normal maximum be
                // restored.
                enchants.getKeys(false).forEach(key -> meta.addEnchant(Enchantment.getByName(key),
                        config.getInt("Items."+dataName+".Item.Enchants."+key),true));
            }

            stack.setItemMeta(meta);
            return stack;
        } else {
            ItemStack stack = new ItemStack(material, amount);
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(config.getString("Items."+dataName+".Item.DisplayName").replace("&", "§"));

            for (String line : config.getStringList("Items."+dataName+".Item.Lore")) {
                lore.add(line.replace("&", "§"));
            }

            meta.setUnbreakable(config.getBoolean("Items."+dataName+".Item.Unbreakable"));
            meta.setLore(lore);
            ConfigurationSection enchants = config.getConfigurationSection("Items."+dataName+".Item.Enchants");

            if (enchants != null) {
                enchants.getKeys(false).forEach(key -> meta.addEnchant(Enchantment.getByName(key),
                        config.getInt("Items."+dataName+".Item.Enchants."+key),true));
            }

            stack.setItemMeta(meta);
            return stack;
        }
    }
}
