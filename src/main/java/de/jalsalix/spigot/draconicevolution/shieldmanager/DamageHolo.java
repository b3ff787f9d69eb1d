/*
 * When damage holograms are enabled in config, spawns a floating damage number above an entity hit
 * by another entity. Armor stands, primed TNT, falling blocks and dropped items are skipped. Each
 * number lasts 40 ticks and is thrown upward with velocity (0, 0.6, 0).
 */
package de.jalsalix.spigot.draconicevolution.shieldmanager;

import de.jalsalix.spigot.draconicevolution.DraconicEvolution;
import de.jalsalix.spigot.draconicevolution.itemhandler.DItems;
import de.jalsalix.spigot.draconicevolution.shieldmanager.holograms.DamageHologram;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

public class DamageHolo implements Listener{
	
	@EventHandler
    public void handleHologramSpawn(EntityDamageByEntityEvent event) {
		if(!DraconicEvolution.API.getConfigManager().getConfig().isDamageHologramEnabled()) return;
		
		if(event.getEntity() instanceof Player){
			Shield.CurrentShield.containsKey(event.getEntity());
		}
		
		// Holograms are themselves armor stands, so armor stands get no number, and neither do
		// these non-living entities.
		if(event.getEntity() instanceof ArmorStand) return;
		if(event.getEntity() instanceof TNTPrimed) return;
		if(event.getEntity() instanceof FallingBlock) return;
		if(event.getEntity() instanceof Item) return;
		
		if(event.getDamager() instanceof Player){
			Player p = (Player) event.getDamager();
			// If the main-hand item equals the admin sword, the hologram shows 2147483647.0, the
			// largest int value, in place of the event's damage.
			if(p.getInventory().getItemInMainHand().equals(DItems.AdminSword)){
				new DamageHologram(event.getEntity().getLocation(), 2147483647.0, 40, new Vector(0, 0.6, 0));
			}else
				new DamageHologram(event.getEntity().getLocation(), event.getDamage(), 40, new Vector(0, 0.6, 0));
		}else
			new DamageHologram(event.getEntity().getLocation(), event.getDamage(), 40, new Vector(0, 0.6, 0));
	}
}
