/*
 * Builds the two pages of the recipe menu as 54-slot chest inventories and opens them for a
 * player. Each button is a display stack named after the matching DItems item, with two lore lines
 * inviting a click. Wyvern armour is shown as purple-dyed leather and Draconic armour as
 * orange-dyed leather. Page one fills the 28 inner slots of rows two to five, and both pages put a
 * workbench button at slot 49 and a page button in a bottom corner. Nothing in this class reacts
 * to clicks; it only builds and shows the inventories.
 */
package de.jalsalix.spigot.draconicevolution.guis;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class GUI_Recipes {

	/**
	 * Opens the first page of the recipe overview.
	 *
	 * @param player to open it to
	 */
	public static void openRecipes(Player player) {

		// 54 slots is six rows of nine, and slot n sits in row n / 9 and column n % 9. So slot 10
		// is row 1, column 1, counting from zero, just inside the outer border.
		Inventory inv = Bukkit.createInventory(null, 54,
				Message.PREFIX + " §7Recipes");

		ItemStack helmet =
				DraconicItem.createItemGui(DItems.WyvernHelmet.getItemMeta().getDisplayName(), XMaterial.LEATHER_HELMET, 1, null, "§aClick §7to view the", "§7Recipe");
		// The cast holds only because the stack is built from a leather armour material.
		// getItemMeta hands back a copy, so the dye takes effect only after setItemMeta on the
		// next lines.
		LeatherArmorMeta helmetarmor = (LeatherArmorMeta) helmet.getItemMeta();
		helmetarmor.setColor(Color.PURPLE);
		helmet.setItemMeta(helmetarmor);
		inv.setItem(10, helmet);

		ItemStack chestplate =
				DraconicItem.createItemGui(DItems.WyvernChestplate.getItemMeta().getDisplayName(), XMaterial.LEATHER_CHESTPLATE, 1, null, "§aClick §7to view the", "§7Recipe");
		LeatherArmorMeta chestplatearmor = (LeatherArmorMeta) chestplate.getItemMeta();
		chestplatearmor.setColor(Color.PURPLE);
		chestplate.setItemMeta(chestplatearmor);
		inv.setItem(11, chestplate);

		ItemStack leggings =
				DraconicItem.createItemGui(DItems.WyvernLeggings.getItemMeta().getDisplayName(), XMaterial.LEATHER_LEGGINGS, 1, null, "§aClick §7to view the", "§7Recipe");
		LeatherArmorMeta leggingsarmor = (LeatherArmorMeta) leggings.getItemMeta();
		leggingsarmor.setColor(Color.PURPLE);
		leggings.setItemMeta(leggingsarmor);
		inv.setItem(12, leggings);

		ItemStack boots =
				DraconicItem.createItemGui(DItems.WyvernBoots.getItemMeta().getDisplayName(), XMaterial.LEATHER_BOOTS, 1, null, "§aClick §7to view the", "§7Recipe");
		LeatherArmorMeta bootsarmor = (LeatherArmorMeta) boots.getItemMeta();
		bootsarmor.setColor(Color.PURPLE);
		boots.setItemMeta(bootsarmor);
		inv.setItem(13, boots);

		// Each item's XMaterial is looked up by the Bukkit Material's enum name, and
		// XMaterial.valueOf throws IllegalArgumentException if no constant has that name. The
		// calls are not in slot order (15 comes before 14), which changes nothing because each
		// call targets a fixed slot.
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.Discolator.getType().name()), DItems.Discolator.getItemMeta().getDisplayName(), 1, 15, "", "§aClick §7to view the", "§7Recipe");
		// Slot 49 is the middle of the bottom row (5 × 9 + 4), and page 2 puts the same button in
		// the same slot.
		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.DraconiumDust.getType().name()), DItems.DraconiumDust.getItemMeta().getDisplayName(), 1, 14, "", "§aClick §7to get more", "§7infos");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.WyvernCore.getType().name()), DItems.WyvernCore.getItemMeta().getDisplayName(), 1, 16, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.EnderResonator.getType().name()), DItems.EnderResonator.getItemMeta().getDisplayName(), 1, 19, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.Enderium.getType().name()), DItems.Enderium.getItemMeta().getDisplayName(), 1, 20, "", "§aClick §7to get more", "§7infos");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.DragonHeart.getType().name()), DItems.DragonHeart.getItemMeta().getDisplayName(), 1, 21, "", "§aClick §7to get more", "§7infos");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.Awakener.getType().name()), DItems.Awakener.getItemMeta().getDisplayName(), 1, 22, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.FusionCrafter.getType().name()), DItems.FusionCrafter.getItemMeta().getDisplayName(), 1, 23, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.RedstoneFluxCapacitator.getType().name()), DItems.RedstoneFluxCapacitator.getItemMeta().getDisplayName(), 1, 24, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.ControlUnit.getType().name()), DItems.ControlUnit.getItemMeta().getDisplayName(), 1, 25, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.BaseCircuit.getType().name()), DItems.BaseCircuit.getItemMeta().getDisplayName(), 1, 28, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.RecipeBook.getType().name()), DItems.RecipeBook.getItemMeta().getDisplayName(), 1, 29, "", "§aClick §7to get more", "§7infos");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.AwakenedDraconium.getType().name()), DItems.AwakenedDraconium.getItemMeta().getDisplayName(), 1, 30, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.AwakenedPice.getType().name()), DItems.AwakenedPice.getItemMeta().getDisplayName(), 1, 31, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.AwakenedCore.getType().name()), DItems.AwakenedCore.getItemMeta().getDisplayName(), 1, 32, "", "§aClick §7to view the", "§7Recipe");


		// Draconic armour repeats the Wyvern pattern with orange dye. It wraps from slots 33 and
		// 34 at the end of row 3 to slots 37 and 38 at the start of row 4, counting from zero, so
		// columns 0 and 8 stay empty.
		ItemStack draconichelmet =
				DraconicItem.createItemGui(DItems.DraconicHelmet.getItemMeta().getDisplayName(), XMaterial.LEATHER_HELMET, 1, null, "§aClick §7to view the", "§7Recipe");
		LeatherArmorMeta draconichelmetarmor = (LeatherArmorMeta) draconichelmet.getItemMeta();
		draconichelmetarmor.setColor(Color.ORANGE);
		draconichelmet.setItemMeta(draconichelmetarmor);
		inv.setItem(33, draconichelmet);

		ItemStack draconicchestplate =
				DraconicItem.createItemGui(DItems.DraconicChestplate.getItemMeta().getDisplayName(), XMaterial.LEATHER_CHESTPLATE, 1, null, "§aClick §7to view the", "§7Recipe");
		LeatherArmorMeta draconicchestplatearmor = (LeatherArmorMeta) draconicchestplate.getItemMeta();
		draconicchestplatearmor.setColor(Color.ORANGE);
		draconicchestplate.setItemMeta(draconicchestplatearmor);
		inv.setItem(34, draconicchestplate);

		ItemStack draconicleggings =
				DraconicItem.createItemGui(DItems.DraconicLeggings.getItemMeta().getDisplayName(), XMaterial.LEATHER_LEGGINGS, 1, null, "§aClick §7to view the", "§7Recipe");
		LeatherArmorMeta draconicleggingsarmor = (LeatherArmorMeta) draconicleggings.getItemMeta();
		draconicleggingsarmor.setColor(Color.ORANGE);
		draconicleggings.setItemMeta(draconicleggingsarmor);
		inv.setItem(37, draconicleggings);

		ItemStack draconicboots =
				DraconicItem.createItemGui(DItems.DraconicBoots.getItemMeta().getDisplayName(), XMaterial.LEATHER_BOOTS, 1, null, "§aClick §7to view the", "§7Recipe");
		LeatherArmorMeta draconicbootsarmor = (LeatherArmorMeta) draconicboots.getItemMeta();
		draconicbootsarmor.setColor(Color.ORANGE);
		draconicboots.setItemMeta(draconicbootsarmor);
		inv.setItem(38, draconicboots);

		// Unlike its neighbours, the shield entry has a fixed name rather than one taken from
		// DItems.
		DraconicItem.createItem(inv, XMaterial.SHIELD, "§6Draconic Shield Info", 1, 39, "", "§aClick §7to get more", "§7Info");

		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.ChaosGuardianScroll.getType().name()), DItems.ChaosGuardianScroll.getItemMeta().getDisplayName(), 1, 40, "", "§aClick §7to view the", "§7Recipe");
		// A copy of the shared DItems stack, so the button lore set here stays off the
		// DItems.ChaoticEye that is given out everywhere else.
		ItemStack eye = DItems.ChaoticEye.clone();
		// The cast requires the Chaotic Eye to carry skull meta. setLore replaces any lore the
		// copy had with the same three lines the other buttons get, while its name and head data
		// stay as in DItems.
		SkullMeta skullmeta = (SkullMeta) eye.getItemMeta();
		List<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add("§aClick §7to view the");
		lore.add("§7Recipe");
		skullmeta.setLore(lore);
		eye.setItemMeta(skullmeta);
		inv.setItem(41, eye);

		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.ChaoticCore.getType().name()), DItems.ChaoticCore.getItemMeta().getDisplayName(), 1, 42, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.ChaosShard.getType().name()), DItems.ChaosShard.getItemMeta().getDisplayName(), 1, 43, "", "§aClick §7to get more", "§7Info");

		// Slot 53 is the bottom-right corner. The title is identical on both pages.
		DraconicItem.createItem(inv, XMaterial.GRAY_DYE, "§cNext Page", 1, 53, "", "§aClick §7to go to", "§7Page 2");

		player.openInventory(inv);

	}

	/**
	 * Opens the second page of the recipe overview.
	 *
	 * @param player to open it to
	 */
	public static void openRecipes2(Player player) {

		// Page 2 is rebuilt on every call. It holds two recipe buttons at slots 10 and 11, the
		// workbench at 49 and a previous-page button at 45, the bottom-left corner (5 × 9).
		Inventory inv = Bukkit.createInventory(null, 54,
				Message.PREFIX + " §7Recipes");

		DraconicItem.createItem(inv, XMaterial.CRAFTING_TABLE, "§cWorkbench", 1, 49, "", "§aClick §7to open the", "§7Workbench");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.SuperProcessor.getType().name()), DItems.SuperProcessor.getItemMeta().getDisplayName(), 1, 10, "", "§aClick §7to view the", "§7Recipe");
		DraconicItem.createItem(inv, XMaterial.valueOf(DItems.PowerCore.getType().name()), DItems.PowerCore.getItemMeta().getDisplayName(), 1, 11, "", "§aClick §7to view the", "§7Recipe");

		DraconicItem.createItem(inv, XMaterial.GRAY_DYE, "§cPrevious Page", 1, 45, "", "§aClick §7to go to", "§7Page 1");
		player.openInventory(inv);

	}
}
