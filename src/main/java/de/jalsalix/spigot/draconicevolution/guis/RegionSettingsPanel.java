/*
 * Shows the settings panel for one region and handles clicks in it. open builds the inventory with
 * getInventory(Region) and starts a per-tick watcher on the captured Region. onClick keeps no
 * region field and instead recovers the region from the color-stripped name of the item in slot
 * 22. The back button, deletion, a region deleted elsewhere and any error all land the player on
 * page 1 of the region browser.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;
import de.jalsalix.spigot.draconicevolution.npl.gui.GUI;
import de.jalsalix.spigot.draconicevolution.npl.itemhandler.ItemUtil;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class RegionSettingsPanel extends GUI {
	
	@Override
	public String getTitle() {
		return "§bDE §7- §cRegion Settings";
	}

	@Override
	public Inventory getInventory() {
		// No region is known here, so this returns null; the panel is built through
		// getInventory(Region).
		return null;
	}
	
	/**
	 * Slots: back at 40, delete at 31, the region's view item at 22 and teleport at 20. onClick
	 * takes the region name from slot 22, so the view item's display name must strip to exactly
	 * the region's name.
	 */
	public Inventory getInventory(Region r) {
		Inventory inv = ItemUtil.createInventory(getTitle(), 5);
		ItemUtil.createButton(inv, "§cBack", XMaterial.OAK_SIGN, 1, 40, "", "§aClick §7to go back to", "§7the §cRegion Browser");
		ItemUtil.createButton(inv, "§cDelete Region", XMaterial.BARRIER, 1, 31, "", "§aClick §7to §c§odelete", "§7the region §a" + r.getName());
		inv.setItem(22, r.getViewItem());
		ItemUtil.createButton(inv, "§bTeleport to Region", XMaterial.ENDER_PEARL, 1, 20, "", "§aClick §7to §a§oteleport §7to", "§7the region §e" + r.getName());
		return inv;
	}
	
	public void open(Player player, Region region) {
		player.openInventory(getInventory(region));
		// Watches the open panel each tick and stops once the player leaves it
		new BukkitRunnable() {
			@Override
			public void run() {
				if(!player.isOnline()) {
					cancel();
				}
				// The region may be deleted from another player's panel while this one is open. The
				// viewer is then sent back to page 1 of the browser.
				if(Region.getRegionByName(region.getName()) == null && getTitle().equals(player.getOpenInventory().getTitle())) {
					player.sendMessage(Message.PREFIX + " §7Someone deleted the Region you were viewing");
					DraconicEvolution.API.getGuiManager().getRegionBrowser().open(player, 1);
					cancel();
				}
				// Any title other than getTitle() means the player has left the panel, so the
				// watcher stops.
				if(player.getOpenInventory().getTitle() == null) {
					cancel();
				}else {
					if(!player.getOpenInventory().getTitle().equals(getTitle())) {
						cancel();
					}
				}
			}
		}.runTaskTimer(DraconicEvolution.getPlugin(), 0, 1);
	}
	
	@Override
	public void onClick(InventoryClickEvent event) {
		try {
			event.setCancelled(true);
			// Clicks on empty slots, on items without meta, or in the player's own inventory do
			// nothing beyond the cancel above.
			if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null || !event.getInventory().equals(event.getClickedInventory())) {
				return;
			}
			ItemStack info = event.getInventory().getItem(22);
			Player player = (Player) event.getWhoClicked();
			// Buttons are matched by display name, and only in the panel itself. Changing a button's
			// name in getInventory needs the matching check here changed too.
			if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§cBack")) {
				DraconicEvolution.API.getGuiManager().getRegionBrowser().open(player, 1);
			} else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§cDelete Region")) {
				// For example, a view item named '§aSpawn' strips to 'Spawn', which is the name
				// passed for deletion.
				Region.deleteRegion(ChatColor.stripColor(info.getItemMeta().getDisplayName()), DraconicEvolution.API.getConfigManager().getRegionData(), "Regions");
				player.playSound(player.getLocation(), XSound.BLOCK_FIRE_EXTINGUISH.parseSound(), 100, 2);
				player.sendMessage(Message.PREFIX + " §7Successfully deleted region " + info.getItemMeta().getDisplayName());
				DraconicEvolution.API.getGuiManager().getRegionBrowser().open(player, 1);
			} else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§bTeleport to Region")) {
				Region region = Region.getRegionByName(ChatColor.stripColor(info.getItemMeta().getDisplayName()));
				player.playSound(player.getLocation(), XSound.ENTITY_ENDERMAN_TELEPORT.parseSound(), 100, 2);
				// Teleports to the first block the region's cube yields. If the region was deleted
				// meanwhile, getRegionByName returns null and this line throws, so the catch below
				// returns the player to the browser.
				player.teleport(region.getCube().iterator().next().getLocation());
			}
		} catch (Exception e) {
			Player player = (Player) event.getWhoClicked();
			DraconicEvolution.API.getGuiManager().getRegionBrowser().open(player, 1);
			player.sendMessage(Message.PREFIX + " §7Something went wrong ...");
		}
	}
	
}
