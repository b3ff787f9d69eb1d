/*
 * Clears plugin leftovers from the server: chaos guardian dragons, damage holograms, chaotic eyes
 * and placed Awakeners. Each static method walks either the online players or the entities of
 * every loaded world and acts on the ones that match, reading static collections held by other
 * classes. The eye and Awakener checks also record the player, in the cache config or by handing
 * the Awakener item back.
 */
package de.jalsalix.spigot.draconicevolution.util;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.entities.chaosguardian.ChaosGuardian;
import de.jalsalix.spigot.draconicevolution.entities.chaoticeye.Eye;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.itemhandler.DraconicItem;
import de.jalsalix.spigot.draconicevolution.messages.Message;
import de.jalsalix.spigot.draconicevolution.shieldmanager.holograms.DamageHologram;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;

public class DraconicChecks {

	/** This removes every ChaosGuardian found in the loaded worlds **/
	public static void checkForChaosGuardian() {
		for(World world : Bukkit.getServer().getWorlds()) {
			for(Entity entity : world.getEntities()) {
				if(entity instanceof EnderDragon) {
					EnderDragon drake = (EnderDragon) entity;
					// Only dragons recognised as guardians by their name get removed; plain ender
					// dragons stay.
					if(ChaosGuardian.isChaosGuardian(drake))
						drake.remove();
				}
			}
		}
	}
	
	public static void removeDamageHolograms() {
		// Each hologram is only removed here; the holos list itself is not cleared by this method.
		for(DamageHologram hologram : DamageHologram.holos) 
			hologram.remove();
	}
	
	public static void checkForChaosEye() {
		for(Player player : Bukkit.getOnlinePlayers()) {
			// The eye map is keyed by Player, so only eyes of players online right now are
			// handled.
			if(Eye.ChaoticEyeSave.containsKey(player)) {
				Entity entity = Eye.ChaoticEyeSave.get(player);
				Eye.removeChaosEye(entity, player);
				FileConfiguration config = DraconicEvolution.API.getConfigManager().getCache().getConfig();
				// Flags the player by name, e.g. ChaosEye.Cache.Alex = true, and saves the cache
				// file once per player.
				config.set("ChaosEye.Cache." + player.getName(), true);
				DraconicEvolution.API.getConfigManager().getCache().saveData();
			}
		}
	}
	
	public static void checkForAwakeners() {
		for(Player player : Bukkit.getOnlinePlayers()) {
			if(AwakenPlaced.AwakenPlaced.contains(player.getName())) {
				DraconicItem.giveItemStack(player, DItems.Awakener);
				player.playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 100F, 1F);
				player.sendMessage(Message.PREFIX + " §fThe Awakener forcefully returns to you");
				// Dropping the name after the item is given keeps a later call from giving it
				// again; ArrayList.remove drops only the first copy of a duplicated name.
				AwakenPlaced.AwakenPlaced.remove(player.getName());
			}
		}
		for(World world : Bukkit.getWorlds()) {
			for(Entity entity : world.getEntities()) {
				if(entity == null)
					return;
				if(entity instanceof FallingBlock) {
					FallingBlock block = (FallingBlock) entity;
					// Every glowing falling block is removed, whatever spawned it.
					if(block.isGlowing())
						block.remove();
				}
				if(entity instanceof ArmorStand) {
					// Names are compared exactly, colour codes included, so the stand labels and
					// these strings must change together.
					if("§6AWAKENER".equals(entity.getCustomName())) {
						ArmorStand stand = (ArmorStand) entity;
						stand.setHealth(0);
						continue;
					}
					if("§aHit §7to open the §6Awakener".equals(entity.getCustomName())) {
						ArmorStand stand = (ArmorStand) entity;
						stand.setHealth(0);
					}
				}
			}
		}
	}
}
