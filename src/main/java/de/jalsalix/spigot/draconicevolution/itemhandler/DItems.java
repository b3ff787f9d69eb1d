/*
 * Defines the plugin's custom items and a set of plain vanilla stacks as public static ItemStack
 * fields, built when the class first loads. Custom items go through DraconicItem.createItemStack
 * (name, material, amount, lore) or createArmor (material, name, leather color, armor config,
 * lore), while the Chaotic Eye is assembled by createChaosEye. Each field holds one shared stack,
 * so changing its amount or meta changes it for every user of that field unless a clone is made
 * first. Class loading runs the initializers from top to bottom and reads the armor config from
 * DraconicEvolution.API along the way.
 */
package de.jalsalix.spigot.draconicevolution.itemhandler;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/** 
 * This simply handles all the items the plugin adds
 */

public class DItems {
	
	/**
	 * Collects stacks registered during class loading; in this class only createChaosEye adds to
	 * it. It must stay declared above ChaoticEye, because static fields initialize in textual
	 * order and createChaosEye would otherwise find it still null.
	 */
	public static List<ItemStack> items = new ArrayList<ItemStack>();
	
	/** Dislocator **/
	public static ItemStack Discolator = DraconicItem.createItemStack("§5Dislocator", XMaterial.POPPED_CHORUS_FRUIT, 1, "§0", "§aClick §7to open the Dislocator", "§0", "§0", "§7§o@Draconic Evolution");
	
	/** Wyvern Core **/
	public static ItemStack WyvernCore = DraconicItem.createItemStack("§5Wyvern Core", XMaterial.NETHER_STAR, 1, "", "§7This is the base of", "§7most recipes", "", "§7§o@Draconic Evolution"); 
	
	/** Draconic Dust **/
	public static ItemStack DraconiumDust = DraconicItem.createItemStack("§cDraconium", XMaterial.REDSTONE, 1, "§7Type : §cRessource", "", "§7§o@Draconic Evolution");
	
	/** Ender Resonator **/
	public static ItemStack EnderResonator = DraconicItem.createItemStack("§cEnder Resonator", XMaterial.ENDER_EYE, 1, "", "§7§o@Draconic Evolution");
	
	/** Chaos Shard **/
	public static ItemStack ChaosShard = DraconicItem.createItemStack("§6Chaos Shard", XMaterial.COAL_BLOCK, 1, "", "§7§o@Draconic Evolution");
	
	/** Sword
	 * Just for Admins (REALLY strong weapon)**/
	public static ItemStack AdminSword = DraconicItem.createItemStack("§c§lADMIN SWORD", XMaterial.STONE_SWORD, 1, "", "§7This Sword will one shot everything", "§7§o@Draconic Evolution");
	
	/** Draconic Armor **/
	public static ItemStack DraconicHelmet = DraconicItem.createArmor(XMaterial.LEATHER_HELMET, "§6Draconic Helmet", Color.ORANGE, DraconicEvolution.API.getConfigManager().getArmorConfig(), "", "§a+ 30 Energy Shield", "", "§7§o@Draconic Evolution");
	/**
	 * Like the helmet above, each armor piece reads DraconicEvolution.API's armor config while the
	 * class loads, so DItems must not be touched before that API and its config manager exist.
	 */
	public static ItemStack DraconicChestplate = DraconicItem.createArmor(XMaterial.LEATHER_CHESTPLATE, "§6Draconic Chestplate", Color.ORANGE, DraconicEvolution.API.getConfigManager().getArmorConfig(), "", "§a+ 50 Energy Shield", "", "§7§o@Draconic Evolution");
	public static ItemStack DraconicLeggings = DraconicItem.createArmor(XMaterial.LEATHER_LEGGINGS, "§6Draconic Leggings", Color.ORANGE, DraconicEvolution.API.getConfigManager().getArmorConfig(), "", "§a+ 50 Energy Shield", "", "§7§o@Draconic Evolution");
	/**
	 * The shield values live only in the lore text; the Draconic pieces list 30 + 50 + 50 + 25 =
	 * 155 in total.
	 */
	public static ItemStack DraconicBoots = DraconicItem.createArmor(XMaterial.LEATHER_BOOTS, "§6Draconic Boots", Color.ORANGE, DraconicEvolution.API.getConfigManager().getArmorConfig(), "", "§a+ 25 Energy Shield", "", "§7§o@Draconic Evolution");

	/** Other Stuff **/
	public static ItemStack ChaoticEye = createChaosEye();
	
