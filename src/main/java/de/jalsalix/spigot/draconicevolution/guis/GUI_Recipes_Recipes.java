/*
 * Builds the recipe and info screens of an in-game crafting guide and opens each one on the given
 * player. Each method creates a new inventory, fills fixed slots through DraconicItem helpers or
 * ready-made DItems stacks, and calls openInventory as its last step. Three layouts recur. The
 * first is a 3x3 workbench grid at slots 10-12, 19-21 and 28-30 with the result at 24. The second
 * is a three-row glass strip with inputs at 13 and 22 and a marker at 15, and the third is a glass
 * frame with a center input at 22 and the output at 31. Every screen except the start page puts a
 * back arrow at slot 45 and a workbench button at slot 49.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The class declares no fields, and every method depends only on its Player argument and on static
 * data in DItems and Message. Screens can therefore be opened in any order, and none needs another
 * to have run first.
 */
public class GUI_Recipes_Recipes {

	/**
	 * Opens the bare frame that the grid pages share: only the back arrow and the workbench
	 * button, with every grid slot left empty. The title is the prefix plus a single space, with
	 * no page name after it.
	 */
	public static void baseInv(Player p) {
		// 6 * 9 gives six rows of nine slots, 54 in total. A slot index is row * 9 + column, with
		// both counted from zero. A null holder means the inventory belongs to no block or entity.
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " ");

