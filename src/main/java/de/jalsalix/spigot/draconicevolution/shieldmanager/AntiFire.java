package de.jalsalix.spigot.draconicevolution.shieldmanager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class AntiFire implements Listener {

    @EventHandler
    public void handleAntiFire(EntityDamageEvent event){
        if(event.getEntity() instanceof Player){
            Player player = (Player) event.getEntity();
            // Fire is cancelled only while the player has a shield, whatever its charge; other
            // damage causes pass through.
            if(Shield.hasMaxShield(player)){
                if(event.getCause() == EntityDamageEvent.DamageCause.FIRE){
                    event.setCancelled(true);
                }else if(event.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK){
                    event.setCancelled(true);
                }
            }
        }
    }
}
