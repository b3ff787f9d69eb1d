/*
 * Builds a 54-slot "Fusion Crafter" chest screen for one player and runs a live recipe check while
 * it stays open. openFusionCrafter fills the slots with a black glass filler, leaving free the six
 * input slots (4, 20, 22, 24, 39, 41) and slot 49, where it places a recipes book, and then opens
 * the screen. A BukkitRunnable started in the same call reads the inputs each tick and rewrites
 * slot 31 as a craft button, an "Unknown Recipe" barrier, a "Missing Items" paper or the plain
 * filler. The captured player and inventory are the only state the task shares with the method,
 * and the task cancels itself once that player no longer has this inventory open.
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

/**
 * Holds only a static entry point and keeps nothing between calls, so every call builds a separate
 * inventory with its own task.
 */
public class Gui_Fusion_Crafter {
/**
 * Each call creates a new inventory and schedules its own repeating task. The task runs while the
 * player views the Inventory object captured here.
 */
public static void openFusionCrafter(Player player) {
	// A null holder and 54 slots give a six-row chest, and slot index = row * 9 + column: slot 22
	// is the middle of row 2 and slot 31 sits directly below it in row 3.
	Inventory inv = Bukkit.createInventory(null, 54, "§6Fusion Crafter");
	// This one ItemStack is reused for every filler slot and again inside the task to clear slot
	// 31. Its name is only a colour code with no text, so the pane shows no visible name.
	ItemStack BACK = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1, "");
	// The slots skipped in this run of calls are 4, 20, 22, 24, 39, 41 and 49. The first six are
	// the ones the task reads as recipe inputs, and 49 receives the book below. Slot 31 is filled
	// here too, but the task overwrites it on each run.
	inv.setItem(0, BACK);
	inv.setItem(1, BACK);
	inv.setItem(2, BACK);
	inv.setItem(3, BACK);
	inv.setItem(5, BACK);
	inv.setItem(6, BACK);
	inv.setItem(7, BACK);
	inv.setItem(8, BACK);
	inv.setItem(9, BACK);
	inv.setItem(10, BACK);
	inv.setItem(11, BACK);
	inv.setItem(12, BACK);
	inv.setItem(13, BACK);
	inv.setItem(14, BACK);
	inv.setItem(15, BACK);
	inv.setItem(16, BACK);
	inv.setItem(17, BACK);
	inv.setItem(18, BACK);
	inv.setItem(19, BACK);
	inv.setItem(21, BACK);
	inv.setItem(23, BACK);
	inv.setItem(25, BACK);
	inv.setItem(26, BACK);
	inv.setItem(27, BACK);
	inv.setItem(28, BACK);
	inv.setItem(29, BACK);
	inv.setItem(30, BACK);
	inv.setItem(31, BACK);
	inv.setItem(32, BACK);
	inv.setItem(33, BACK);
	inv.setItem(34, BACK);
	inv.setItem(35, BACK);
	inv.setItem(36, BACK);
	inv.setItem(37, BACK);
	inv.setItem(38, BACK);
	inv.setItem(40, BACK);
	inv.setItem(42, BACK);
	inv.setItem(43, BACK);
	inv.setItem(44, BACK);
	inv.setItem(45, BACK);
	inv.setItem(46, BACK);
	inv.setItem(47, BACK);
	inv.setItem(48, BACK);
	inv.setItem(50, BACK);
	inv.setItem(51, BACK);
	inv.setItem(52, BACK);
	inv.setItem(53, BACK);
	
	
	// The book goes in slot 49, the middle of the bottom row and the only bottom-row slot the
	// filler calls skip.
	DraconicItem.createItem(inv, XMaterial.WRITABLE_BOOK, "§aRecipes", 1, 49, "", "§aClick §7to open", "§7the recipes");
	

	// Opening must come before the task's first run, because the task cancels as soon as the
	// player's top inventory is not this inv. The one-tick delay below lets the open take effect
	// first.
	player.openInventory(inv);

	
	
