package de.jalsalix.spigot.draconicevolution.entities.chaoticeye;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Builds the Chaos Eye menus; slot numbers here are what the click handlers rely on to tell items
 * apart.
 */
public class ChaosEyeGUI {

	/**
	 * Five rows give 45 slots; the items sit at 10, 16 and 28.
	 */
	public static void openMainChaoticGui(Player pl){
		
		// create Inventory
		Inventory inv = DraconicItem.createInventory("§6Chaos Eye", 5);
		
		// create Item - Scanner	
		DraconicItem.createItem(inv, XMaterial.COMPARATOR, "§6Scanner", 1, 28, "§aClick §7to open the Scanner", "");
	
		// create Item - Target Settings
		DraconicItem.createItem(inv, XMaterial.RED_CONCRETE, "§6Target Settings", 1, 10, "§aClick §7to open the Target Settings");
		
		// create Item - Inventory
		DraconicItem.createItem(inv, XMaterial.CHEST, "§cChaos Eye Inventory", 1, 16, "", "§aClick §7to open the", "§eInventory §7of your §6Chaos Eye");
		
		// open Inventory
		pl.openInventory(inv);
		
	}
	
	/**
	 * Shows each entity type present in the player's current world once, in order of first
	 * appearance.
	 */
	public static void openScannerGui(Player pl){
		
		// create Inventory
		Inventory inv = DraconicItem.createInventory("§6Scanner", 6);
		
		// collect every distinct entity type in the player's world
		ArrayList<EntityType> types = new ArrayList<>();
		// The list check keeps one entry per type, so ten zombies give one item.
		for(Entity en : pl.getWorld().getEntities()){
			if(!types.contains(en.getType())){
				types.add(en.getType());
 			}
		}
		
		// create an Item for every entity type
		int count = -1;
		// Types fill slots from 0 upward; slot 45 is overwritten by the back arrow after the loop.
		for(EntityType typ : types){
			
			count++;
			inv.setItem(count, DraconicItem.createItemGui("§c" +typ.getName(), XMaterial.WHITE_CONCRETE, 1, ""));
			
		}
		
		// create an Item to go back
		inv.setItem(45, DraconicItem.createItemGui("§cBack", XMaterial.ARROW, 1, "", "§aClick §7to go back"));
		
		// open the Inventory
		pl.openInventory(inv);
		
		
	}
	
