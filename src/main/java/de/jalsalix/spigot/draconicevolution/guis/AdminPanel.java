/*
 * Builds a five-row admin menu as an animated GUI. getInventoryByFrame fills frame 0 with a
 * Regions button, an Item Browser button and, when the running version differs from the one
 * Updater holds, an update notice. onClick routes clicks by the clicked item's display name to the
 * region panel or to page 1 of the item browser. onTick calls setFrame(0, player) whenever frame 1
 * comes up.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import com.cryptomorin.xseries.XMaterial;
import de.jalsalix.spigot.draconicevolution.npl.gui.AnimatedGUI;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemUtil;
import de.jalsalix.spigot.draconicevolution.npl.pluginhandler.Updater;

import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class AdminPanel extends AnimatedGUI {
	
	public AdminPanel(Integer frameSpeed) {
		super(frameSpeed);
	}

	@Override
	public String getTitle() {
		return "§bDE §7- §cAdmin Panel"; 
	}

	@Override
	public Inventory getInventory() {
		return ItemUtil.createInventory(getTitle(), 5);
	}

	@Override
	public void onClick(InventoryClickEvent event) {
		// Cancelled before any check, so no click moves items in this menu, even on an empty slot.
		event.setCancelled(true);
		Player player = (Player) event.getWhoClicked();
		if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null) {
			return;
		}
		// Buttons are told apart only by display name, so these strings must match the names set
		// in getInventoryByFrame exactly, colour codes included.
		if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§cItem Browser")) {
			DraconicEvolution.API.getGuiManager().getItemBrowser().open((Player) event.getWhoClicked(), 1);
			return;
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§cRegions")) {
			DraconicEvolution.API.getGuiManager().getRegionPanel().open(player);
		}
	}

	@Override
	public void onTick(Integer frame, Player player) {
		if(frame == 1) setFrame(0, player);
	}

	@Override
	public Inventory getInventoryByFrame(Integer frame) {
		Inventory inv = ItemUtil.createInventory(getTitle(), 5);
		Random rand = new Random();
				
		if(frame == 0) {
			// Plain string inequality, so any difference, older or newer, shows the notice in slot
			// 31.
			if(!Updater.newestVersion.equals(DraconicEvolution.getPlugin().getDescription().getVersion())) {
			ItemUtil.createButton(
					inv,
					"§aUpdate Available",
					XMaterial.REDSTONE_TORCH,
					1,
					31,
					"",
					"§7Current Version : §c§m" + DraconicEvolution.getPlugin().getDescription().getVersion(),
					"§7Newest Version : §a§n" + Updater.newestVersion
				);
			}
			ItemUtil.createButton(
					inv,
					"§cRegions",
					XMaterial.OAK_SAPLING,
					1,
					10,
					"",
					"§aClick §7to open the",
					"§bRegion §7menu"
				);
			
			// Random.nextInt needs a positive bound, so DItems.items must not be empty; a new
			// random icon is picked each time the frame is built.
			Integer itemNumber = rand.nextInt(DItems.items.size());
			
			ItemUtil.createButton(
					inv,
					"§cItem Browser",
					DItems.items.get(itemNumber).getType(),
					1,
					12,
					"",
					"§aClick §7to open the",
					"§bRegion §7menu"
				);
			}
			
		
		return inv;
	}
	

}
