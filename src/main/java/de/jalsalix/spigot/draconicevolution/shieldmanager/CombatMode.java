/*
 * Flags a player for 120 ticks (20 * 6, six seconds) after they take damage from an entity. The
 * Combat flag is set when the damager is a player, and SlowerRegeneration is set otherwise. Each
 * flag is cleared by a delayed task, not refreshed.
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CombatMode implements Listener{

	@EventHandler
	public void handleCombatMode(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player) {
			final Player player = (Player) e.getEntity();
			if(e.getDamager() instanceof Player) {
				Shield.Combat.put(player, true);
				// Each hit schedules its own removal, so the task of an earlier hit can clear the
				// flag before a later hit's 120 ticks have passed.
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
					@Override
					public void run()
					{
						Shield.Combat.remove(player);
					}
				}, 20* 6);
			}else {
				Shield.SlowerRegeneration.put(player, true);
				Bukkit.getScheduler().scheduleSyncDelayedTask(DraconicEvolution.getPlugin(), new Runnable() {
					@Override
					public void run()
					{
						Shield.SlowerRegeneration.remove(player);
					}
				}, 20* 6);
			}
		}
	}
	
	
}
