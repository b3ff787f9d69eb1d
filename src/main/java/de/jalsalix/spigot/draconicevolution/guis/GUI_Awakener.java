/*
 * Opens a 27-slot crafting machine with input slots 13 and 22 and a status slot 15; every other
 * slot holds glass filler or the info paper at 4. A task repeating every tick reads both inputs
 * and redraws slot 15 with either a craft button or the reason the recipe does not match. A second
 * task, started with it, stops the per-tick task once the menu is no longer open.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class GUI_Awakener {
	
	public static void openAwakener(Player player) {
		Inventory inv = Bukkit.createInventory(null, 3 * 9, "§6Awakener");

		DraconicItem.createItem(inv, XMaterial.PAPER, "§cInfo", 1, 4, "",
				"§7Put 10 §cDraconium §7in the", "§7middle of the Machine", "",
				"§7Put a §5Wyvern Core §7in the", "§7middle of the Machine");

		// One shared filler stack; the per-tick task compares against it with equals to spot
		// filler that ended up in slot 22.
		ItemStack GLASS = DraconicItem.createItemGui("§c",
				XMaterial.GRAY_STAINED_GLASS_PANE, 1, "");

		inv.setItem(0, GLASS);
		inv.setItem(1, GLASS);
		inv.setItem(2, GLASS);
		inv.setItem(3, GLASS);
		inv.setItem(0, GLASS);
		inv.setItem(5, GLASS);
		inv.setItem(6, GLASS);
		inv.setItem(7, GLASS);
		inv.setItem(8, GLASS);

		inv.setItem(9, GLASS);
		inv.setItem(10, GLASS);
		inv.setItem(11, GLASS);
		inv.setItem(12, GLASS);

		inv.setItem(14, GLASS);
		inv.setItem(15, GLASS);
		inv.setItem(16, GLASS);
		inv.setItem(17, GLASS);

		inv.setItem(18, GLASS);
		inv.setItem(19, GLASS);
		inv.setItem(20, GLASS);
		inv.setItem(21, GLASS);

		inv.setItem(23, GLASS);
		inv.setItem(24, GLASS);
		inv.setItem(25, GLASS);
		inv.setItem(26, GLASS);

		player.openInventory(inv);

		// The id is kept so the cleanup task below can cancel this one.
		int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(
				DraconicEvolution.getPlugin(), new Runnable() {
					@Override
					public void run() {

						// Filler found in the lower input is cleared so it is never read as an
						// ingredient.
						if( inv.getItem(22) != null && inv.getItem(22).equals(GLASS)) {
							inv.setItem(22, null);
						}

						// An empty upper input puts filler back in slot 15, wiping any status left
						// from the previous tick.
						if (inv.getItem(13) == null) {
							inv.setItem(15, GLASS);
						} else if (inv.getItem(13).getItemMeta().getDisplayName().equals("§cDraconium")) {
							// The amount must be exactly 10: both 9 and 11 Draconium show Wrong
							// amount.
							if (inv.getItem(13).getAmount() == 10) {

								if(inv.getItem(22) == null) {
									inv.setItem(15, DraconicItem.createItemGui("§cMissing Item",
											XMaterial.PAPER, 1,
											"", "§7You need a §6Dragon Heart",
											"§7in the slot below the",
											"§5Draconium"));
								} else if(inv.getItem(22).equals(DItems.DragonHeart)){
									// Reached only when slot 22 equals the Dragon Heart stack, and
									// ItemStack.equals also compares amount and meta; so 10
									// Draconium above a matching heart gives the emerald Craft
									// Awakened Draconium button.
									DraconicItem.createItem(inv, XMaterial.EMERALD_BLOCK, "§aCraft §6Awakened Draconium",
										1, 15, "");
								} else {
									inv.setItem(15, DraconicItem.createItemGui("§cMissing Item",
										XMaterial.BARRIER, 1,
										"", "§7You need a §6Dragon Heart",
										"§7in the slot below the",
										"§5Draconium"));
								}
							
							} else {
								inv.setItem(15,
										DraconicItem.createItemGui("§cWrong amount",
												XMaterial.BARRIER, 1, "",
												"§7You need 10 §cDraconium"));
							}
						} else if (inv.getItem(13).equals(DItems.WyvernCore)) {

							// This branch needs slot 13 to equal the Wyvern Core stack, amount
							// included; if slot 22 holds anything other than Awakened Draconium,
							// slot 15 keeps what it showed before.
							if (inv.getItem(22) == null) {
								DraconicItem.createItem(inv, XMaterial.PAPER,
										"§cMissing Items", 1, 15, "",
										"§7You need 5 §6Awakened Draconium",
										"§7to craft an §6Awakened Piece");
							} else if (inv.getItem(22).getItemMeta()
									.getDisplayName()
									.equals("§6Awakened Draconium")) {
								// Exactly 5 Awakened Draconium turns slot 15 into the craft
								// button; any other amount shows Wrong amount.
								if (inv.getItem(22).getAmount() == 5) {
									inv.setItem(15,
											DraconicItem.createItemGui(
													"§aCraft §6Awakened Piece",
													XMaterial.EMERALD_BLOCK, 1,
													"", "§aClick §7to craft"));

								} else {
									inv.setItem(15,
											DraconicItem.createItemGui(
													"§cWrong amount",
													XMaterial.BARRIER, 1, "",
													"§7You need 5 §6Awakened Draconium"));
								}
							}
						} else {
							// Anything in slot 13 that is neither named Draconium nor equal to the
							// Wyvern Core ends up at this notice.
							inv.setItem(15, DraconicItem.createItemGui(
									"§cWrong item", XMaterial.BARRIER, 1, "",
									"§7No recipe contains this Item",
									"§7or its more than the",
									"§7required amount",
									"§7Look at the §aRecipes",
									"§7to view recipes"));
						}

					}
				}, 1L, 1L);

		// Cleanup task every 3 ticks: once the player is offline or has left this view, it stops
		// the per-tick task id and itself.
		new BukkitRunnable() {
					@Override
					public void run() {
						if (!player.isOnline() || player.getOpenInventory().getTopInventory() != inv) {
							Bukkit.getScheduler().cancelTask(id);
							cancel();
						}
					}
				}.runTaskTimer(DraconicEvolution.getPlugin(), 3L, 3L);

	}

}
