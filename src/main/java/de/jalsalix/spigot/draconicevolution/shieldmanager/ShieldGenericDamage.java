package de.jalsalix.spigot.draconicevolution.shieldmanager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Lets a player's shield take damage that no entity deals; hits by entities go to
 * ShieldTriggerDamageByEntity.
 */
public class ShieldGenericDamage implements Listener {

	@EventHandler
	public void handleShieldGenericDamage(EntityDamageEvent event) {
		// An EntityDamageByEntityEvent also reaches this handler. Excluding it keeps an entity's
		// hit from reaching the shield a second time.
		if (event.getEntity() instanceof Player && !(event instanceof EntityDamageByEntityEvent)) {
			Shield.shieldDamageGeneric((Player) event.getEntity(), event);
		}
	}
}
