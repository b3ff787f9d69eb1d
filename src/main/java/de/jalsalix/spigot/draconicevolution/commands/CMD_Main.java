/*
 * Handles the plugin's main command, shown to players as /dr, and its tab completion. onCommand
 * accepts only Player senders and branches first on permission (dr.admin, else dr.player), then on
 * the number of arguments, then on the first argument's exact text. Admins can open GUIs, reload
 * the configs, change shield values through Shield's static methods, take items from DItems and
 * define regions from the two corners held in Region's static selection maps. Amounts are parsed
 * with Integer.decode, and a bad number is answered with a chat message. onTabComplete suggests
 * the admin subcommands, narrowing them by substring.
 */
package de.jalsalix.spigot.draconicevolution.commands;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.api.items.itemtypes.DraconicBaseItem;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.Eye;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Awakener;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Chaotic_Bench;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Recipes;
import de.jalsalix.spigot.draconicevolution.guis.Gui_Fusion_Crafter;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import de.jalsalix.spigot.draconicevolution.regionmanager.Cuboid;
import de.jalsalix.spigot.draconicevolution.regionmanager.Region;
import de.jalsalix.spigot.draconicevolution.shieldmanager.Shield;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Registered as both executor and tab completer; it keeps no fields, so each call works only from
 * the sender, the arguments and the plugin's static state.
 */
