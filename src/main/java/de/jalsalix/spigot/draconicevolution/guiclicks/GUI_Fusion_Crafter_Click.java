/*
 * Handles clicks in the "§6Fusion Crafter" view. Black glass panes, paper and the barrier are
 * locked, and the writable book opens the recipes GUI. Each emerald-block button named "§aCraft
 * §6<result>" runs the same sequence: cancel the click, play a sound, announce the craft, clear
 * the six slots 4, 20, 22, 24, 39 and 41, and pass the result item to
 * DraconicAnimation.craftInFusionCrafter. Six results are covered: Awakened Core, Draconic Helmet,
 * Chestplate, Leggings, Boots and Super Processor. Items that match none of the branches are left
 * uncancelled, which lets the player put ingredients into the other slots and take them out.
 */
package de.jalsalix.spigot.draconicevolution.guiclicks;

import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import de.jalsalix.spigot.draconicevolution.util.DraconicAnimation;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class GUI_Fusion_Crafter_Click implements Listener {

	
	
	@EventHandler
	public void handleFusionCrafterClick(InventoryClickEvent event) {
	if (!event.getView().getTitle().equals("§6Fusion Crafter")) {return;}
	// Identity check against the player's own inventory; clicks there return uncancelled so the
	// player can move items freely.
	if (event.getClickedInventory() == event.getWhoClicked().getInventory()) {return;}
	
	Player player = (Player) event.getWhoClicked();
	
	
 	// A null current item ends handling without cancelling the click.
 	if (event.getCurrentItem() == null) {return;}
 	
	
	if (event.getCurrentItem().getType() == Material.WRITABLE_BOOK) {
		//Open recipe GUI
		event.setCancelled(true);
		
		GUI_Recipes.openRecipes(player);
	}
	else if (event.getCurrentItem().getType() == Material.BLACK_STAINED_GLASS_PANE) {
		//Cancel the paneclick
		event.setCancelled(true);
	}else if (event.getWhoClicked().getItemOnCursor().getType() == Material.BLACK_STAINED_GLASS_PANE) {
	     event.setCancelled(true);
	}
	else if (event.getCurrentItem().getType() == Material.PAPER) {
		//Cancel the paperclick
        event.setCancelled(true);
    }else if (event.getCurrentItem().getType() == Material.BARRIER) {
        event.setCancelled(true);
    }else if (event.getCurrentItem().getType() == Material.EMERALD_BLOCK) {
        // Buttons without meta return uncancelled; otherwise the display name alone picks the
        // recipe.
        if (event.getCurrentItem().getItemMeta() == null) {return;}
        // Cancelled first so the button itself cannot be picked up.
        if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§aCraft §6Awakened Core")) {event.setCancelled(true);
		//CRAFT AWAKENED CORE
			
			
			Inventory inv = event.getInventory();
			
			// A pitch of 0.1F is far below the normal 1.0, so the cast sound plays deep.
			player.playSound(player.getLocation(), Sound.ENTITY_EVOKER_CAST_SPELL, 100, 0.1F);

			player.sendMessage(Message.PREFIX + " §7Crafting §6Awakened Core §7... ");
			
			// These six slots are cleared in every craft branch; they are the inputs used up by
			// the craft, whatever was placed in them.
			inv.setItem(4, null);
			inv.setItem(20, null);
			inv.setItem(22, null);
			inv.setItem(24, null);
			inv.setItem(39, null);
			inv.setItem(41, null);
			
			// The animation gets the result item and hands it out; this handler gives nothing to the
			// player here.
			DraconicAnimation.craftInFusionCrafter(player, DItems.AwakenedCore);
			

			
		}
        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§aCraft §6Draconic Helmet")) {
            // Same steps as the Awakened Core branch; the branches differ only in the announced
            // name and the item passed to the animation.
            event.setCancelled(true);
    		//CRAFT DRACONIC HELMET
    			
    			
    			Inventory inv = event.getInventory();
    			
    			player.playSound(player.getLocation(), Sound.ENTITY_EVOKER_CAST_SPELL, 100, 0.1F);

    			player.sendMessage(Message.PREFIX + " §7Crafting §6Draconic Helmet §7... ");
    			
    			inv.setItem(4, null);
    			inv.setItem(20, null);
    			inv.setItem(22, null);
    			inv.setItem(24, null);
    			inv.setItem(39, null);
    			inv.setItem(41, null);
    			
    			DraconicAnimation.craftInFusionCrafter(player, DItems.DraconicHelmet);
    			
    			
    		}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§aCraft §6Draconic Chestplate")) {
                event.setCancelled(true);
        		//CRAFT DRACONIC CHESTPLATE
        			
        			
        			Inventory inv = event.getInventory();
        			
        			player.playSound(player.getLocation(), Sound.ENTITY_EVOKER_CAST_SPELL, 100, 0.1F);

        			player.sendMessage(Message.PREFIX + " §7Crafting §6Draconic Chestplate §7... ");
        			
        			inv.setItem(4, null);
        			inv.setItem(20, null);
        			inv.setItem(22, null);
        			inv.setItem(24, null);
        			inv.setItem(39, null);
        			inv.setItem(41, null);
        			
        			
        			DraconicAnimation.craftInFusionCrafter(player, DItems.DraconicChestplate);
        		}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§aCraft §6Draconic Leggings")) {
                    event.setCancelled(true);
            		//CRAFT DRACONIC LEGGINGS
            			
            			
            			Inventory inv = event.getInventory();
            			
            			player.playSound(player.getLocation(), Sound.ENTITY_EVOKER_CAST_SPELL, 100, 0.1F);

            			player.sendMessage(Message.PREFIX + " §7Crafting §6Draconic Leggings §7... ");
            			
            			inv.setItem(4, null);
            			inv.setItem(20, null);
            			inv.setItem(22, null);
            			inv.setItem(24, null);
            			inv.setItem(39, null);
            			inv.setItem(41, null);
            			
            			
            			DraconicAnimation.craftInFusionCrafter(player, DItems.DraconicLeggings);
            		}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§aCraft §6Draconic Boots")) {
                        event.setCancelled(true);
                		//CRAFT DRACONIC BOOTS
                			
                			
                			Inventory inv = event.getInventory();
                			
                			player.playSound(player.getLocation(), Sound.ENTITY_EVOKER_CAST_SPELL, 100, 0.1F);

                			player.sendMessage(Message.PREFIX + " §7Crafting §6Draconic Boots §7... ");
                			
                			inv.setItem(4, null);
                			inv.setItem(20, null);
                			inv.setItem(22, null);
                			inv.setItem(24, null);
                			inv.setItem(39, null);
                			inv.setItem(41, null);
                			
                			DraconicAnimation.craftInFusionCrafter(player, DItems.DraconicBoots);
                			
                			
                		}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§aCraft §6Super Processor")) {
                            event.setCancelled(true);
                    		//CRAFT SUPER PROCESSOR
                    			
                    			
                    			Inventory inv = event.getInventory();
                    			
                    			player.playSound(player.getLocation(), Sound.ENTITY_EVOKER_CAST_SPELL, 100, 0.1F);

                    			player.sendMessage(Message.PREFIX + " §7Crafting §6Super Processor §7... ");
                    			
                    			inv.setItem(4, null);
                    			inv.setItem(20, null);
                    			inv.setItem(22, null);
                    			inv.setItem(24, null);
                    			inv.setItem(39, null);
                    			inv.setItem(41, null);
                    			
                    			DraconicAnimation.craftInFusionCrafter(player, DItems.SuperProcessor);
                    			
                    			
                    		}
	    }
	
	
	}
	
	
	
}
