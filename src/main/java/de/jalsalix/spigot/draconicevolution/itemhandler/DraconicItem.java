/*
 * Static helpers that build Bukkit item stacks from an XMaterial, a display name, an amount and
 * lore, then return them, put them in an inventory slot or give them to a player. When
 * parseMaterial yields null because the material is not available on the running server, most
 * builders use STONE instead. createArmor and the varargs createItemStack that takes an XMaterial
 * check the built item against a data file through ItemData and add the result to the shared
 * DItems.items collection. Other builders, used for menus and config items, only return the stack.
 */
package de.jalsalix.spigot.draconicevolution.itemhandler;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.Datafile;
import de.jalsalix.spigot.draconicevolution.npl.datahandler.datatypes.ItemData;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class DraconicItem extends ItemStack {

		
		/**
		 * Reads DisplayName, Material, Amount and Lore under "Items.<dataName>" in the item
		 * config, so "Items.Foo.Material: STONE" gives a stone stack. XMaterial.valueOf throws
		 * IllegalArgumentException if the material name is missing or unknown. The List overload
		 * is chosen, so the result is not added to DItems.items.
		 */
		public static ItemStack getItemStack(String dataName) {
			FileConfiguration config = DraconicEvolution.API.getConfigManager().getItemConfig().getConfig();
			String displayName = config.getString("Items."+dataName+".DisplayName");
			XMaterial material = XMaterial.valueOf(config.getString("Items."+dataName+".Material"));
			Integer amount = config.getInt("Items."+dataName+".Amount");
			List<String> lore = config.getStringList("Items."+dataName+".Lore");
			return DraconicItem.createItemStack(displayName, material, amount, lore);
		}
		
		/**
		 * Writes the built item into the given slot, replacing whatever was there. The varargs
		 * lore becomes the item's lore lines.
		 */
		public static void createItem(final Inventory inv, final XMaterial material, final String NAME,final Integer amount, final Integer slot , final String... list) {
	            final Material mat = material.parseMaterial();
	            if (mat != null) {
	                final ItemStack item = new ItemStack(mat,amount);                
	                final ItemMeta meta = item.getItemMeta();
	                meta.setDisplayName(NAME);
	                meta.setLore(Arrays.asList(list));
	                item.setItemMeta(meta);
	                inv.setItem(slot, item);                
	            }else {
	            	// The fallback to STONE keeps the slot filled, so a menu layout stays intact
	            	// on servers that lack the material.
	            	final ItemStack item = new ItemStack(XMaterial.STONE.parseMaterial(),amount);                
	                final ItemMeta meta = item.getItemMeta();
	                meta.setDisplayName(NAME);
	                meta.setLore(Arrays.asList(list));
	                item.setItemMeta(meta);
	                inv.setItem(slot, item); 
	              }
	    }
		/**
		 * Unlike the other builders, this one has no STONE fallback and sets no lore.
		 */
		public static void giveItem(final Player player, final XMaterial material, final String NAME,final Integer amount) {
	            final ItemStack item = new ItemStack(material.parseMaterial(),amount);                
	            final ItemMeta meta = item.getItemMeta();
	            meta.setDisplayName(NAME);
                item.setItemMeta(meta);
                // addItem stacks onto matching items first. Whatever does not fit is returned and
                // ignored here.
                player.getInventory().addItem(new ItemStack[] { item });                                                
	    }
		
	/**
	 * The cast to LeatherArmorMeta needs a leather armor material, because only those items carry
	 * colorable meta. The item is unbreakable.
	 */
	public static ItemStack createArmor(final XMaterial mat, final String displayName, final Color color, final Datafile saveFile, final String... lore) {
		final ItemStack Armor = new ItemStack(mat.parseMaterial());
        final LeatherArmorMeta meta = (LeatherArmorMeta) Armor.getItemMeta();
        meta.setColor(color);
        meta.setUnbreakable(true);
        meta.setDisplayName(displayName);
        meta.setLore(Arrays.asList(lore));
        Armor.setItemMeta(meta);
        // addUnsafeEnchantment allows protection level 10, which is above the normal maximum.
        Armor.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
        // If the ItemData for this armor is not null, its getItem() result is registered and
        // returned in place of the freshly built armor.
        ItemData data = new ItemData(Armor, saveFile);
        if (data.isNull()) {
        	DItems.items.add(Armor);
        	return Armor;
        }
        DItems.items.add(data.getItem());
        return data.getItem();
	}
	
	/**
	 * Builds the item, then looks it up through ItemData in the item config. The ItemData result,
	 * or the built item when that is null, is added to DItems.items and returned. Each call adds
	 * one more entry.
	 */
	public static ItemStack createItemStack(String Name , XMaterial material, Integer Amount , String... list) {
		
                final Material mat = material.parseMaterial();
                if (mat != null) {
                    final ItemStack item = new ItemStack(mat,Amount);                
                    final ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(Name);
                    meta.setLore(Arrays.asList(list));
                    item.setItemMeta(meta);
                    ItemData data = new ItemData(item, DraconicEvolution.API.getConfigManager().getItemConfig());
                    if (!data.isNull()) {
                        DItems.items.add(data.getItem());
                        return data.getItem();
                    }
                    DItems.items.add(item);
                    return item;
                }else {
                	final ItemStack item = new ItemStack(XMaterial.STONE.parseMaterial(),Amount);                
                    final ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(Name);
                    meta.setLore(Arrays.asList(list));
                    item.setItemMeta(meta);
                    ItemData data = new ItemData(item, DraconicEvolution.API.getConfigManager().getItemConfig());
                    if (!data.isNull()) {
                        DItems.items.add(data.getItem());
                        return data.getItem();
                    }
                    DItems.items.add(item);
                    return item;               	
                  }
	}
	
	/**
	 * The List-based variant only builds and returns the stack, with no ItemData lookup and no
	 * registration.
	 */
	public static ItemStack createItemStack(String Name , XMaterial material, Integer Amount , List<String> lore) {
		
        final Material mat = material.parseMaterial();
        if (mat != null) {
            final ItemStack item = new ItemStack(mat,Amount);                
            final ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(Name);
            meta.setLore(lore);
            item.setItemMeta(meta);                        
            return item;
        }else {
        	final ItemStack item = new ItemStack(XMaterial.STONE.parseMaterial(),Amount);                
            final ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(Name);
            meta.setLore(lore);
            item.setItemMeta(meta);                
            return item;               	
          }
}
	
	/**
	 * Used for menu icons. The stack is not registered in DItems.items, so it is kept apart from
	 * the tracked items.
	 */
	public static ItemStack createItemGui(String Name , XMaterial material, Integer Amount , String... list) {
		
        final Material mat = material.parseMaterial();
        if (mat != null) {
            final ItemStack item = new ItemStack(mat,Amount);                
            final ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(Name);
            meta.setLore(Arrays.asList(list));
            item.setItemMeta(meta);                
            return item;
        }else {
        	final ItemStack item = new ItemStack(XMaterial.STONE.parseMaterial(),Amount);                
            final ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(Name);
            meta.setLore(Arrays.asList(list));
            item.setItemMeta(meta);                
            return item;               	
          }
}
	
	public static ItemStack createItemGui(String Name , XMaterial material, Integer Amount , List<String> lore) {
		
        final Material mat = material.parseMaterial();
        if (mat != null) {
        	final ItemStack item = new ItemStack(mat,Amount);                
            final ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(Name);
            meta.setLore(lore);
            item.setItemMeta(meta);                
            return item;               	
          }
        final ItemStack item = new ItemStack(XMaterial.STONE.parseMaterial(),Amount);                
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Name);
        meta.setLore(lore);
        item.setItemMeta(meta);                
        return item;

}
	
	 /**
	  * Matches on type plus a substring of the display name, so NAME "Dislocator" also matches
	  * "§5Dislocator". The loop walks a snapshot array, so removing stacks during the loop does
	  * not disturb it.
	  */
	 public static void removeItem(Player player , Material material, String NAME) {
	        final ItemStack[] contents;
	        for (int length = (contents = player.getInventory().getContents()).length, i = 0; i < length; ++i) {
	            final ItemStack item = contents[i];
	            if (item != null && item.getType() == material && item.getItemMeta().getDisplayName().contains(NAME)) {
	                player.getInventory().remove(item);
	            }
	        }
	    }
	 
	    /**
	     * The slot count is rows times 9, so 3 rows gives a 27-slot inventory with no holder.
	     */
	    public static Inventory createInventory(String title ,Integer rows ) {
	           return Bukkit.createInventory(null, 9*rows, title);
	        }

	    /**
	     * Any part of the stack that does not fit is returned by addItem and dropped here without
	     * notice.
	     */
	    public static void giveItemStack(final Player player , final ItemStack item) {
	    	player.getInventory().addItem(new ItemStack[] {item});
	    }
	    
	    
	    /**
	     * Takes a Bukkit Material directly, so there is no parse step, no STONE fallback and no
	     * registration.
	     */
	    public static ItemStack createItemStack(final String name, final Material type, final int amount, final String... lore) {
	        final ItemStack item = new ItemStack(type, amount);
	        final ItemMeta meta = item.getItemMeta();
	        meta.setDisplayName(name);
	        meta.setLore(Arrays.asList(lore));
	        item.setItemMeta(meta);
	        return item;
	    }
}