public class CMD_Main implements CommandExecutor, TabCompleter{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Senders that are not players, such as the console, fall through to the final return true
		// and get no reply.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// Admins are checked first, so a sender with both permissions always gets the admin
			// branch; a player with neither permission gets no reply.
			if(player.hasPermission("dr.admin")) {
				if(args.length ==0) {
					
					// Shows the help hint read from the message config, not the full admin help.
					player.sendMessage(Message.PREFIX+" "+DraconicEvolution.API.getConfigManager().getMessageConfig().getHelpMessage());
					
				}else if(args.length == 1) {
					if(args[0].equals("help")) {
						Message.helpAdmin(player);
						
					}else if(args[0].equals("recipes")) {
						GUI_Recipes.openRecipes(player);
						
					}else if(args[0].equals("dev")) {
						// Gives every stack registered in DItems, one giveItemStack call each.
						for(ItemStack item : DItems.items) {
							DraconicItem.giveItemStack(player, item);
						}
					}else if(args[0].equals("reload")) {
						// This message still carries the old prefix, because the reload happens
						// after it.
						player.sendMessage(Message.PREFIX + " Reloading all Configurations ...");
						DraconicEvolution.API.getConfigManager().reloadAll();
						// The prefixes are cached in static fields of Message, so they must be
						// re-read after reloadAll or later messages keep the previous prefix.
						Message.PREFIX = DraconicEvolution.API.getConfigManager().getMessageConfig().getPrefix();
						Message.CHAOTICPREFIX = DraconicEvolution.API.getConfigManager().getMessageConfig().getEyePrefix();
						player.sendMessage(Message.PREFIX + " All Configurations have been reloaded");
					}else if(args[0].equals("admin")) {
						// Opens the admin panel and also puts every loaded item into the player's
						// inventory.
						DraconicEvolution.API.getGuiManager().getAdminPanel().open(player);
						for(DraconicBaseItem item : DraconicEvolution.API.getItemManager().getLoadedItems()) {
							player.getInventory().addItem(item.getItem());
						}
					}else if(args[0].equals("fusion")){
						Gui_Fusion_Crafter.openFusionCrafter(player);
					}else if(args[0].equals("heal")) {
						// The branch is chosen by hasMaxShield, and when that is true the current
						// shield is set to the maximum.
						if(!Shield.hasMaxShield(player)) {
							
							player.sendMessage(Message.PREFIX + " §7You dont even have a Shield! ");
							
						}else {
							
							Shield.setCurrentShield(player, Shield.getMaxShield(player));
							player.sendMessage(Message.PREFIX + " §7Your Shields have been refilled");
							
						}
					}else if(args[0].equals("awakener")) {
						GUI_Awakener.openAwakener(player);
					}else if(args[0].equals("debug")) {
						// Prints the maximum shield first, then the current one, e.g. "100 / 40".
						player.sendMessage(Shield.getMaxShield(player) +  " / " + Shield.getCurrentShield(player));
					}else if(args[0].equals("damage")) {
						// Deals 40.0 damage with the player as the damager, so damage handlers
						// that check the source see the player themself.
						player.damage(40.0, player);
					}else if(args[0].equals("chaosEyeList")) {
						player.sendMessage("§7--------- §5Draconic Evolution §7---------");
						int count = 0;
						
						// Bukkit.getEntity returns null for an id whose entity is not currently
						// found, so such ids are skipped and neither counted nor listed; the
						// numbers shown run consecutively over the found eyes only.
						for(UUID id : Eye.ChaosEyeList) {
							if(Bukkit.getEntity(id) != null) {
								count++;
								// The entity is looked up a second time here and cast to
								// ArmorStand.
								ArmorStand eye = (ArmorStand) Bukkit.getEntity(id);
								player.sendMessage("§a"+count+ " §7ID : §c" + eye.getUniqueId());
							}
						}
						player.sendMessage("§7Currently : §c"+count+" §7eyes");
						player.sendMessage("§7------------------------------------------");
					}else if(args[0].equals("chaoticBench")) {
						GUI_Chaotic_Bench.openChaoticWorkBench(player);
					}else {
						// An unknown single-word subcommand returns false, which makes Bukkit show
						// the usage text.
						return false;
					}
					
				}else if(args.length == 2) {
					if(args[0].equals("addMax")) {
						try {

							// Integer.decode also takes signs and radix prefixes, so "-5" gives
							// -5, "0x10" gives 16 and "010" gives 8, while "2.5" throws
							// NumberFormatException and lands in the catch. The two-argument
							// shield forms always act on the sender.
							Integer amount = Integer.decode(args[1]);
							Shield.addMaxShield(player, amount);
						
						}catch(NumberFormatException e) {
							
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
							
						}
					}else if(args[0].equals("removeMax")) {
						try {

							Integer amount = Integer.decode(args[1]);
							Shield.removeMaxShield(player, amount);
						
						}catch(NumberFormatException e) {
							
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
							
						}
					}else if(args[0].equals("help")) {
						// Only the page text "1" shows help; any other text, including "01", gets
						// the one-page notice.
						if(args[1].equals("1")) {
							Message.helpAdmin(player);
						}else {
							player.sendMessage(Message.PREFIX + " §7At the moment there is only one page!");
						}
					}else if(args[0].equals("setMax")) {

						try {
							Integer amount = Integer.decode(args[1]);
							Shield.setMaxShield(player, amount);
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else if(args[0].equals("setCurrent")) {

						try {
							Integer amount = Integer.decode(args[1]);
							Shield.setCurrentShield(player, amount);
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else if(args[0].equals("removeCurrent")) {

						try {
							Integer amount = Integer.decode(args[1]);
							Shield.removeCurrentShield(player, amount);
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else if(args[0].equals("addCurrent")) {

						try {
							Integer amount = Integer.decode(args[1]);
							Shield.addCurrentShield(player, amount);
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else if(args[0].equals("cheat")) {
						
						for(ItemStack item : DItems.items) {
							// Compares against the display name with colour codes and spaces
							// stripped, ignoring case: a display name "§6Fire Blade" becomes
							// "FireBlade", so "fireblade" matches. Every matching stack is given,
							// so two items with the same stripped name both arrive.
							if(args[1].equalsIgnoreCase(ChatColor.stripColor(item.getItemMeta().getDisplayName()).replace(" ", ""))) {
								player.getInventory().addItem(item);
							}
						}
					}else if(args[0].equals("define")) {
						// Both corners must already be stored for this player in Region's
						// selection maps; if either is missing the reply is the same.
						if(Region.selectedRegion1.get(player) != null) {
							if(Region.selectedRegion2.get(player) != null) {
								String name = args[1];
								Location pos1 = Region.selectedRegion1.get(player);
								Location pos2 = Region.selectedRegion2.get(player);
								// A region is created only if none of this name exists yet, and it
								// is written at once to the region data under the "Regions" path.
								if(!Region.doesRegionExist(name)) {
									
									Region region = new Region(name, new Cuboid(pos1, pos2));
									Region.saveToFile(region, DraconicEvolution.API.getConfigManager().getRegionData(), "Regions");
									player.sendMessage(Message.PREFIX + " §7The Region §e"+name+" §7has been created!");
									
								}else {
									player.sendMessage(Message.PREFIX + " §7The Region §e"+name+" §7already exists!");
								}
							}else {
								player.sendMessage(Message.PREFIX + " §7Please select regions first");
							}
						}else {
							player.sendMessage(Message.PREFIX + " §7Please select regions first");
						}
					}else {
						return false;
					}
					
				}else if(args.length == 3) {
					// In the three-argument shield forms the second argument is the amount and the
					// third is the target player's name.
					if(args[0].equals("addMax")) {
						try {
							
							// The target is looked up before the amount is parsed, so an unknown
							// player is reported even when the amount is not a number.
							if(Bukkit.getPlayer(args[2]) == null) {
								
								player.sendMessage(Message.PREFIX + " §7Could not find "+args[2]);
								
							}else {
								Player target = Bukkit.getPlayer(args[2]);
								Integer amount = Integer.decode(args[1]);
								Shield.addMaxShield(target, amount);
								player.sendMessage(Message.PREFIX + " §7Added "+amount+" §7to "+target.getDisplayName());
							}
							
						}catch(NumberFormatException e) {
							
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
							
						}
					}else if(args[0].equals("removeMax")) {
						try {
							
							if(Bukkit.getPlayer(args[2]) == null) {
								
								player.sendMessage(Message.PREFIX + " §7Could not find "+args[2]);
								
							}else {
								Player target = Bukkit.getPlayer(args[2]);
								Integer amount = Integer.decode(args[1]);
								Shield.removeMaxShield(target, amount);
								player.sendMessage(Message.PREFIX + " §7Removed "+amount+" §7to "+target.getDisplayName());
							}
							
						}catch(NumberFormatException e) {
							
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
							
						}
					}else if(args[0].equalsIgnoreCase("setMax")) {
						try {
							
							if(Bukkit.getPlayer(args[2]) == null) {
								
								player.sendMessage(Message.PREFIX + " §7Could not find "+args[2]);
								
							}else {
								Player target = Bukkit.getPlayer(args[2]);
								Integer amount = Integer.decode(args[1]);
								Shield.setMaxShield(target, amount);
								player.sendMessage(Message.PREFIX + " §7You set the Max shield of §e"+target.getName() + " §7to §a"+amount);
							}
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else if(args[0].equalsIgnoreCase("setCurrent")) {
						try {
							
							if(Bukkit.getPlayer(args[2]) == null) {
								
								player.sendMessage(Message.PREFIX + " §7Could not find "+args[2]);
								
							}else {
								Player target = Bukkit.getPlayer(args[2]);
								Integer amount = Integer.decode(args[1]);
								Shield.setCurrentShield(target, amount);
								player.sendMessage(Message.PREFIX + " §7You set the Current shield of §e"+target.getName() + " §7to §a"+amount);
							}
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else if(args[0].equalsIgnoreCase("removeCurrent")) {
						try {
							
							if(Bukkit.getPlayer(args[2]) == null) {
								
								player.sendMessage(Message.PREFIX + " §7Could not find "+args[2]);
								
							}else {
								Player target = Bukkit.getPlayer(args[2]);
								Integer amount = Integer.decode(args[1]);
								Shield.removeCurrentShield(target, amount);
								player.sendMessage(Message.PREFIX + " §7You removed §c"+amount+" §7points from the Current shield of §a"+target.getName());
							}
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else if(args[0].equalsIgnoreCase("addCurrent")) {
						try {
							
							if(Bukkit.getPlayer(args[2]) == null) {
								
								player.sendMessage(Message.PREFIX + " §7Could not find "+args[2]);
								
							}else {
								Player target = Bukkit.getPlayer(args[2]);
								Integer amount = Integer.decode(args[1]);
								Shield.addCurrentShield(target, amount);
								player.sendMessage(Message.PREFIX + " §7You added §a"+amount+" §7points to the Current shield of §e"+target.getName());
							}
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else if(args[0].equals("cheat")) {
						try {
							// The inner loop runs from 0 to number inclusive, that is args[2]
							// times: "3" gives number 2 and three additions of each matching item,
							// while "0" gives -1 and none.
							int number = (Integer.valueOf(args[2]) - 1);
							
							for(ItemStack item : DItems.items) {
								if(args[1].equalsIgnoreCase(ChatColor.stripColor(item.getItemMeta().getDisplayName()).replace(" ", ""))) {
									for(int i = 0; i <= number; i++) {
										player.getInventory().addItem(item);
									}
								}
							}
							
						}catch(NumberFormatException e) {
							player.sendMessage(Message.PREFIX + " §7The Amount must be a Number! (Not decimal)");
						}
					}else {
						return false;
					}
				}else {
					// Reached only with four or more arguments, which return false so Bukkit shows
					// the usage text.
					if(args.length> 2) {
						return false;
					}
				}
			}else if(player.hasPermission("dr.player")) {
				if(args.length ==0) {
					player.sendMessage(Message.PREFIX + " §7Do §e/dr help §7to see the help for players.");
				}else if(args.length == 1) {
					if(args[0].equals("help")) {
						Message.helpPlayer(player);
					}else if(args[0].equals("recipes")) {
						GUI_Recipes.openRecipes(player);
					}else {
						return false;
					}
				}else {
					return false;
				}
			}
		}
		
		// A handled subcommand returns true, so Bukkit adds the command's usage text from the plugin
		// description only after an unknown one.
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		// Collects the suggestions to drop, so the filtering never removes from tab while
		// iterating over it.
		List<String> blackList = new ArrayList<String>();
		
		List<String> tab = new ArrayList<String>();
		
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("dr.admin")) {
				if(args.length == 1) {
					tab.add("help");
					tab.add("recipes");
					tab.add("addMax");
					tab.add("removeMax");
					tab.add("setMax");
					tab.add("setCurrent");
					tab.add("addCurrent");
					tab.add("removeCurrent");
					tab.add("heal");
					tab.add("fusion");
					tab.add("awakener");
					tab.add("debug");
					tab.add("define");
					tab.add("chaosEyeList");
					tab.add("reload");
					tab.add("cheat");
					tab.add("chaoticBench");
					
					
					blackList.clear();
					for(String completion : tab) {
						// Keeps names that contain the typed text anywhere, case-sensitively:
						// "Max" keeps addMax, removeMax and setMax, while "max" keeps none of
						// them.
						if(!completion.contains(args[0])) {
							blackList.add(completion);
						}
					}
					for(String completion : blackList) {
						tab.remove(completion);
					}
					
					return tab;
					
				}else if(args.length == 2){
					// These subcommands get no suggestion here and fall through to return null,
					// which lets Bukkit fall back to its default completion of online player
					// names.
					if(args[0].equals("recipes") || args [0].equals("help") || args[0].equals("heal") || args[0].equals("awakener") || args[0].equals("fusion") || args[0].equals("debug") || args[0].equals("chaosEyeList")) {
						
					}else if(args[0].equals("define")) {
						tab.clear();
						tab.add("<name>");
						return tab;
					}else if(args[0].equals("cheat")) {
						
						tab.clear();
						
						for(ItemStack item : DItems.items) {
							// The admin sword is left out of the suggestions.
							if(!item.equals(DItems.AdminSword)) {
								tab.add(ChatColor.stripColor(item.getItemMeta().getDisplayName()).replace(" ", ""));
							}
						}
						
						for(String completion : tab) {
							if(!completion.contains(args[1])) {
								blackList.add(completion);
							}
						}
						for(String completion : blackList) {
							tab.remove(completion);
						}
						
						return tab;
					}else {
						// Every other second argument, including the shield subcommands and
						// unknown words, gets the "<amount>" placeholder.
						tab.clear();
						tab.add("<amount>");
						return tab;
					}
				}else if(args.length == 3) {
					// For cheat the third argument is a count; for every other subcommand the
					// online players' names are offered as targets.
					if(args[0].equals("cheat")) {
						tab.clear();
						tab.add("<amount>");
						return tab;
					}
					tab.clear();
					for(Player online :  Bukkit.getOnlinePlayers()) {
						tab.add(online.getName());
					}
					return tab;
				}
			}
			
		}
		// Non-players, players without dr.admin and admins typing four or more arguments get null,
		// that is Bukkit's default completion.
		return null;
	}


}