	/**
	 * Lists the player's saved targets from slot 0, then adds the back arrow at 45 and the add
	 * button at 49.
	 */
	public static void openTargetGui(Player pl){
		
		// create Inventory
		Inventory inv = DraconicItem.createInventory("§6Target Settings", 6);
		
		// get current targets from PlayerSave
		FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
		
		// The null check skips building target items when there is no string value under this key.
		if(cfg.getString("ChaosEye.TargetList." + pl.getName()) != null){
			
			// get target list
			ArrayList<String> list = (ArrayList<String>) cfg.getStringList("ChaosEye.TargetList." + pl.getName());
	
			// create an item for every target
			int count = -1;
			// Each entry is turned into an EntityType again, so a stored name that is not a
			// constant throws here.
			for(String target : list){
				count++;
				// PLAYER, PIG and ENDER_DRAGON get their own colour and a link to a detail menu;
				// other types only offer deletion.
				if(target.equals("PLAYER")){
					
					// create PLAYER item
					DraconicItem.createItem(inv, XMaterial.YELLOW_CONCRETE, "§aPLAYER", 1, count, "§7ID : §a" + EntityType.valueOf(target).getKey(), "" , "§aClick §7to open", "§eAdvanced Player Settings", "", "§cDrop §7to delete §aPLAYER", "§7from the Target List", "", "§7This Mob is getting §ckilled", "§7by the §6Chaotic Eye");
					
				}
				else {
					if(target.equals("PIG")){
						
						// create PIG item
						DraconicItem.createItem(inv, XMaterial.YELLOW_CONCRETE, "§aPIG", 1, count, "§7ID : §a" + EntityType.valueOf(target).getKey(), "" , "§aClick §7to open", "§eAdvanced Pig Settings", "", "§cDrop §7to delete §aPIG", "§7from the Target List", "", "§7This Mob is getting §ckilled", "§7by the §6Chaotic Eye");
					
					}
					else {
						if(target.equals("ENDER_DRAGON")){
							
							// create ENDER_DRAGON item
							DraconicItem.createItem(inv, XMaterial.BLACK_CONCRETE, "§aENDER_DRAGON", 1, count, "§7ID : §a" + EntityType.valueOf(target).getKey(), "" , "§aClick §7to open", "§eAdvanced Ender Dragon Settings", "", "§cDrop §7to delete §aENDER_DRAGON", "§7from the Target List", "", "§7This mob is also the", "§6Chaos Guardian", "", "§7This Mob is getting §ckilled", "§7by the §6Chaotic Eye");
							
						}
						else {
							
							// create any other Mob type item
							DraconicItem.createItem(inv, XMaterial.LIME_CONCRETE, "§a" + target, 1, count, "§7ID : §a" + EntityType.valueOf(target).getKey(), "", "§cDrop §7to delete this Mob", "§7from the Target List", "","§7This Mob is getting §ckilled", "§7by the §6Chaotic Eye");
							
						}
					}
				}
	
			}
			
		}
		
		// create Item to go back
		inv.setItem(45, DraconicItem.createItemGui("§cBack", XMaterial.ARROW, 1, "", "§aClick §7to go back"));
	    
		// create Item to add Mobs to the Target List
		DraconicItem.createItem(inv, XMaterial.ANVIL, "§7Add a Mob", 1, 49, "" , "§7For Example: §aIRON_GOLEM");

		// open Inventory
		pl.openInventory(inv);
		
	}
	
	/**
	 * Friends fill slots from 0 upward with player heads; slots 45 and 49 are kept for the back
	 * and add buttons.
	 */
	public static void openPlayerSettings(Player pl){
		
		// create Inventory
		Inventory inv = DraconicItem.createInventory("§6Advanced Player Settings", 6);
		
		// get Player Friends from PlayerSave
		FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
		// A missing key yields an empty list, so a player without friends sees only the two
		// buttons.
		ArrayList<String> list = (ArrayList<String>) cfg.getStringList("ChaosEye.Friends." + pl.getName());
		
		// create an Item for every friend
		int count = -1;
		for(String friend : list){
			count++;
			DraconicItem.createItem(inv, XMaterial.PLAYER_HEAD, "§a" +friend, 1, count, "");
		}
		
		// create Item to go back
		inv.setItem(45, DraconicItem.createItemGui("§cBack", XMaterial.ARROW, 1, "", "§aClick §7to go back"));
		
		// create Item to add new Friend
		DraconicItem.createItem(inv, XMaterial.ANVIL, "§7Add a Friend", 1, 49, "" , "§7For Example: §aYour_Friend_Name");

		// open Inventory
		pl.openInventory(inv);
		
	}
	
