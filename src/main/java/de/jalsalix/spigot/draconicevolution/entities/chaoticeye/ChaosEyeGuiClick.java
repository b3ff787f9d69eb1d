/*
 * Handles clicks in the Chaos Eye menus by matching the open view's title exactly, colour code
 * included. Each matched menu cancels the click before anything else, so its items can't be taken
 * or swapped, even on empty slots. The click's result depends on the clicked item's material and,
 * in places, its display name. Most branches either open another ChaosEyeGUI screen, or write a
 * per-player key under ChaosEye in the player save, save it and reopen the same screen so it
 * redraws from the new value. On close, the Chaos Eye Inventory's contents are written back in the
 * two-list form that ChaosEyeInventory.openChaosEyeInv reads.
 */
package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit only calls its handlers once an instance is registered as a listener.
 */
public class ChaosEyeGuiClick implements Listener{
	
	/**
	 * A menu is only handled here while its title in ChaosEyeGUI matches these strings character
	 * for character, colour codes included. The Chaos Eye Inventory title is not among them, so
	 * items can be moved there freely.
	 */
	@EventHandler
	public void handleChaosEyeClick(InventoryClickEvent event) {
		if(event.getView() == null) return;
		else if(event.getView().getTitle().equals("\u00a76Chaos Eye")) {
			event.setCancelled(true);
			// getWhoClicked returns a HumanEntity; the cast relies on it being a Player.
			Player player = (Player) event.getWhoClicked();
			if(event.getCurrentItem() == null) return;
			// Only the material is compared, so a matching item clicked anywhere in the view,
			// including the player's own inventory below, has the same effect.
			if(event.getCurrentItem().getType() == XMaterial.COMPARATOR.parseMaterial()) {
				player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 100.0f, 3.0f);
				ChaosEyeGUI.openScannerGui(player);
			}else if(event.getCurrentItem().getType() == XMaterial.CHEST.parseMaterial()) {
				player.playSound(player.getLocation(), XSound.BLOCK_CHEST_OPEN.parseSound(), 100.0f, 3.0f);
				// Its contents are saved again by handleSaveChaosEyeInv when this inventory is
				// closed.
				ChaosEyeInventory.openChaosEyeInv(player);
			}else if(event.getCurrentItem().getType() == Material.RED_CONCRETE) {
				player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 100.0f, 3.0f);
				ChaosEyeGUI.openTargetGui(player);
			}
		}else if(event.getView().getTitle().equals("\u00a76Scanner")) {
			// Cancelled before the null check, so nothing can be put into an empty slot either.
			event.setCancelled(true);
			if(event.getCurrentItem() == null) return;
			// The arrow is the only active item here and leads back to the main menu.
			if(event.getCurrentItem().getType() == XMaterial.ARROW.parseMaterial()) {
				Player player = (Player) event.getWhoClicked();
				ChaosEyeGUI.openMainChaoticGui(player);
			}
		}else if(event.getView().getTitle().equals("\u00a76Target Settings")) {
			Player player = (Player) event.getWhoClicked();
			event.setCancelled(true);
			if(event.getCurrentItem() == null) return;
			// The anvil puts the player's UUID into Eye.EntityAdder and closes the menu; the title
			// and messages ask for a mob name in chat, such as ZOMBIE, or cancel.
			if(event.getCurrentItem().getType() == XMaterial.ANVIL.parseMaterial()) {
				Eye.EntityAdder.add(player.getUniqueId());
				player.closeInventory();
				player.sendTitle("\u00a77Type the Mob", "\u00a7ein the Chat");
				player.sendMessage(Message.PREFIX + " \u00a77For example : \u00a7aZOMBIE");
				player.sendMessage(Message.PREFIX + " \u00a77Type \u00a7ccancel \u00a77to cancel");
			}else if (event.getCurrentItem().getType() == XMaterial.LIME_CONCRETE.parseMaterial()) {
				FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
				ArrayList<String> list = (ArrayList<String>) config.getStringList("ChaosEye.TargetList." + player.getName());
				String Clicked = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName());
				// List.remove drops only the first match, so [ZOMBIE, ZOMBIE] becomes [ZOMBIE].
				if(list.contains(Clicked)) list.remove(Clicked);
				config.set("ChaosEye.TargetList." + player.getName(), list);
				DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
				// Reopening rebuilds the target screen from the list just saved.
				ChaosEyeGUI.openTargetGui(player);
			}else if (event.getCurrentItem().getType() == XMaterial.YELLOW_CONCRETE.parseMaterial()) {
				// ClickType.DROP is the plain drop key; Ctrl+drop is CONTROL_DROP, so it falls
				// through to the name checks.
				if(event.getClick() == ClickType.DROP) {
					FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
					ArrayList<String> list = (ArrayList<String>) config.getStringList("ChaosEye.TargetList." + player.getName());
					String Clicked = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName());
					if(list.contains(Clicked)) list.remove(Clicked);
					config.set("ChaosEye.TargetList." + player.getName(), list);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					ChaosEyeGUI.openTargetGui(player);
				}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00a7aPLAYER")) {
					ChaosEyeGUI.openPlayerSettings(player);
					player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 100.0f, 3.0f);
				}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00a7aPIG")) {
					ChaosEyeGUI.openPigSettings(player);
					player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 100.0f, 3.0f);
				}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00a7aENDER_DRAGON")) {
					ChaosEyeGUI.openEnderDragonSettings(player);
					player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 100.0f, 3.0f);
				}
			}else if (event.getCurrentItem().getType() == XMaterial.BLACK_CONCRETE.parseMaterial()) {
				if(event.getClick() == ClickType.DROP) {
					FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
					ArrayList<String> list = (ArrayList<String>) config.getStringList("ChaosEye.TargetList." + player.getName());
					String Clicked = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName());
					if(list.contains(Clicked)) list.remove(Clicked);
					config.set("ChaosEye.TargetList." + player.getName(), list);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					ChaosEyeGUI.openTargetGui(player);
				}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00a7aPLAYER")) {
					ChaosEyeGUI.openPlayerSettings(player);
					player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 100.0f, 3.0f);
				}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00a7aPIG")) {
					ChaosEyeGUI.openPigSettings(player);
					player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 100.0f, 3.0f);
				}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00a7aENDER_DRAGON")) {
					ChaosEyeGUI.openEnderDragonSettings(player);
					player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 100.0f, 3.0f);
				}
			}else if (event.getCurrentItem().getType() == XMaterial.ARROW.parseMaterial()) {
				ChaosEyeGUI.openMainChaoticGui(player);
			}
		}else if(event.getView().getTitle().equals("\u00a76Advanced Player Settings")) {
			event.setCancelled(true);
			if(event.getCurrentItem() == null) return;
			Player player = (Player) event.getWhoClicked();
			// The anvil adds the UUID to Eye.FriendAdder and closes the menu, so a player name can
			// be typed in chat.
			if(event.getCurrentItem().getType() == XMaterial.ANVIL.parseMaterial()) {
				Eye.FriendAdder.add(player.getUniqueId());
				player.closeInventory();
				player.sendTitle("\u00a77Type the Player Name", "\u00a7ein the Chat");
				player.sendMessage(Message.PREFIX + " \u00a77Type \u00a7ccancel \u00a77to cancel");
			}else if(event.getCurrentItem().getType() == XMaterial.PLAYER_HEAD.parseMaterial()) {
				FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
				// A missing Friends entry gives an empty list, so the remove below changes nothing.
				ArrayList<String> list = (ArrayList<String>) config.getStringList("ChaosEye.Friends." + player.getName());
				String Clicked = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName());
				list.remove(Clicked);
				config.set("ChaosEye.Friends." + player.getName(), list);
				DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
				ChaosEyeGUI.openPlayerSettings(player);
				player.sendMessage(Message.PREFIX + " \u00a7c" + Clicked + " \u00a77has been removed from your firend list!");
			}else if(event.getCurrentItem().getType() == XMaterial.ARROW.parseMaterial()) {
				ChaosEyeGUI.openTargetGui(player);
			}
		}else if(event.getView().getTitle().equals("\u00a76Advanced Pig Settings")) {
			FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
			Player player =  (Player) event.getWhoClicked();
			event.setCancelled(true);
			if(event.getCurrentItem() == null) return;
			if(event.getCurrentItem().getType() == XMaterial.ARROW.parseMaterial()) {
				ChaosEyeGUI.openTargetGui(player);
			}else if(event.getCurrentItem().getType() == XMaterial.RED_CONCRETE.parseMaterial()) {
				config.set("ChaosEye.TargetSettings." + player.getName() + ".Pig.Cook", true);
				DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
				ChaosEyeGUI.openPigSettings(player);
			}else if(event.getCurrentItem().getType() == XMaterial.LIME_CONCRETE.parseMaterial()) {
				config.set("ChaosEye.TargetSettings." + player.getName() + ".Pig.Cook", false);
				DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
				ChaosEyeGUI.openPigSettings(player);
			}
		}else if(event.getView().getTitle().equals("\u00a76Advanced Ender Dragon Settings")) {
			FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
			Player player =  (Player) event.getWhoClicked();
			event.setCancelled(true);
			if(event.getCurrentItem() == null) return;
			// Red sets the chosen key to true and lime sets it to false. The display name picks
			// which of ChaosGuardian.Attack, EnderDragon.Attack or ChaosGuardian.NegateVortex
			// changes. The Chaos Guardian attack label must match exactly, while the other two
			// only need to be contained, so "§cNegate Vortex : No (click)" still matches.
			if(event.getCurrentItem().getType() == XMaterial.RED_CONCRETE.parseMaterial()) {
				if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00a7cAttack Chaos Guardian : No")) {
					config.set("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.Attack", true);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					ChaosEyeGUI.openEnderDragonSettings(player);
				}else if(event.getCurrentItem().getItemMeta().getDisplayName().contains("\u00a7cAttack Ender Dragon : No")) {
					config.set("ChaosEye.TargetSettings." + player.getName() + ".EnderDragon.Attack", true);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					ChaosEyeGUI.openEnderDragonSettings(player);
				}else if(event.getCurrentItem().getItemMeta().getDisplayName().contains("\u00a7cNegate Vortex : No")) {
					config.set("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.NegateVortex", true);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					ChaosEyeGUI.openEnderDragonSettings(player);
				}
			}else if(event.getCurrentItem().getType() == XMaterial.LIME_CONCRETE.parseMaterial()) {
				if(event.getCurrentItem().getItemMeta().getDisplayName().equals("\u00a7aAttack Chaos Guardian : Yes")) {
					config.set("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.Attack", false);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					ChaosEyeGUI.openEnderDragonSettings(player);
				}else if(event.getCurrentItem().getItemMeta().getDisplayName().contains("\u00a7aAttack Ender Dragon : Yes")) {
					config.set("ChaosEye.TargetSettings." + player.getName() + ".EnderDragon.Attack", false);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					ChaosEyeGUI.openEnderDragonSettings(player);
				}else if(event.getCurrentItem().getItemMeta().getDisplayName().contains("\u00a7aNegate Vortex : Yes")) {
					config.set("ChaosEye.TargetSettings." + player.getName() + ".ChaosGuardian.NegateVortex", false);
					DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
					ChaosEyeGUI.openEnderDragonSettings(player);
				}
			}else if(event.getCurrentItem().getType() == XMaterial.ARROW.parseMaterial()) {
				// equalsIgnoreCase also ignores the case of the colour code letter, so "§CBack"
				// matches too.
				if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("\u00a7cBack")) {
					ChaosEyeGUI.openTargetGui(player);
				}
			}
		}
	}
	
	/**
	 * Saves the Chaos Eye Inventory under the player's name whenever it is closed. Stored slots
	 * are rebuilt later by ChaosEyeInventory.openChaosEyeInv.
	 */
	@EventHandler
	public void handleSaveChaosEyeInv(InventoryCloseEvent event) {
		if(event.getView().getTitle().equals("\u00a76Chaos Eye Inventory")) {
			Inventory inv = event.getInventory();
			// items holds the non-null stacks in slot order. list holds one single-entry map per
			// stack, linking that stack to its slot, so equal stacks in different slots keep
			// separate maps.
			ArrayList<ItemStack> items = new ArrayList<ItemStack>();
			ArrayList<HashMap<ItemStack,Integer>> list = new ArrayList<HashMap<ItemStack,Integer>>();
			// count tracks the slot index; each stored item is mapped to its slot
			int count = -1;
			// count goes up on both branches, so it always equals the array index. For contents
			// [null, X], count goes -1, 0, 1 and X is mapped to slot 1.
			for(ItemStack item : inv.getStorageContents()) {
				if(item == null) {
					count++;
				}else {
					count++;
					HashMap<ItemStack,Integer> slotMap = new HashMap<ItemStack, Integer>();
					items.add(item);
					slotMap.put(item, count);
					list.add(slotMap);
				}
			}
			final FileConfiguration config = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
			// Invs gets the slot maps and InvsExact the bare stacks; the loader needs both.
			config.set("ChaosEye.Invs." + event.getPlayer().getName(),list);
			config.set("ChaosEye.InvsExact." + event.getPlayer().getName(), items);
			DraconicEvolution.API.getConfigManager().getPlayerSave().saveData();
		}
	}
}
