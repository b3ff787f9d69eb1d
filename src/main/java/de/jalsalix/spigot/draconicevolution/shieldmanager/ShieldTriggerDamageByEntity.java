/*
 * Every damage event on a player that an entity causes, whatever the damager, is passed to
 * Shield.shieldDamage. ShieldGenericDamage takes all other damage events, so each event on a
 * player reaches exactly one of the two listeners.
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Lets a player's shield take hits from entities.
 */
public class ShieldTriggerDamageByEntity implements Listener {

	@EventHandler
	public void handleShieldDamage(EntityDamageByEntityEvent event) {
		if (event.getEntity() instanceof Player) {
			Shield.shieldDamage((Player) event.getEntity(), event);
		}
	}
}