	/**
	 * The cook toggle sits in slot 22 and its colour and text reflect the stored value, which is
	 * false when unset.
	 */
	public static void openPigSettings(Player pl){
		
		// create Inventory
		Inventory inv = DraconicItem.createInventory("§6Advanced Pig Settings", 6);
		
		// get current setting from PlayerSave
		FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
		// Both branches set the same back button and slot; only the toggle's colour and lore
		// differ.
		if(cfg.getBoolean("ChaosEye.TargetSettings." + pl.getName() + ".Pig.Cook")){
			
			// create Item to go back
			inv.setItem(45, DraconicItem.createItemGui("§cBack", XMaterial.ARROW, 1, "", "§aClick §7to go back"));
			
			// create Item to change Setting
			DraconicItem.createItem(inv, XMaterial.LIME_CONCRETE, "§aCook Pigs", 1, 22, "", "§aClick §7to no longer cook pigs" , "§7when they die", "", "§7Currently : §atrue");
			
			// open Inventory
			pl.openInventory(inv);
			
		}
		else {
			
			// create Item to go back
			inv.setItem(45, DraconicItem.createItemGui("§cBack", XMaterial.ARROW, 1, "", "§aClick §7to go back"));
			
			// create Item to change Setting
			DraconicItem.createItem(inv, XMaterial.RED_CONCRETE, "§aCook Pigs", 1, 22, "", "§aClick §7to cook pigs", "§7when they die", "", "§7Currently : §cfalse");
			
			// open Inventory
			pl.openInventory(inv);
			
		}
	}
	
