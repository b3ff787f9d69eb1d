/*
 * Listens for entity deaths and, for endermen killed by a player, drops an Ender Resonator at the
 * body with a 5% chance. The killer is told in chat.
 */
package de.jalsalix.spigot.draconicevolution.mobdrops;

import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.messages.Message;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class EndermanDeath_Drop_EnderResonator implements Listener{
	
	
public EndermanDeath_Drop_EnderResonator() {

	}

   @SuppressWarnings("static-access")
@EventHandler
   public void handleDropEnderResonatoronEnderManDeath(EntityDeathEvent event) {
	   if(event.getEntityType() == EntityType.ENDERMAN) {
		// Math.random is uniform in [0,1), so values below 0.05 give about 1 drop in 20 kills.
		if(Math.random() < 0.05) {
			// getKiller is null for non-player deaths, so the instanceof check fails and nothing
			// drops.
			if(event.getEntity().getKiller() instanceof Player) {
				final Player player = event.getEntity().getKiller();
				// The drop goes into the killer's world at the enderman's location, as the shared
				// DItems.EnderResonator stack.
				player.getLocation().getWorld().dropItem(event.getEntity().getLocation(), DItems.EnderResonator);
				player.sendMessage(Message.PREFIX + " §7It looks like a §cEnder Resonator §7dropped!");
			}
		   }
		}
	   }
	
}
