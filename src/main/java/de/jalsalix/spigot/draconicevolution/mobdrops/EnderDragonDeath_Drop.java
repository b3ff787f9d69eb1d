/*
 * Listens for entity deaths and, only when an Ender Dragon dies, drops draconium at its death
 * location and starts the dragon heart animation.
 */
package de.jalsalix.spigot.draconicevolution.mobdrops;

import de.jalsalix.spigot.draconicevolution.util.DraconicAnimation;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class EnderDragonDeath_Drop implements Listener {
	
	@EventHandler
	public void handleEnderDragonDeathDrop(EntityDeathEvent event) {
		if(event.getEntity().getType() == EntityType.ENDER_DRAGON) {
			DraconicAnimation.dropDraconium(event.getEntity().getLocation());
			// getKiller is null when no player dealt the kill.
			DraconicAnimation.playDragonHeartAnimation(event.getEntity().getKiller(),event);
		}
	}

}