	// Re-checks the recipe slots every tick and shows the craft status in slot 31, until the player
	// is offline or has left this screen
	new BukkitRunnable() {

		// Scheduled with runTaskTimer, so it runs on the main server thread once per tick (delay
		// 1, period 1). The six slot reads and the slot 31 write in each run happen together
		// within one tick.
		@Override
		public void run() {
			// The test compares object references, so closing the screen or opening any other
			// inventory ends the task. The return is needed because cancel() only stops future
			// runs, not the rest of this one.
			if(!player.isOnline() || player.getOpenInventory().getTopInventory() != inv) {
				cancel();
				return;
			}
			// An empty centre slot means no recipe is being attempted, so slot 31 goes back to the
			// plain filler instead of showing an error.
			if(inv.getItem(22) != null) {
				// Slot 22 picks the recipe. Each branch then checks slots 4, 20, 24, 39 and 41 in
				// that order and stops at the first failure: an empty slot gives "Missing Items"
				// and a wrong item gives "Unknown Recipe". Bukkit's ItemStack.equals also compares
				// stack size, so a stack whose amount differs from the DItems constant's does not
				// match.
				if(inv.getItem(22).equals(DItems.WyvernCore)) {
					//Wyvern Core
					if(inv.getItem(4) != null) {
						// Each slot is checked for null before equals is called on it, so an empty
						// slot always reports Missing Items and never reaches the item comparison.
						if(inv.getItem(4).equals(DItems.AwakenedPice)) {
							if(inv.getItem(20) != null) {
								if(inv.getItem(20).equals(DItems.AwakenedDraconium)) {
									if(inv.getItem(24) != null) {
										if(inv.getItem(24).equals(DItems.AwakenedDraconium)) {
											if(inv.getItem(39) != null) {
												if(inv.getItem(39).equals(DItems.AwakenedPice)) {
													if(inv.getItem(41) != null) {
														if(inv.getItem(41).equals(DItems.AwakenedPice)) {
															// Reached only when slots 4, 39 and 41 hold
															// AwakenedPice and slots 20 and 24 hold
															// AwakenedDraconium. Slot 31 becomes an emerald
															// block labelled for an Awakened Core, and the task
															// leaves the input items where they are.
															inv.setItem(31, DraconicItem.createItemGui("§aCraft §6Awakened Core", XMaterial.EMERALD_BLOCK, 1, "", "§aClick §7to craft"));
														}else {
															// Slot 41 holds something other than AwakenedPice.
															// Every Unknown Recipe status in this method uses
															// this same barrier stack and lore.
															inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
														}
													}else {
														inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
													}
												}else {
													inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
												}
											}else {
												inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
											}
										}else {
											inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
										}
									}else {
										inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
									}
								}else {
									inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
								}
							}else {
								inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
							}
						}else {
							inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
						}
					}else {
						inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
					}
				}else if(inv.getItem(22).equals(DItems.WyvernHelmet)) {
					//Draconic Helmet
					if(inv.getItem(4) != null) {
						// The helmet, chestplate, leggings and boots branches all check the same
						// side slots: slot 4 AwakenedCore, 20 and 24 AwakenedDraconium, 39
						// RedstoneFluxCapacitator and 41 WyvernCore. Only the centre item and the
						// button label differ, so a change to this recipe has to be made in all
						// four branches.
						if(inv.getItem(4).equals(DItems.AwakenedCore)) {
							if(inv.getItem(20) != null) {
								if(inv.getItem(20).equals(DItems.AwakenedDraconium)) {
									if(inv.getItem(24) != null) {
										if(inv.getItem(24).equals(DItems.AwakenedDraconium)) {
											if(inv.getItem(39) != null) {
												if(inv.getItem(39).equals(DItems.RedstoneFluxCapacitator)) {
													if(inv.getItem(41) != null) {
														if(inv.getItem(41).equals(DItems.WyvernCore)) {
															// The label names a Draconic Helmet while the centre
															// holds a WyvernHelmet. The centre item alone
															// decides which label is shown once the side slots
															// match.
															inv.setItem(31, DraconicItem.createItemGui("§aCraft §6Draconic Helmet", XMaterial.EMERALD_BLOCK, 1, "", "§aClick §7to craft"));
														}else {
															inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
														}
													}else {
														inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
													}
												}else {
													inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
												}
											}else {
												inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
											}
										}else {
											inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
										}
									}else {
										inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
									}
								}else {
									inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
								}
							}else {
								inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
							}
						}else {
							inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
						}
					}else {
						inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
					}
				}else if(inv.getItem(22).equals(DItems.WyvernChestplate)) {
					//Chestplate
					if(inv.getItem(4) != null) {
						// Chestplate branch: the same five side-slot checks as the helmet branch,
						// with a WyvernChestplate in the centre.
						if(inv.getItem(4).equals(DItems.AwakenedCore)) {
							if(inv.getItem(20) != null) {
								if(inv.getItem(20).equals(DItems.AwakenedDraconium)) {
									if(inv.getItem(24) != null) {
										if(inv.getItem(24).equals(DItems.AwakenedDraconium)) {
											if(inv.getItem(39) != null) {
												if(inv.getItem(39).equals(DItems.RedstoneFluxCapacitator)) {
													if(inv.getItem(41) != null) {
														if(inv.getItem(41).equals(DItems.WyvernCore)) {
															inv.setItem(31, DraconicItem.createItemGui("§aCraft §6Draconic Chestplate", XMaterial.EMERALD_BLOCK, 1, "", "§aClick §7to craft"));
														}else {
															inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
														}
													}else {
														inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
													}
												}else {
													inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
												}
											}else {
												inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
											}
										}else {
											inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
										}
									}else {
										inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
									}
								}else {
									inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
								}
							}else {
								inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
							}
						}else {
							inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
						}
					}else {
						inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
					}
				}else if(inv.getItem(22).equals(DItems.WyvernLeggings)) {
					//Leggings
					if(inv.getItem(4) != null) {
						// Leggings branch: the same five side-slot checks, with WyvernLeggings in
						// the centre.
						if(inv.getItem(4).equals(DItems.AwakenedCore)) {
							if(inv.getItem(20) != null) {
								if(inv.getItem(20).equals(DItems.AwakenedDraconium)) {
									if(inv.getItem(24) != null) {
										if(inv.getItem(24).equals(DItems.AwakenedDraconium)) {
											if(inv.getItem(39) != null) {
												if(inv.getItem(39).equals(DItems.RedstoneFluxCapacitator)) {
													if(inv.getItem(41) != null) {
														if(inv.getItem(41).equals(DItems.WyvernCore)) {
															inv.setItem(31, DraconicItem.createItemGui("§aCraft §6Draconic Leggings", XMaterial.EMERALD_BLOCK, 1, "", "§aClick §7to craft"));
														}else {
															inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
														}
													}else {
														inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
													}
												}else {
													inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
												}
											}else {
												inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
											}
										}else {
											inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
										}
									}else {
										inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
									}
								}else {
									inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
								}
							}else {
								inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
							}
						}else {
							inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
						}
					}else {
						inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
					}
				}else if(inv.getItem(22).equals(DItems.WyvernBoots)) {
					//Boots
					if(inv.getItem(4) != null) {
						// Boots branch, the last of the four armour branches that share the
						// side-slot recipe.
						if(inv.getItem(4).equals(DItems.AwakenedCore)) {
							if(inv.getItem(20) != null) {
								if(inv.getItem(20).equals(DItems.AwakenedDraconium)) {
									if(inv.getItem(24) != null) {
										if(inv.getItem(24).equals(DItems.AwakenedDraconium)) {
											if(inv.getItem(39) != null) {
												if(inv.getItem(39).equals(DItems.RedstoneFluxCapacitator)) {
													if(inv.getItem(41) != null) {
														if(inv.getItem(41).equals(DItems.WyvernCore)) {
															inv.setItem(31, DraconicItem.createItemGui("§aCraft §6Draconic Boots", XMaterial.EMERALD_BLOCK, 1, "", "§aClick §7to craft"));
														}else {
															inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
														}
													}else {
														inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
													}
												}else {
													inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
												}
											}else {
												inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
											}
										}else {
											inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
										}
									}else {
										inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
									}
								}else {
									inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
								}
							}else {
								inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
							}
						}else {
							inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
						}
					}else {
						inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
					}
				}else if(inv.getItem(22).equals(DItems.AwakenedCore)) {
					//Awakened Core
					if(inv.getItem(4) != null) {
						// With an AwakenedCore in the centre, slot 4 must hold a WyvernCore and
						// both lower slots need a ControlUnit. Example: centre AwakenedCore, slot
						// 4 WyvernCore, slots 20 and 24 AwakenedDraconium, slot 39 ControlUnit and
						// slot 41 empty gives Missing Items.
						if(inv.getItem(4).equals(DItems.WyvernCore)) {
							if(inv.getItem(20) != null) {
								if(inv.getItem(20).equals(DItems.AwakenedDraconium)) {
									if(inv.getItem(24) != null) {
										if(inv.getItem(24).equals(DItems.AwakenedDraconium)) {
											if(inv.getItem(39) != null) {
												if(inv.getItem(39).equals(DItems.ControlUnit)) {
													if(inv.getItem(41) != null) {
														if(inv.getItem(41).equals(DItems.ControlUnit)) {
															// When every slot matches, the button label offered
															// for this layout reads Super Processor.
															inv.setItem(31, DraconicItem.createItemGui("§aCraft §6Super Processor", XMaterial.EMERALD_BLOCK, 1, "", "§aClick §7to craft"));
														}else {
															inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
														}
													}else {
														inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
													}
												}else {
													inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
												}
											}else {
												inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
											}
										}else {
											inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
										}
									}else {
										inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
									}
								}else {
									inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
								}
							}else {
								inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
							}
						}else {
							inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
						}
					}else {
						inv.setItem(31, DraconicItem.createItemGui("§cMissing Items", XMaterial.PAPER, 1, "", "§7Wrong constalation or", "§5Missing Items"));
					}
				}else {
					// A non-empty centre item that equals none of the six checked constants gives
					// Unknown Recipe without reading the other slots. This includes a matching
					// item in a different amount.
					inv.setItem(31, DraconicItem.createItemGui("§cUnknown Recipe", XMaterial.BARRIER, 1, "", "§7Recipe does not exist", "§5"));
				}
			}else {
				// Putting the filler back clears the previous tick's button or error once the
				// centre slot is emptied.
				inv.setItem(31, BACK);
			}
		}
	}.runTaskTimer(DraconicEvolution.getPlugin(), 1L, 1L);
	}
}