	/** Wyvern Armor **/
	public static ItemStack WyvernHelmet = DraconicItem.createArmor(XMaterial.LEATHER_HELMET, "§5Wyvern Helmet", Color.PURPLE, DraconicEvolution.API.getConfigManager().getArmorConfig(), "", "§a+ 5 Energy Shield", "", "§7§o@Draconic Evolution");
	public static ItemStack WyvernChestplate = DraconicItem.createArmor(XMaterial.LEATHER_CHESTPLATE, "§5Wyvern Chestplate", Color.PURPLE, DraconicEvolution.API.getConfigManager().getArmorConfig(), "", "§a+ 10 Energy Shield", "", "§7§o@Draconic Evolution");
	public static ItemStack WyvernLeggings = DraconicItem.createArmor(XMaterial.LEATHER_LEGGINGS, "§5Wyvern Leggings", Color.PURPLE, DraconicEvolution.API.getConfigManager().getArmorConfig(), "", "§a+ 10 Energy Shield", "", "§7§o@Draconic Evolution");
	/**
	 * The Wyvern pieces list 5 + 10 + 10 + 5 = 30, against 155 for the Draconic set. They share
	 * its materials and config and differ only in name, purple color and these lore numbers.
	 */
	public static ItemStack WyvernBoots = DraconicItem.createArmor(XMaterial.LEATHER_BOOTS, "§5Wyvern Boots", Color.PURPLE, DraconicEvolution.API.getConfigManager().getArmorConfig(), "", "§a+ 5 Energy Shield", "", "§7§o@Draconic Evolution");
	
	
	public static ItemStack Configurator = DraconicItem.createItemStack("§cConfigurator", XMaterial.COMPARATOR, 1, "§7This is used to", "§7change the §5Settings", "§7of you §aTools §7and §eArmor");
	public static ItemStack Enderium = DraconicItem.createItemStack("§cEnderium", XMaterial.CYAN_DYE, 1, "§7Type : §cRessource", "", "", "§7§o@Draconic Evolution");
	public static ItemStack DragonHeart = DraconicItem.createItemStack("§6Dragon Heart", XMaterial.SUNFLOWER, 1, "", "", "§7§o@Draconic Evolution");
	
	/**
	 * Its lore says 'Place', and its material is a block, so the stack can be placed like
	 * FusionCrafter below.
	 */
	public static ItemStack Awakener = DraconicItem.createItemStack("§6Awakener", XMaterial.BRAIN_CORAL_BLOCK, 1, "", "§aPlace §7to open a", "§7tunnel", "", "§7§o@Draconic Evolution");
	public static ItemStack AwakenedDraconium = DraconicItem.createItemStack("§6Awakened Draconium", XMaterial.BRICK, 1, "", "", "", "§7§o@Draconic Evolution");
	public static ItemStack AwakenedPice = DraconicItem.createItemStack("§6Awakened Piece", XMaterial.GOLD_NUGGET, 1, "", "§7This ressource ...", "§7its §5awake §7...", "§7Could be crafted", "§7to an §6Awakened Core", "", "§7§o@Draconic Evolution");
	/**
	 * AwakenedCore, WyvernCore, ChaoticCore and the vanilla NetherStar all use NETHER_STAR, so
	 * material alone cannot tell them apart; only their display names and lore differ.
	 */
	public static ItemStack AwakenedCore = DraconicItem.createItemStack("§6Awakened Core", XMaterial.NETHER_STAR, 1, "", "§7This thing ... its power", "§7... its gigantic", "", "§7§o@Draconic Evolution");
	
	public static ItemStack FusionCrafter = DraconicItem.createItemStack("§6Fusion Crafter", XMaterial.ENCHANTING_TABLE, 1, "", "§aPlace §7to access the", "§7Fusion crafting", "", "§7§o@Draconic Evolution");
	
	public static ItemStack ControlUnit = DraconicItem.createItemStack("§cControl Unit", XMaterial.TRIPWIRE_HOOK, 1, "", "§aBase §7of everything that", "§7is electric", "", "§7§o@Draconic Evolution");
	public static ItemStack BaseCircuit = DraconicItem.createItemStack("§cBasic Control Circuit", XMaterial.DAYLIGHT_DETECTOR, 1, "", "§aControls §7complicated", "§7electrical processes", "", "§7§o@Draconic Evolution");
	
	public static ItemStack RecipeBook = DraconicItem.createItemStack("§aRecipe Book", XMaterial.BOOK, 1, "", "§aClick §7to open the", "§7recipes", "", "§7§o@Draconic Evolution");
	
	public static ItemStack ChaosGuardianScroll = DraconicItem.createItemStack("§cChaos Guardian Scroll", XMaterial.PAPER, 1, "", "§cWarning this Boss is hard", "", "§7§o@Draconic Evolution");
	
	public static ItemStack RedstoneFluxCapacitator = DraconicItem.createItemStack("§cRedstone Flux Capacitator", XMaterial.REDSTONE_BLOCK, 1, "", "§7§o@Draconic Evolution");
	
	public static ItemStack ChaoticCore = DraconicItem.createItemStack("§6Chaotic Core", XMaterial.NETHER_STAR, 1, "", "§7§o@Draconic Evolution");
	
	public static ItemStack SuperProcessor = DraconicItem.createItemStack("§6Super Processor", XMaterial.BEACON, 1, "", "§7It is capable of", "§7thinking", "§7§o@Draconic Evolution");
	
