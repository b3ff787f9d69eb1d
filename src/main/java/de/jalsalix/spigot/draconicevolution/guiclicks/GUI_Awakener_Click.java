/*
 * Handles clicks in the view titled "§6Awakener". Glass panes, the barrier, paper and the dragon
 * heart are locked in place. The emerald-block buttons use up the items in slots 13 and 22 to
 * craft either Awakened Draconium or an Awakened Piece. For crafting, the player's falling block
 * (and, for Draconium, the hologram armor stand) is looked up in DraconicHash and handed to
 * DraconicAnimation.
 */
package de.jalsalix.spigot.draconicevolution.guiclicks;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import de.jalsalix.spigot.draconicevolution.util.DraconicAnimation;
import de.jalsalix.spigot.draconicevolution.util.DraconicHash;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class GUI_Awakener_Click implements Listener {

	
	
		@EventHandler
		public void handleAwakenerClick(InventoryClickEvent event) {
		if (!event.getView().getTitle().equals("§6Awakener")) {return;}
		Player player = (Player) event.getWhoClicked();
		if (event.getClickedInventory() == null) {return;}
		// Clicks in the player's own inventory return without cancelling, so items there can still
		// be moved.
		if (event.getClickedInventory().equals(player.getInventory())) {return;}
		if (event.getCurrentItem() == null) {return;}
		if (event.getCurrentItem().getItemMeta() == null) {return;}
		
		
		
		
		
		if (event.getCurrentItem().getType() == Material.GRAY_STAINED_GLASS_PANE) {
			event.setCancelled(true);
		}
		else if (event.getCurrentItem().getType() == Material.BARRIER) {
	        event.setCancelled(true);
	    }else if (event.getCurrentItem().getType() == Material.PAPER) {
	        event.setCancelled(true);
	    }else if (event.getCurrentItem().getType() == Material.EMERALD_BLOCK) {
	        // Cancelled at once so the button stays put; the items in slots 13 and 22 are then
	        // removed as the cost of the craft.
	        if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§aCraft §6Awakened Draconium")) {event.setCancelled(true);
				//CRAFT AWAKENED DRACONIUM
	        	event.getInventory().setItem(13, null);
				
	        	event.getInventory().setItem(22, null);
				
				player.closeInventory();
				
				// Either lookup may return null when nothing is stored for this player; only the
				// block is null-checked below, and the hologram is passed on as it is.
				FallingBlock block = DraconicHash.AwakenerBlockSave.get(player);
				ArmorStand HOLO = DraconicHash.AwakenerHoloSave.get(player);
				
				DraconicAnimation.craftingAwakenerAnimation(player, block, HOLO);
				
				// After the animation call, a present block gets a small upward push of 0.1 blocks
				// per tick.
				if (block != null) {
					block.setVelocity(new Vector(0, 0.1, 0));
				}
				
				}
	        else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§aCraft §6Awakened Piece")) {
	        	//CRAFT AWAKENED PIECE
	        	
	        	event.getInventory().setItem(13, null);
				
	        	event.getInventory().setItem(22, null);
	        	
	        	event.setCancelled(true);
	        	// Closed as for Awakened Draconium, so the button cannot be clicked again on the
	        	// emptied inputs.
	        	player.closeInventory();

	        	
	        	// With a stored block the piece is left to craftAwakenedPiece; without one, the
	        	// piece goes straight into the player's inventory below.
	        	if (DraconicHash.AwakenerBlockSave.containsKey(player)) {
	        		FallingBlock block = DraconicHash.AwakenerBlockSave.get(player);
	        		
	        		DraconicAnimation.craftAwakenedPiece(player, block);
	        	}else {
	        		//No Awakener found: hand out the piece directly
	        		player.sendMessage(Message.PREFIX + " §7Could not find any Awakener ...");
	        		player.getInventory().addItem(DItems.AwakenedPice);
	        		// Math.random() is uniform in [0, 1), so about one fallback in five gives a
	        		// second piece, e.g. a roll of 0.13 gives two pieces and 0.57 gives one.
	        		if (Math.random() < 0.2) {
	        			player.getInventory().addItem(DItems.AwakenedPice);
	        		}
	        		
	        	}
	        }
	        
	    }
		else if (event.getCurrentItem().equals(DItems.DragonHeart)) {
			event.setCancelled(true);
		}
		
	}
	
	
	
}