		// Slot 45 = 5 * 9 + 0, the leftmost slot of the bottom row. In these calls the last number
		// before the text strings is the slot.
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		// Slot 49 = 5 * 9 + 4, the middle of the bottom row. The strings after the slot are lore
		// lines, and the leading empty string leaves a blank spacer line under the name.
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		// Called last so the player is shown an inventory that is already fully filled.
		p.openInventory(inv);
	}

	/**
	 * Wyvern Helmet grid: diamonds on the four corners (10, 12, 28, 30) and a capacitor at the top
	 * middle (11). Draconium sits left and right (19, 21) of a diamond helmet in the center (20),
	 * with a Wyvern Core at the bottom middle (29). The chestplate, leggings and boots pages
	 * repeat this exact pattern and change only the center piece and the result.
	 */
	public static void openWyvernHelmetRecipe(Player p) {
		// The title extends the prefix with a breadcrumb of the form "Recipes > item name".
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Wyvern Helmet");

		// The grid maps as 10 11 12 / 19 20 21 / 28 29 30, columns 1 to 3 of rows 1 to 3; for
		// example slot 10 = 1 * 9 + 1. The calls are not in slot order (12 comes before 11). This
		// has no effect, because each call targets a fixed slot.
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 10);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 12);
		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Flux Capacitator", 1, 11);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 19);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_HELMET, "§cDiamond Helmet", 1, 20);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 21);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 29);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 30);
		// Here the buttons are added after the grid, while baseInv adds them first. The order does
		// not matter because none of these slots overlap.
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		// Slot 24 = 2 * 9 + 6, on the grid's center row three columns to the right of it. Unlike
		// the grid icons this is the stack from DItems, so its name and lore are defined there,
		// not in this file.
		inv.setItem(24, DItems.WyvernHelmet);

		p.openInventory(inv);
	}

	/**
	 * Chaotic Core grid: Chaos Shards on the corners and Awakened Cores on all four edges (11, 19,
	 * 21, 29), around a Dragon Heart in the center. The result is the DItems.ChaoticCore stack.
	 */
	public static void openChaoticCoreRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Chaotic Core");

		DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§6Chaos Shard", 1, 10);
		DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§6Chaos Shard", 1, 12);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Awakened Core", 1, 11);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Awakened Core", 1, 19);
		DraconicItem.createItem(inv, XMaterial.SUNFLOWER, "§6Dragon Heart", 1, 20);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Awakened Core", 1, 21);
		DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§6Chaos Shard", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Awakened Core", 1, 29);
		DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§6Chaos Shard", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		inv.setItem(24, DItems.ChaoticCore);

		p.openInventory(inv);
	}

	/**
	 * Same corner-and-edge pattern as the Chaotic Core page. Chaos Shards sit on the corners,
	 * Super Processors on the four edges and a Chaotic Core in the center. The result shown is
	 * DItems.PowerCore.
	 */
	public static void openCoreOfPowerRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Core of Power");

		DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§6Chaos Shard", 1, 10);
		DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§6Chaos Shard", 1, 12);
		DraconicItem.createItem(inv, XMaterial.BEACON, "§6Super Processor", 1, 11);
		DraconicItem.createItem(inv, XMaterial.BEACON, "§6Super Processor", 1, 19);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Chaotic Core", 1, 20);
		DraconicItem.createItem(inv, XMaterial.BEACON, "§6Super Processor", 1, 21);
		DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§6Chaos Shard", 1, 28);
		DraconicItem.createItem(inv, XMaterial.BEACON, "§6Super Processor", 1, 29);
		DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§6Chaos Shard", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		inv.setItem(24, DItems.PowerCore);

		p.openInventory(inv);
	}

	/**
	 * Chaotic Cores on the corners, Cores of Power on the four edges and a Super Processor in the
	 * center. The result is DItems.ChaoticEye, which puts this page at the top of the
	 * corner-and-edge chain that starts with the Chaotic Core page.
	 */
	public static void openChaoticEyeRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Chaotic Eye");

		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Chaotic Core", 1, 10);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Chaotic Core", 1, 12);
		DraconicItem.createItem(inv, XMaterial.CLOCK, "§6Core of Power", 1, 11);
		DraconicItem.createItem(inv, XMaterial.CLOCK, "§6Core of Power", 1, 19);
		DraconicItem.createItem(inv, XMaterial.BEACON, "§6Super Processor", 1, 20);
		DraconicItem.createItem(inv, XMaterial.CLOCK, "§6Core of Power", 1, 21);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Chaotic Core", 1, 28);
		DraconicItem.createItem(inv, XMaterial.CLOCK, "§6Core of Power", 1, 29);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Chaotic Core", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		inv.setItem(24, DItems.ChaoticEye);

		p.openInventory(inv);
	}

	/**
	 * Identical to the helmet grid except for a diamond chestplate in the center. The result comes
	 * from DItems.WyvernChestplate.
	 */
	public static void openWyvernChestPlateRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Wyvern Chestplate");

		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 10);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 12);
		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Flux Capacitator", 1, 11);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 19);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_CHESTPLATE, "§cDiamond Chestplate", 1, 20);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 21);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 29);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		inv.setItem(24, DItems.WyvernChestplate);

		p.openInventory(inv);
	}

	/**
	 * Identical to the helmet grid except for diamond leggings in the center. The result comes
	 * from DItems.WyvernLeggings.
	 */
	public static void openWyvernLeggingsRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Wyvern Leggings");

		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 10);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 12);
		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Flux Capacitator", 1, 11);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 19);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_LEGGINGS, "§cDiamond Leggings", 1, 20);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 21);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 29);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		inv.setItem(24, DItems.WyvernLeggings);

		p.openInventory(inv);
	}

	/**
	 * Identical to the helmet grid except for diamond boots in the center. The result comes from
	 * DItems.WyvernBoots.
	 */
	public static void openWyvernBootsRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Wyvern Boots");

		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 10);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 12);
		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Flux Capacitator", 1, 11);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 19);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_BOOTS, "§cDiamond Boots", 1, 20);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 21);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 29);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		inv.setItem(24, DItems.WyvernBoots);

		p.openInventory(inv);
	}

	/**
	 * Discolator grid: diamond blocks on the corners, an Ender Resonator at the top, Draconium on
	 * both sides, a chorus flower in the center and a Wyvern Core at the bottom. The result icon
	 * at 24 is built here with createItem rather than taken from DItems, so changing the real item
	 * does not change what this page shows.
	 */
	public static void openDiscolatorRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Discolator");

		DraconicItem.createItem(inv, XMaterial.DIAMOND_BLOCK, "§cDiamond Block", 1, 10);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_BLOCK, "§cDiamond Block", 1, 12);
		DraconicItem.createItem(inv, XMaterial.ENDER_EYE, "§cEnder Resonator", 1, 11);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 19);
		DraconicItem.createItem(inv, XMaterial.CHORUS_FLOWER, "§cChorus Flower", 1, 20);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 21);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_BLOCK, "§cDiamond Block", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 29);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_BLOCK, "§cDiamond Block", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		// This call passes null right after the slot and before the lore lines, which differs from
		// the grid icon calls. What that null does is decided inside DraconicItem. The last lore
		// line uses the gray-plus-italic formatting codes and is the footer that every hand-built
		// result icon in this file repeats.
		DraconicItem.createItem(inv, XMaterial.POPPED_CHORUS_FRUIT, "§5Discolator", 1, 24, null, "", "§7Teleports you to Locations", "§7you create", "", "",
				"§7§o@Draconic Evolution");

		p.openInventory(inv);
	}

	/**
	 * Wyvern Core grid: diamond blocks on the corners, a gold block at the top, Draconium on both
	 * sides, nether quartz ore in the center and a nether star at the bottom. Its result icon at
	 * 24 is built in this file.
	 */
	public static void openWyvernCoreRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Wyvern Core");

		DraconicItem.createItem(inv, XMaterial.DIAMOND_BLOCK, "§cDiamond Block", 1, 10);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_BLOCK, "§cDiamond Block", 1, 12);
		DraconicItem.createItem(inv, XMaterial.GOLD_BLOCK, "§cGold Block", 1, 11);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 19);
		DraconicItem.createItem(inv, XMaterial.NETHER_QUARTZ_ORE, "§cNether Quartz", 1, 20);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 1, 21);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_BLOCK, "§cDiamond Block", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Nether Star", 1, 29);
		DraconicItem.createItem(inv, XMaterial.DIAMOND_BLOCK, "§cDiamond Block", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		// This hand-built icon reuses the nether star material and the name that the grid pages
		// use for their Wyvern Core ingredient, so both look alike in the menus.
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 24, null, "", "§7This is the base of", "§7most recipes", "", "",
				"§7§o@Draconic Evolution");

		p.openInventory(inv);
	}

	/**
	 * Redstone Flux Capacitator grid: redstone blocks on the corners, a Basic Control Circuit at
	 * the top and repeaters either side of a comparator. A Control Unit sits at the bottom, so two
	 * other pages in this file feed into this one.
	 */
	public static void openRedstoneCapacitatorRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Redstone Flux Capacitator");

		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Block", 1, 10);
		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Block", 1, 12);
		DraconicItem.createItem(inv, XMaterial.DAYLIGHT_DETECTOR, "§cBasic Control Circuit", 1, 11);
		DraconicItem.createItem(inv, XMaterial.REPEATER, "§cRepeater", 1, 19);
		DraconicItem.createItem(inv, XMaterial.COMPARATOR, "§cComparator", 1, 20);
		DraconicItem.createItem(inv, XMaterial.REPEATER, "§cRepeater", 1, 21);
		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Block", 1, 28);
		DraconicItem.createItem(inv, XMaterial.TRIPWIRE_HOOK, "§cControl Unit", 1, 29);
		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Block", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		// The result icon is a redstone block with the capacitor's name, the same material and
		// name the Wyvern armor grids use for their capacitor ingredient.
		DraconicItem.createItem(inv, XMaterial.REDSTONE_BLOCK, "§cRedstone Flux Capacitator", 1, 24, null, "", "§aThis §7is the base of", "§7energy-storage related", "§7items", "",
				"§7§o@Draconic Evolution");

		p.openInventory(inv);
	}

	/**
	 * Control Unit grid: redstone on the corners, gold at the top, repeaters either side of a
	 * Basic Control Circuit in the center, and a diamond at the bottom.
	 */
	public static void openControlUnitRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Control Unit");

		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cRedstone", 1, 10);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cRedstone", 1, 12);
		DraconicItem.createItem(inv, XMaterial.GOLD_INGOT, "§cGold", 1, 11);
		DraconicItem.createItem(inv, XMaterial.REPEATER, "§cRepeater", 1, 19);
		DraconicItem.createItem(inv, XMaterial.DAYLIGHT_DETECTOR, "§cBasic Control Circuit", 1, 20);
		DraconicItem.createItem(inv, XMaterial.REPEATER, "§cRepeater", 1, 21);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cRedstone", 1, 28);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 29);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cRedstone", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.TRIPWIRE_HOOK, "§cControl Unit", 1, 24, null, "", "§aControls §7electrical", "§7processes", "",
				"§7§o@Draconic Evolution");

		p.openInventory(inv);
	}

	/**
	 * Basic Control Circuit grid: redstone on the corners, gold at the top, diamonds either side
	 * of a lapis block, and a comparator at the bottom. It uses only plain materials, so it is the
	 * first step of the circuit chain.
	 */
	public static void openBasicControlCircuitRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Basic Control Circuit");

		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cRedstone", 1, 10);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cRedstone", 1, 12);
		DraconicItem.createItem(inv, XMaterial.GOLD_INGOT, "§cGold", 1, 11);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 19);
		DraconicItem.createItem(inv, XMaterial.LAPIS_BLOCK, "§cLapis Block", 1, 20);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 21);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cRedstone", 1, 28);
		DraconicItem.createItem(inv, XMaterial.COMPARATOR, "§cComparator", 1, 29);
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cRedstone", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.DAYLIGHT_DETECTOR, "§cBasic Control Circuit", 1, 24, null, "", "§aControls small §7electrical", "§7processes", "",
				"§7§o@Draconic Evolution");

		p.openInventory(inv);
	}

	/**
	 * Ender Resonator grid: iron on the corners, a diamond at the top, green glass either side of
	 * Enderium and an ender pearl at the bottom.
	 */
	public static void openEnderResonatorRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Ender Resonator");

		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 10);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 12);
		DraconicItem.createItem(inv, XMaterial.DIAMOND, "§cDiamond", 1, 11);
		DraconicItem.createItem(inv, XMaterial.GREEN_STAINED_GLASS, "§cGreen Glass Block", 1, 19);
		DraconicItem.createItem(inv, XMaterial.CYAN_DYE, "§cEnderium", 1, 20);
		DraconicItem.createItem(inv, XMaterial.GREEN_STAINED_GLASS, "§cGreen Glass Block", 1, 21);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 28);
		DraconicItem.createItem(inv, XMaterial.ENDER_PEARL, "§5Ender Pearl", 1, 29);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		// Extra info item at slot 40 = 4 * 9 + 4, directly above the workbench button. It
		// describes a way to get the item without crafting it.
		DraconicItem.createItem(inv, XMaterial.DIAMOND_SWORD, "§cEnder Resonator", 1, 40, "", "§7Can be obtained with", "§7a §e5% §7drop rate", "§7from a §5Enderman");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.ENDER_EYE, "§cEnder Resonator", 1, 24, null, "", "§7This is used for", "§7teleportation devices & more", "", "",
				"§7§o@Draconic Evolution");

		p.openInventory(inv);
	}

	/**
	 * Chaos Guardian Scroll grid: magma blocks on the corners, an end crystal at the top, Awakened
	 * Cores either side of an Ender Resonator, and a dragon egg at the bottom.
	 */
	public static void openChaosGuardianScrollRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Chaos Guardian Scroll");

		DraconicItem.createItem(inv, XMaterial.MAGMA_BLOCK, "§cMagma Block", 1, 10);
		DraconicItem.createItem(inv, XMaterial.MAGMA_BLOCK, "§cMagma Block", 1, 12);
		DraconicItem.createItem(inv, XMaterial.END_CRYSTAL, "§cEnd Crystal", 1, 11);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Awakened Core", 1, 19);
		DraconicItem.createItem(inv, XMaterial.ENDER_EYE, "§cEnder Resonator", 1, 20);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§6Awakened Core", 1, 21);
		DraconicItem.createItem(inv, XMaterial.MAGMA_BLOCK, "§cMagma Block", 1, 28);
		DraconicItem.createItem(inv, XMaterial.DRAGON_EGG, "§5Dragon Egg", 1, 29);
		DraconicItem.createItem(inv, XMaterial.MAGMA_BLOCK, "§cMagma Block", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		// The warning sign at slot 40 uses the same position as the other info items. The result
		// at 24 is the DItems.ChaosGuardianScroll stack, set afterwards.
		DraconicItem.createItem(inv, XMaterial.OAK_SIGN, "§6Chaos Guardian Scroll", 1, 40, "", "§cWarning! §7This is used to spawn", "§7the Dragon God §6Chaos Guardian", "");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		inv.setItem(24, DItems.ChaosGuardianScroll);

		p.openInventory(inv);
	}

	/**
	 * Awakener grid: iron on the corners, a beacon at the top, three Enderium filling the middle
	 * row (19, 20, 21) and a Wyvern Core at the bottom.
	 */
	public static void openAwakenerRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Awakener");

		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 10);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 12);
		DraconicItem.createItem(inv, XMaterial.BEACON, "§cBeacon", 1, 11);
		DraconicItem.createItem(inv, XMaterial.CYAN_DYE, "§cEnderium", 1, 19);
		DraconicItem.createItem(inv, XMaterial.CYAN_DYE, "§cEnderium", 1, 20);
		DraconicItem.createItem(inv, XMaterial.CYAN_DYE, "§cEnderium", 1, 21);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 29);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		// The paper at 40 is an info card, while the placeable result at 24 is a brain coral
		// block. The Fusion Crafter page reuses that same block and name for its Awakener
		// ingredients.
		DraconicItem.createItem(inv, XMaterial.PAPER, "§6Awakener", 1, 40, "", "§7This item is used to", "§7to §6Awaken §7Draconium", "", "§7Infinity uses");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.BRAIN_CORAL_BLOCK, "§6Awakener", 1, 24, null, "", "§7Place this to open", "§7a tunnel", "", "", "§7§o@Draconic Evolution");

		p.openInventory(inv);
	}

	/**
	 * Start page shown in place of the recipe list. It has no back arrow or workbench button and
	 * gets its inventory from DraconicItem.createInventory with the argument 3 instead of the
	 * 54-slot call. Slots 13 and 22 below must fit inside whatever size that helper produces.
	 */
	public static void openRecipeBookStartRecipe(Player p) {
		Inventory inv = DraconicItem.createInventory(Message.PREFIX + " §7Recipes", 3);

		// Slot 13 holds the book. The info paper goes nine slots further at 22, directly beneath
		// it in the next row.
		DraconicItem.createItem(inv, XMaterial.BOOK, "§aThe Recipe Book", 1, 13, "", "§7View the info below");

		// The info paper is assembled by hand rather than through a DraconicItem helper, with its
		// lore list built line by line. The empty strings act as blank spacer lines between the
		// questions and answers.
		ItemStack info = new ItemStack(XMaterial.PAPER.parseMaterial(), 1);
		// Bukkit hands out a copy of the item meta. The name and lore set on it reach the stack
		// only through the setItemMeta call below, and without that call the paper would show its
		// default name and no lore.
		ItemMeta meta = info.getItemMeta();
		meta.setDisplayName("§aInfo");
		List<String> lore = new ArrayList<>();

		lore.add("");
		lore.add("§6Why do I need a Recipe Book?");
		lore.add("");
		lore.add("§7To view all the Recipes you");
		lore.add("§7first have to craft the §eRecipe Book");
		lore.add("");
		lore.add("§6How do I craft it?");
		lore.add("");
		lore.add("§7To craft the Recipe Book you need");
		lore.add("§7to §eShift-Right-Click §7a §6Bookshelf");
		lore.add("§7with an §5Emerald §7in your hand");
		lore.add("");

		meta.setLore(lore);
		info.setItemMeta(meta);
		inv.setItem(22, info);

		p.openInventory(inv);
	}

	/**
	 * Fusion Crafter grid: iron on the corners, a beacon at the top, and Awakeners either side of
	 * a Wyvern Core in the center. A second Wyvern Core sits at the bottom, with an info paper at
	 * 40.
	 */
	public static void openFusionCrafterRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Recipes > Fusion Crafter");

		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 10);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 12);
		DraconicItem.createItem(inv, XMaterial.BEACON, "§cBeacon", 1, 11);
		DraconicItem.createItem(inv, XMaterial.BRAIN_CORAL_BLOCK, "§6Awakener", 1, 19);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 20);
		DraconicItem.createItem(inv, XMaterial.BRAIN_CORAL_BLOCK, "§6Awakener", 1, 21);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 28);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 29);
		DraconicItem.createItem(inv, XMaterial.IRON_INGOT, "§cIron Ingot", 1, 30);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.PAPER, "§6Fusion Crafter", 1, 40, "", "§7This item is used to", "§7for crafting purposes", "", "§7Infinity uses");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		// The result icon is an enchanting table built here, with the shared italic footer as its
		// last lore line.
		DraconicItem.createItem(inv, XMaterial.ENCHANTING_TABLE, "§6Fusion Crafter", 1, 24, null, "", "§7Place this to craft / enhance", "§7machines and tools", "",
				"", "§7§o@Draconic Evolution");

		p.openInventory(inv);
	}

	/**
	 * Info page rather than a recipe. A single explanatory item sits at slot 22 = 2 * 9 + 4, in
	 * the middle of the third row, between the empty upper rows and the buttons. The Chaos Shard,
	 * Draconium, Dragon Heart, Recipe Book and Draconic Shield pages use the same one-item layout.
	 */
	public static void openEnderiumInfo(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Enderium");

		DraconicItem.createItem(inv, XMaterial.DIAMOND_PICKAXE, "§cEnderium", 1, 22, "", "§7This §cRessource §7is gained", "§7from mining §5Endstone",
				"§7with a §e1% §7drop rate");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Same one-item layout as the Enderium page. The sword icon and its lore describe where the
	 * shard drops.
	 */
	public static void openChaosShardInfo(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Chaos Shard");

		DraconicItem.createItem(inv, XMaterial.DIAMOND_SWORD, "§6Chaos Shard", 1, 22, "", "§7This §cRessource §7is gained", "§7from killing the §6Chaos Guardian", "");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Strip layout over the top three rows (slots 0-26). Every slot is glass except 13 and 22,
	 * which are stacked in the center column (1 * 9 + 4 and 2 * 9 + 4), and 15, which shows a
	 * green craft marker two columns right of 13. Rows 3 to 5 stay free for the info paper and the
	 * buttons.
	 */
	public static void openAwakenedDraconiumInfo(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Awakened Draconium");

		// One glass stack is built once and set into every filler slot. Its name is only a
		// formatting code with no text, so the panes show no readable name.
		ItemStack Glass = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1);
		// The filler indices skip 13 and 22, which get the input icons below, and 15, which gets
		// the craft marker. Dropping any other index from this list leaves a visible gap in the
		// strip.
		inv.setItem(0, Glass);
		inv.setItem(1, Glass);
		inv.setItem(2, Glass);
		inv.setItem(3, Glass);
		inv.setItem(4, Glass);
		inv.setItem(5, Glass);
		inv.setItem(6, Glass);
		inv.setItem(7, Glass);
		inv.setItem(8, Glass);
		inv.setItem(9, Glass);
		inv.setItem(10, Glass);
		inv.setItem(11, Glass);
		inv.setItem(12, Glass);
		inv.setItem(14, Glass);
		inv.setItem(15, DraconicItem.createItemGui("§aCraft §6Awakened Draconium", XMaterial.EMERALD_BLOCK, 1, "", "§7This will appear if", "§7the recipe is §acorrect", ""));
		inv.setItem(16, Glass);
		inv.setItem(17, Glass);
		inv.setItem(18, Glass);
		inv.setItem(19, Glass);
		inv.setItem(20, Glass);
		inv.setItem(21, Glass);
		inv.setItem(23, Glass);
		inv.setItem(24, Glass);
		inv.setItem(25, Glass);
		inv.setItem(26, Glass);
		// The stack amount is 10 here rather than 1, so the Draconium icon in the upper input
		// displays a count of ten. The Dragon Heart in the lower input shows a single item.
		DraconicItem.createItem(inv, XMaterial.REDSTONE, "§cDraconium", 10, 13);
		DraconicItem.createItem(inv, XMaterial.SUNFLOWER, "§6Dragon Heart", 1, 22);
		// The info paper at slot 40 carries both the note that this is crafted in the Awakener and
		// a warning line.
		DraconicItem.createItem(inv, XMaterial.PAPER, "§cAwakened Draconium", 1, 40, "", "§7This §cRessource §7is crafted", "§7in the §6Awakener", "", "§cWarning! §7Crafting needs space and", "§7is explosive");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Same Awakener layout as openAwakenedDraconiumInfo, with a Wyvern Core in slot 13 and
	 * Awakened Draconium in slot 22.
	 */
	public static void openAwakenedPieceRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Awakened Piece");

		// The filler works as on the Awakened Draconium page: one shared glass stack, with slots
		// 13, 15 and 22 left out of the list.
		ItemStack Glass = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1);
		inv.setItem(0, Glass);
		inv.setItem(1, Glass);
		inv.setItem(2, Glass);
		inv.setItem(3, Glass);
		inv.setItem(4, Glass);
		inv.setItem(5, Glass);
		inv.setItem(6, Glass);
		inv.setItem(7, Glass);
		inv.setItem(8, Glass);
		inv.setItem(9, Glass);
		inv.setItem(10, Glass);
		inv.setItem(11, Glass);
		inv.setItem(12, Glass);
		inv.setItem(14, Glass);
		inv.setItem(15, DraconicItem.createItemGui("§aCraft §6Awakened Piece", XMaterial.EMERALD_BLOCK, 1, "", "§7This will appear if", "§7the recipe is §acorrect", ""));
		inv.setItem(16, Glass);
		inv.setItem(17, Glass);
		inv.setItem(18, Glass);
		inv.setItem(19, Glass);
		inv.setItem(20, Glass);
		inv.setItem(21, Glass);
		inv.setItem(23, Glass);
		inv.setItem(24, Glass);
		inv.setItem(25, Glass);
		inv.setItem(26, Glass);
		DraconicItem.createItem(inv, XMaterial.NETHER_STAR, "§5Wyvern Core", 1, 13);
		// The brick stack has amount 5, so the lower input displays five Awakened Draconium, while
		// the upper input shows one Wyvern Core.
		DraconicItem.createItem(inv, XMaterial.BRICK, "§6Awakened Draconium", 5, 22);
		// The warning here mentions only space, unlike the Awakened Draconium info, which also
		// warns that crafting is explosive.
		DraconicItem.createItem(inv, XMaterial.PAPER, "§cAwakened Piece", 1, 40, "", "§7This §cRessource §7is crafted", "§7in the §6Awakener", "", "§cWarning! §7Crafting needs space");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * One-item info page. The sword icon's lore states the drop source and rate for Draconium.
	 */
	public static void openDraconiumDustInfo(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Draconium");

		DraconicItem.createItem(inv, XMaterial.DIAMOND_SWORD, "§cDraconium", 1, 22, "", "§7This §cRessource §7is a drop", "§7of the §5Ender Dragon §7boss",
				"§7of Minecraft (§e100%§7)");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Same one-item layout. The lore wording matches the Draconium page except for the name.
	 */
	public static void openDragonHeartInfo(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Dragon Heart");

		DraconicItem.createItem(inv, XMaterial.DIAMOND_SWORD, "§6Dragon Heart", 1, 22, "", "§7This §cRessource §7is a drop", "§7of the §5Ender Dragon §7boss",
				"§7of Minecraft (§e100%§7)");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * One-item info page for the recipe book. A bookshelf icon at 22 repeats the crafting hint
	 * from the start page in shorter form.
	 */
	public static void openRecipeBookInfo(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + "§7Recipe Book");

		DraconicItem.createItem(inv, XMaterial.BOOKSHELF, "§aRecipe Book", 1, 22, "", "§7This §citem §7is gained", "§7from §eSHIFT-RIGHT-CLICKING", "§7a bookshelf with",
				"§7an §aEmerald");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * One-item info page for the shield. The emerald icon's lore describes the death behavior and
	 * the emerald cost range.
	 */
	public static void openDraconicShieldInfo(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + "§7Draconic Shield Info");

		DraconicItem.createItem(inv, XMaterial.EMERALD, "§6Emerald Interaction", 1, 22, "", "§7If you have an Emerald in", "§7your §ainventory §7you will",
				"§7get §3reserected §7if you die", "§c(§e-1 §7to §e-5 §aEmeralds §7on death§c)");
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Glass frame over rows 0-4. Inputs appear at 4 (top center), at 20 and 24 either side of the
	 * center 22, and at 39 and 41, with the output at 31 = 3 * 9 + 4 directly below the center.
	 * Glass at 48 and 50 flanks the workbench button, while 46, 47, 51, 52 and 53 stay empty.
	 */
	public static void openAwakenedCoreRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Awakened Core");

		// Unlike the strip pages, this filler passes an extra empty lore string to createItemGui.
		// It is shared by every filler slot of this page.
		ItemStack BACK = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1, "");
		inv.setItem(0, BACK);
		inv.setItem(1, BACK);
		inv.setItem(2, BACK);
		inv.setItem(3, BACK);
		// Slot 4 = 0 * 9 + 4, the top center, in line with the center input 22 and the output 31.
		inv.setItem(4, DraconicItem.createItemGui("§6Awakened Piece", XMaterial.GOLD_NUGGET, 1, ""));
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
		inv.setItem(20, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(21, BACK);
		inv.setItem(22, DraconicItem.createItemGui("§5Wyvern Core", XMaterial.NETHER_STAR, 1, ""));
		inv.setItem(23, BACK);
		inv.setItem(24, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(25, BACK);
		inv.setItem(26, BACK);
		inv.setItem(27, BACK);
		inv.setItem(28, BACK);
		inv.setItem(29, BACK);
		inv.setItem(30, BACK);
		// Slot 31 is the output, one row below the Wyvern Core at 22.
		inv.setItem(31, DraconicItem.createItemGui("§6Awakened Core", XMaterial.NETHER_STAR, 1, ""));
		inv.setItem(32, BACK);
		inv.setItem(33, BACK);
		inv.setItem(34, BACK);
		inv.setItem(35, BACK);
		inv.setItem(36, BACK);
		inv.setItem(37, BACK);
		inv.setItem(38, BACK);
		// Slots 39 and 41 = 4 * 9 + 3 and 4 * 9 + 5 sit either side of slot 40, which stays glass
		// in this layout.
		inv.setItem(39, DraconicItem.createItemGui("§6Awakened Piece", XMaterial.GOLD_NUGGET, 1, ""));
		inv.setItem(40, BACK);
		inv.setItem(41, DraconicItem.createItemGui("§6Awakened Piece", XMaterial.GOLD_NUGGET, 1, ""));
		inv.setItem(42, BACK);
		inv.setItem(43, BACK);
		inv.setItem(44, BACK);
		inv.setItem(48, BACK);
		inv.setItem(50, BACK);
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Same glass frame as the Awakened Core page. A Wyvern Core sits at the top and Awakened
	 * Draconium flanks an Awakened Core in the center. Two Control Units fill the lower pair, and
	 * the Super Processor icon is at output slot 31.
	 */
	public static void openSuperProcessorRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Super Processor");

		ItemStack BACK = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1, "");
		inv.setItem(0, BACK);
		inv.setItem(1, BACK);
		inv.setItem(2, BACK);
		inv.setItem(3, BACK);
		inv.setItem(4, DraconicItem.createItemGui("§5Wyvern Core", XMaterial.NETHER_STAR, 1, ""));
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
		inv.setItem(20, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(21, BACK);
		inv.setItem(22, DraconicItem.createItemGui("§6Awakened Core", XMaterial.NETHER_STAR, 1, ""));
		inv.setItem(23, BACK);
		inv.setItem(24, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(25, BACK);
		inv.setItem(26, BACK);
		inv.setItem(27, BACK);
		inv.setItem(28, BACK);
		inv.setItem(29, BACK);
		inv.setItem(30, BACK);
		inv.setItem(31, DraconicItem.createItemGui("§6Super Processor", XMaterial.BEACON, 1, ""));
		inv.setItem(32, BACK);
		inv.setItem(33, BACK);
		inv.setItem(34, BACK);
		inv.setItem(35, BACK);
		inv.setItem(36, BACK);
		inv.setItem(37, BACK);
		inv.setItem(38, BACK);
		inv.setItem(39, DraconicItem.createItemGui("§cControl Unit", XMaterial.TRIPWIRE_HOOK, 1, ""));
		inv.setItem(40, BACK);
		inv.setItem(41, DraconicItem.createItemGui("§cControl Unit", XMaterial.TRIPWIRE_HOOK, 1, ""));
		inv.setItem(42, BACK);
		inv.setItem(43, BACK);
		inv.setItem(44, BACK);
		inv.setItem(48, BACK);
		inv.setItem(50, BACK);
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Same glass frame. The center input 22 holds the DItems.WyvernHelmet stack and the output 31
	 * holds DItems.DraconicHelmet, so the Wyvern piece is shown as the base the Draconic piece
	 * upgrades. An Awakened Core goes on top.
	 */
	public static void openDraconicHelmetRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Draconic Helmet");

		ItemStack BACK = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1, "");
		inv.setItem(0, BACK);
		inv.setItem(1, BACK);
		inv.setItem(2, BACK);
		inv.setItem(3, BACK);
		inv.setItem(4, DraconicItem.createItemGui("§6Awakened Core", XMaterial.NETHER_STAR, 1, ""));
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
		inv.setItem(20, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(21, BACK);
		inv.setItem(22, DItems.WyvernHelmet);
		inv.setItem(23, BACK);
		inv.setItem(24, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(25, BACK);
		inv.setItem(26, BACK);
		inv.setItem(27, BACK);
		inv.setItem(28, BACK);
		inv.setItem(29, BACK);
		inv.setItem(30, BACK);
		inv.setItem(31, DItems.DraconicHelmet);
		inv.setItem(32, BACK);
		inv.setItem(33, BACK);
		inv.setItem(34, BACK);
		inv.setItem(35, BACK);
		inv.setItem(36, BACK);
		inv.setItem(37, BACK);
		inv.setItem(38, BACK);
		// The material comes from DItems.RedstoneFluxCapacitator.getType(), so this icon follows
		// the real capacitor's material while its name is set here. The DItems field must already
		// hold a stack when this page opens, or the getType() call fails.
		inv.setItem(39, DraconicItem.createItemStack("§cRedstone Flux Capacitator", DItems.RedstoneFluxCapacitator.getType(), 1, ""));
		inv.setItem(40, BACK);
		inv.setItem(41, DraconicItem.createItemGui("§5Wyvern Core", XMaterial.NETHER_STAR, 1, ""));
		inv.setItem(42, BACK);
		inv.setItem(43, BACK);
		inv.setItem(44, BACK);
		inv.setItem(48, BACK);
		inv.setItem(50, BACK);
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Same as the helmet page, with DItems.WyvernChestplate in the center and
	 * DItems.DraconicChestplate as the output.
	 */
	public static void openDraconicChestplateRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Draconic Chestplate");

		ItemStack BACK = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1, "");
		inv.setItem(0, BACK);
		inv.setItem(1, BACK);
		inv.setItem(2, BACK);
		inv.setItem(3, BACK);
		inv.setItem(4, DraconicItem.createItemGui("§6Awakened Core", XMaterial.NETHER_STAR, 1, ""));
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
		inv.setItem(20, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(21, BACK);
		inv.setItem(22, DItems.WyvernChestplate);
		inv.setItem(23, BACK);
		inv.setItem(24, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(25, BACK);
		inv.setItem(26, BACK);
		inv.setItem(27, BACK);
		inv.setItem(28, BACK);
		inv.setItem(29, BACK);
		inv.setItem(30, BACK);
		inv.setItem(31, DItems.DraconicChestplate);
		inv.setItem(32, BACK);
		inv.setItem(33, BACK);
		inv.setItem(34, BACK);
		inv.setItem(35, BACK);
		inv.setItem(36, BACK);
		inv.setItem(37, BACK);
		inv.setItem(38, BACK);
		// The capacitor icon is built the same way as on the helmet page, from the DItems
		// capacitor's material.
		inv.setItem(39, DraconicItem.createItemStack("§cRedstone Flux Capacitator", DItems.RedstoneFluxCapacitator.getType(), 1, ""));
		inv.setItem(40, BACK);
		inv.setItem(41, DraconicItem.createItemGui("§5Wyvern Core", XMaterial.NETHER_STAR, 1, ""));
		inv.setItem(42, BACK);
		inv.setItem(43, BACK);
		inv.setItem(44, BACK);
		inv.setItem(48, BACK);
		inv.setItem(50, BACK);
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Same as the helmet page, with DItems.WyvernLeggings in the center and
	 * DItems.DraconicLeggings as the output.
	 */
	public static void openDraconicLeggingsRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Draconic Leggings");

		ItemStack BACK = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1, "");
		inv.setItem(0, BACK);
		inv.setItem(1, BACK);
		inv.setItem(2, BACK);
		inv.setItem(3, BACK);
		inv.setItem(4, DraconicItem.createItemGui("§6Awakened Core", XMaterial.NETHER_STAR, 1, ""));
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
		inv.setItem(20, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(21, BACK);
		inv.setItem(22, DItems.WyvernLeggings);
		inv.setItem(23, BACK);
		inv.setItem(24, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(25, BACK);
		inv.setItem(26, BACK);
		inv.setItem(27, BACK);
		inv.setItem(28, BACK);
		inv.setItem(29, BACK);
		inv.setItem(30, BACK);
		inv.setItem(31, DItems.DraconicLeggings);
		inv.setItem(32, BACK);
		inv.setItem(33, BACK);
		inv.setItem(34, BACK);
		inv.setItem(35, BACK);
		inv.setItem(36, BACK);
		inv.setItem(37, BACK);
		inv.setItem(38, BACK);
		inv.setItem(39, DraconicItem.createItemStack("§cRedstone Flux Capacitator", DItems.RedstoneFluxCapacitator.getType(), 1, ""));
		inv.setItem(40, BACK);
		inv.setItem(41, DraconicItem.createItemGui("§5Wyvern Core", XMaterial.NETHER_STAR, 1, ""));
		inv.setItem(42, BACK);
		inv.setItem(43, BACK);
		inv.setItem(44, BACK);
		inv.setItem(48, BACK);
		inv.setItem(50, BACK);
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}

	/**
	 * Same as the helmet page, with DItems.WyvernBoots in the center and DItems.DraconicBoots as
	 * the output.
	 */
	public static void openDraconicBootsRecipe(Player p) {
		Inventory inv = Bukkit.createInventory(null, 6 * 9, Message.PREFIX + " §7Draconic Boots");

		ItemStack BACK = DraconicItem.createItemGui("§6", XMaterial.BLACK_STAINED_GLASS_PANE, 1, "");
		inv.setItem(0, BACK);
		inv.setItem(1, BACK);
		inv.setItem(2, BACK);
		inv.setItem(3, BACK);
		inv.setItem(4, DraconicItem.createItemGui("§6Awakened Core", XMaterial.NETHER_STAR, 1, ""));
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
		inv.setItem(20, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(21, BACK);
		inv.setItem(22, DItems.WyvernBoots);
		inv.setItem(23, BACK);
		inv.setItem(24, DraconicItem.createItemGui("§6Awakened Draconium", XMaterial.BRICK, 1, ""));
		inv.setItem(25, BACK);
		inv.setItem(26, BACK);
		inv.setItem(27, BACK);
		inv.setItem(28, BACK);
		inv.setItem(29, BACK);
		inv.setItem(30, BACK);
		inv.setItem(31, DItems.DraconicBoots);
		inv.setItem(32, BACK);
		inv.setItem(33, BACK);
		inv.setItem(34, BACK);
		inv.setItem(35, BACK);
		inv.setItem(36, BACK);
		inv.setItem(37, BACK);
		inv.setItem(38, BACK);
		// Lower-left input, again derived from the DItems capacitor's material. The Wyvern Core at
		// 41 mirrors it on the right of slot 40.
		inv.setItem(39, DraconicItem.createItemStack("§cRedstone Flux Capacitator", DItems.RedstoneFluxCapacitator.getType(), 1, ""));
		inv.setItem(40, BACK);
		inv.setItem(41, DraconicItem.createItemGui("§5Wyvern Core", XMaterial.NETHER_STAR, 1, ""));
		inv.setItem(42, BACK);
		inv.setItem(43, BACK);
		inv.setItem(44, BACK);
		inv.setItem(48, BACK);
		inv.setItem(50, BACK);
		DraconicItem.createItem(inv, XMaterial.ARROW, "§cBack", 1, 45);
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");

		p.openInventory(inv);
	}
}