	public static ItemStack PowerCore = DraconicItem.createItemStack("§6Core of Power", XMaterial.CLOCK, 1, "", "§7It hold enough power", "§7too destroy everything", "§7§o@Draconic Evolution");
	/**
	 * Reuses PowerCore's lore lines word for word, with BARRIER as its material.
	 */
	public static ItemStack FusionReactor = DraconicItem.createItemStack("§6Fusion Reactor", XMaterial.BARRIER, 1, "", "§7It hold enough power", "§7too destroy everything", "§7§o@Draconic Evolution");
	
	/** Vanilla Items **/
	public static ItemStack IronIngot = new ItemStack(XMaterial.IRON_INGOT.parseMaterial(), 1);
	/**
	 * These vanilla stacks get no name or lore, just a count of 1 of the material XMaterial
	 * resolves for the running server.
	 */
	public static ItemStack GlassGreen = new ItemStack(XMaterial.GREEN_STAINED_GLASS.parseMaterial(), 1);
	public static ItemStack EnderPearl = new ItemStack(XMaterial.ENDER_PEARL.parseMaterial(), 1);
	public static ItemStack NetherStar = new ItemStack(XMaterial.NETHER_STAR.parseMaterial(), 1);
	public static ItemStack NetherQuartzOre = new ItemStack(XMaterial.NETHER_QUARTZ_ORE.parseMaterial(), 1);
	public static ItemStack GoldBlock = new ItemStack(XMaterial.GOLD_BLOCK.parseMaterial(), 1);
	public static ItemStack Gold = new ItemStack(XMaterial.GOLD_INGOT.parseMaterial(), 1);
	public static ItemStack ChorusFlower = new ItemStack(XMaterial.CHORUS_FLOWER.parseMaterial(), 1);
	public static ItemStack Diamond = new ItemStack(XMaterial.DIAMOND.parseMaterial(), 1);
	public static ItemStack DiamondBlock = new ItemStack(XMaterial.DIAMOND_BLOCK.parseMaterial(), 1);
	public static ItemStack DiamondHelmet = new ItemStack(XMaterial.DIAMOND_HELMET.parseMaterial(), 1);
	public static ItemStack DiamondChestPlate = new ItemStack(XMaterial.DIAMOND_CHESTPLATE.parseMaterial(), 1);
	public static ItemStack DiamondLeggings = new ItemStack(XMaterial.DIAMOND_LEGGINGS.parseMaterial(), 1);
	public static ItemStack DiamondBoots = new ItemStack(XMaterial.DIAMOND_BOOTS.parseMaterial(), 1);
	public static ItemStack Beacon = new ItemStack(XMaterial.BEACON.parseMaterial(), 1);
	public static ItemStack Comparator = new ItemStack(XMaterial.COMPARATOR.parseMaterial(), 1);
	public static ItemStack Repeater = new ItemStack(XMaterial.REPEATER.parseMaterial(), 1);
	public static ItemStack Redstone = new ItemStack(XMaterial.REDSTONE.parseMaterial(), 1);
	public static ItemStack RedstoneBlock = new ItemStack(XMaterial.REDSTONE_BLOCK.parseMaterial(), 1);
	public static ItemStack LapisBlock = new ItemStack(XMaterial.LAPIS_BLOCK.parseMaterial(), 1);
	public static ItemStack MagmaBlock = new ItemStack(XMaterial.MAGMA_BLOCK.parseMaterial(), 1);
	public static ItemStack EndCrystal = new ItemStack(XMaterial.END_CRYSTAL.parseMaterial(), 1);
	public static ItemStack DragonEgg = new ItemStack(XMaterial.DRAGON_EGG.parseMaterial(), 1);
	
	/**
	 * Builds the head directly rather than through DraconicItem, setting its owner through
	 * SkullMeta. Each call adds the new stack to items, so a second call would leave two Chaotic
	 * Eye entries; the ChaoticEye field calls it once at class load.
	 */
	public static ItemStack createChaosEye() {
		ItemStack item = new ItemStack(XMaterial.PLAYER_HEAD.parseMaterial(), 1);
		// The cast relies on a player head's meta being SkullMeta.
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		meta.setDisplayName("§6Chaotic Eye");
		// Follows the same lore layout as the other items: a blank line, two description lines, a
		// blank line, then the tag line.
		ArrayList<String> lore = new ArrayList<>();
		lore.add("");
		lore.add("§aPlace §7to spawn your");
		lore.add("§6Chaotic Eye of Destruction");
		lore.add("");
		lore.add("§7§o@Draconic Evolution");
		meta.setLore(lore);
		// setOwner takes a player name, and the head shows that name's skin.
		meta.setOwner("PlaceholderHead");
		item.setItemMeta(meta);
		// The stack is added before it is returned, so the list holds the same instance as the
		// ChaoticEye field.
		items.add(item);
		return item;
	}
	
}
