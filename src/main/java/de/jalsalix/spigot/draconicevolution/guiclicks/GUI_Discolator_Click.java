/*
 * Handles clicks in the Discolator menu, whose title is Message.PREFIX followed by "
 * §7Discolator". Every click in that view is cancelled, and the clicked item picks the action:
 * start naming a new location, turn 10 ender pearls into 10 fuel, teleport to a saved location for
 * one fuel, or delete a saved location with the drop key. Fuel and locations live in the
 * dislocator save config, keyed by player name. "FUEL.<name>" holds the fuel count and
 * "<name>.<location>" holds WORLD, X, Y, Z, YAW and PITCH, and each change is written back with
 * saveData().
 */
package de.jalsalix.spigot.draconicevolution.guiclicks;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.guis.GUI_Discolator_Main;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class GUI_Discolator_Click implements Listener {


	
	
	
	/**
	 * Players who clicked "Create a Location" are put here with true; this listener only adds
	 * entries and never removes them, and the map is static so it is shared across all uses of the
	 * class.
	 */
	public static HashMap<Player, Boolean> isInLocCreation = new HashMap<Player, Boolean>();
	
	@EventHandler
	public void handleDiscolatorClickGUI(InventoryClickEvent event) {
	if (!event.getView().getTitle().equals(Message.PREFIX + " §7Discolator")) {return;}
		
		
		Player player = (Player) event.getWhoClicked();




		// Cancelled before any check, so even clicks on empty slots or in the player's own
		// inventory cannot move items while this view is open.
		event.setCancelled(true);

		if (event.getCurrentItem() == null) {return;}
		if (event.getCurrentItem().getItemMeta() == null) {return;}
		// Buttons are matched on the exact display name, colour codes included, so a change to a
		// button's name must be made here as well.
		if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§7Create a Location")) {
			//CREATE A LOCATION
			
			
			isInLocCreation.put(player, true);
			
			player.sendTitle("§7Name your Location", "§eType in the Chat");
			player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 100, 2);
			
			// The menu is closed so the chat prompt from the title can be answered.
			player.closeInventory();
			
			
		}else if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§7Load fuel")) {
			//LOAD FUEL
			if (player.getInventory().contains(Material.ENDER_PEARL, 10)) {
				
				// Reached only when contains(ENDER_PEARL, 10) found at least 10 pearls in total,
				// which may be spread over several stacks.
				FileConfiguration config = DraconicEvolution.API.getConfigManager().getDislocatorSave().getConfig();
				
				// When nothing is stored under the player's name yet, a placeholder is written
				// there and saved.
				if (config.getString(player.getName()) == null) {
					config.set(player.getName(), "");
					DraconicEvolution.API.getConfigManager().getDislocatorSave().saveData();
				}
				
				
				// A missing fuel entry is first set to 0 and saved, so the read below starts from
				// a stored number.
				if (config.getString("FUEL." + player.getName()) == null) {
					config.set("FUEL." + player.getName(), 0);
					DraconicEvolution.API.getConfigManager().getDislocatorSave().saveData();
				}
				
				// Example: a stored fuel of 3 becomes 13 and is saved before any pearls are taken.
				Integer FUELAMOUNT = config.getInt("FUEL." + player.getName());
				FUELAMOUNT += 10;
				
				config.set("FUEL." + player.getName(), FUELAMOUNT);
				DraconicEvolution.API.getConfigManager().getDislocatorSave().saveData();
				
				GUI_Discolator_Main.openDiscolator(player);
				
				//Take 10 pearls, possibly spread over several stacks
				int remaining = 10;
				// Walks the stacks in inventory order and takes from each pearl stack until 10 are
				// gone; e.g. stacks of 4 and 16 lose 4 and 6, leaving 0 and 10.
				for (ItemStack stack: player.getInventory().getContents()) {
					if (stack != null) {
						if (stack.getType() == Material.ENDER_PEARL) {
							int taken = Math.min(remaining, stack.getAmount());
							stack.setAmount(stack.getAmount() - taken);
							remaining -= taken;
							if (remaining <= 0) {
								break;
							}
						}
					}
				}
				
			}else {
				// With fewer than 10 pearls nothing changes and the configured need-pearls message
				// is sent.
				player.sendMessage(Message.PREFIX + " " + DraconicEvolution.API.getConfigManager().getMessageConfig().getNeedPearlsMessage());
			}
			
			
		}
		else if (event.getCurrentItem().getType() == Material.PURPLE_STAINED_GLASS) {
			//LOAD THE LOCATION
			
			if (event.getClick() != ClickType.DROP) {
				//CHECK IF THE PLAYER HAS ENOUGH FUEL
				FileConfiguration config = DraconicEvolution.API.getConfigManager().getDislocatorSave().getConfig();
				
				
				// Any click type other than DROP loads the location; with no fuel entry at all,
				// only the need-fuel message is sent.
				if (config.getString("FUEL." + player.getName()) == null) {
					player.sendMessage(Message.PREFIX + " " + DraconicEvolution.API.getConfigManager().getMessageConfig().getNeedFuelMessage());
				}else {
				
					
					
					// With fuel 0 nothing happens and no message is sent; with fuel 5 the count
					// drops to 4 and is saved.
					if (config.getInt("FUEL." + player.getName()) >= 1) {
						Integer Fuel = config.getInt("FUEL." + player.getName());
						Fuel -= 1;
						config.set("FUEL." + player.getName(), Fuel);
						
						GUI_Discolator_Main.openDiscolator(player);
						DraconicEvolution.API.getConfigManager().getDislocatorSave().saveData();
						
						// The key is the player's name plus the button's display name with colours
						// stripped, e.g. "§aHome" becomes "<name>.Home", with subkeys such as
						// "<name>.Home.WORLD".
						if (config.getString(player.getName() + "." + ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName())) != null) {
							
							
							
							World world = Bukkit.getWorld(config.getString(player.getName() + "." + ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()) + ".WORLD"));
							double x = config.getDouble(player.getName() + "." + ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()) + ".X");
							double y = config.getDouble(player.getName() + "." + ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()) + ".Y");
							double z = config.getDouble(player.getName() + "." + ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()) + ".Z");
							// Yaw and pitch are read with getInt, so whole-number angles reach the
							// Location and any fraction in the config is dropped.
							Integer yaw = config.getInt(player.getName() + "." + ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()) + ".YAW");
							Integer pitch = config.getInt(player.getName() + "." + ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()) + ".PITCH");
							
							
							Location loc = new Location(world, x, y, z, yaw, pitch);
							player.teleport(loc);
							
							player.closeInventory();
							player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 100, 3);
							
							player.sendMessage(Message.PREFIX + " §7Teleported you to the Location §a" + event.getCurrentItem().getItemMeta().getDisplayName());
							
							
							// The particles appear at the destination coordinates and are sent to
							// this player only.
							player.spawnParticle(Particle.PORTAL, loc.getX(), loc.getY(), loc.getZ(), 5);
							
						}else {
							
							
							//Teleport Failed
							
							player.sendMessage(Message.PREFIX + " §7Could not find the Location");
							// The stripped name follows as a second line, showing the key part
							// that was looked up.
							player.sendMessage(ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()));
							
						}
						
					}
					
				}
				
			}else {
				
				//REMOVE THE LOCATION
				FileConfiguration config = DraconicEvolution.API.getConfigManager().getDislocatorSave().getConfig();
				
				// Setting the path to null removes the whole location section with its subkeys;
				// removal costs no fuel.
				config.set(player.getName() + "." + ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName()), null);
				DraconicEvolution.API.getConfigManager().getDislocatorSave().saveData();
				
				GUI_Discolator_Main.openDiscolator(player);
				
			}
			
			
			
			
		}
		
		
	}
	
	
	
}