	/**
	 * Dragon settings sit left of the divider column, Chaos Guardian settings right of it, each as
	 * a sword at the top with a toggle below.
	 */
	public static void openEnderDragonSettings(Player pl){
		
		// create Inventory
		Inventory inv = DraconicItem.createInventory("§6Advanced Ender Dragon Settings", 6);
		
		// get current Settings from PlayerSave
		FileConfiguration cfg = DraconicEvolution.API.getConfigManager().getPlayerSave().getConfig();
		
		// create Item to go back
		inv.setItem(45, DraconicItem.createItemGui("§cBack", XMaterial.ARROW, 1, "", "§aClick §7to go back"));
		
		// get player current Settings
		Boolean attackEnder = cfg.getBoolean("ChaosEye.TargetSettings." + pl.getName() + ".EnderDragon.Attack");
		// Unset boolean keys read as false, so a new player sees every toggle off.
		Boolean attackChaos = cfg.getBoolean("ChaosEye.TargetSettings." + pl.getName() + ".ChaosGuardian.Attack");
		Boolean negateVortex = cfg.getBoolean("ChaosEye.TargetSettings." + pl.getName() + ".ChaosGuardian.NegateVortex");
		// A missing CoreType yields null, and the check below then shows no core items.
		String coreType = cfg.getString("ChaosEye.TargetSettings." + pl.getName() + ".ChaosGuardian.CoreType");

		// create a divider between the Ender Dragon and Chaos Guardian settings
		DraconicItem.createItem(inv, XMaterial.BLACK_STAINED_GLASS_PANE, "§7<--- §5Ender Dragon", 1, 4, "§c" , "§6Chaos Guardian §7--->");
		// Slots 4, 13, 22, 31, 40 and 49 are the middle column of a nine-wide inventory, which
		// forms the divider.
		DraconicItem.createItem(inv, XMaterial.BLACK_STAINED_GLASS_PANE, "§7<--- §5Ender Dragon", 1, 13, "§c" , "§6Chaos Guardian §7--->");
		DraconicItem.createItem(inv, XMaterial.BLACK_STAINED_GLASS_PANE, "§7<--- §5Ender Dragon", 1, 22, "§c" , "§6Chaos Guardian §7--->");
		DraconicItem.createItem(inv, XMaterial.BLACK_STAINED_GLASS_PANE, "§7<--- §5Ender Dragon", 1, 31, "§c" , "§6Chaos Guardian §7--->");
		DraconicItem.createItem(inv, XMaterial.BLACK_STAINED_GLASS_PANE, "§7<--- §5Ender Dragon", 1, 40, "§c" , "§6Chaos Guardian §7--->");
		DraconicItem.createItem(inv, XMaterial.BLACK_STAINED_GLASS_PANE, "§7<--- §5Ender Dragon", 1, 49, "§c" , "§6Chaos Guardian §7--->");
		
		// check Ender Dragon Settings and create items
		if(!attackEnder){		
			// create Item off
			DraconicItem.createItem(inv, XMaterial.DIAMOND_SWORD, "§cAttack Ender Dragon", 1, 19, "", "§7Currently : §c" + attackEnder);
			
			// create Item to change Setting on
			DraconicItem.createItem(inv, XMaterial.RED_CONCRETE, "§cAttack Ender Dragon : No", 1, 28, "", "§6Chaotic Eye §7will not attack", "§7an Ender Dragon", "", "§aClick §7to change");
			
		}
		else {
			// Always true here, since the outer branch already ruled out false.
			if(attackEnder){
				// create Item on	
				DraconicItem.createItem(inv, XMaterial.DIAMOND_SWORD, "§aAttack Ender Dragon", 1, 19, "", "§7Currently : §a" + attackEnder);
				
				// create Item to change Setting off
				DraconicItem.createItem(inv, XMaterial.LIME_CONCRETE, "§aAttack Ender Dragon : Yes", 1, 28, "", "§6Chaotic Eye §7will attack", "§7an Ender Dragon", "", "§aClick §7to change");
				
			}
			
		}
		
		// check Chaos Guardian Settings and create items
		if(!attackChaos){
			// create Item off
			DraconicItem.createItem(inv, XMaterial.DIAMOND_SWORD, "§cAttack Chaos Guardian", 1, 25, "", "§7Currently : §c" + attackChaos);
			
			// create Item to change Setting on
			DraconicItem.createItem(inv, XMaterial.RED_CONCRETE, "§cAttack Chaos Guardian : No", 1, 34, "", "§6Chaotic Eye §7will not attack", "§7an Chaos Guardian", "", "§aClick §7to change");

		}
		else {
			if(attackChaos){
				// create Item on
				DraconicItem.createItem(inv, XMaterial.DIAMOND_SWORD, "§aAttack Chaos Guardian", 1, 25, "", "§7Currently : §a" + attackChaos);
				
				// create Item to change Setting off
				DraconicItem.createItem(inv, XMaterial.LIME_CONCRETE, "§aAttack Chaos Guardian : Yes", 1, 34, "", "§6Chaotic Eye §7will attack", "§7an Chaos Guardian", "", "§aClick §7to change");
				
			}
		}
		
		// check Vortex Settings and create items
		if(!negateVortex){
			
			// create Item off
			DraconicItem.createItem(inv, XMaterial.SHIELD, "§cNegate Vortex", 1, 24, "", "§7Currently : §c" + negateVortex);
			
			// create Item to change Setting on
			DraconicItem.createItem(inv, XMaterial.RED_CONCRETE, "§cNegate Vortex : No", 1, 33, "", "§6Chaotic Eye §7will not negate", "§5Dark Energy Vortex", "", "§aClick §7to change");
			
		}
		else {
			// The vortex shield goes in slot 24 with its toggle in 33, next to the core slots 23
			// and 32.
			if(negateVortex){
				
				// create Item on
				DraconicItem.createItem(inv, XMaterial.SHIELD, "§aNegate Vortex", 1, 24, "", "§7Currently : §a" + negateVortex);
				
				// create Item to change Setting off
				DraconicItem.createItem(inv, XMaterial.LIME_CONCRETE, "§aNegate Vortex : Yes", 1, 33, "", "§6Chaotic Eye §7will negate", "§5Dark Energy Vortex", "", "§aClick §7to change");
				
			}
			
		}
		
		// check if player has no core installed
		if("none".equalsIgnoreCase(coreType)){
			
			// create Item to install a core
			DraconicItem.createItem(inv, XMaterial.CHEST, "§aInstall Defense Core", 1, 23, "", "§7Currently : §6" + coreType);
			
			// create Item for no core
			DraconicItem.createItem(inv, XMaterial.BARRIER, "§cNo Defense Core installed " , 1, 32, "", "§7Valid Cores : ", "§7- §6Awakened Core", "§7- §5Wyvern Core");
			
		}
		
		// open Inventory
		pl.openInventory(inv);

	}
	
}
